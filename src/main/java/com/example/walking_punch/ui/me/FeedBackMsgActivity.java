/*
 * Shows the signed-in user's feedback messages in a vertical list. initData attaches the adapter,
 * then asks HttpData for the list using the stored user id, and passes whatever onNext delivers to
 * the adapter.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.FeedBackMsgAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.FeedBackMsgBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * The user's feedback with the service's replies; loading it marks the replies read.
 */
public class FeedBackMsgActivity extends BaseActivity {
    @BindView(R.id.feed_back_msg_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    FeedBackMsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_msg;
    }

    @Override
    protected void initData() {
        mTitle.setText("反馈消息");
        // The adapter is attached before the request goes out, so the list is already in place
        // when onNext fills it.
        adapter = new FeedBackMsgAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        // The user id is read from SharedPreferenceHelper, and ParamUtil.getParam wraps the map
        // into the request parameters.
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getFeedBackList(ParamUtil.getParam(map), new Observer<List<FeedBackMsgBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<FeedBackMsgBean> list) {
                // Each delivered list goes to the adapter as it comes from the response.
                adapter.loadData(list);
            }
        });
    }

    /**
     * The title bar's back area only closes this screen.
     */
    @OnClick(R.id.title_layout_back)
    void OnClick(View view) {
        finish();
    }
}
