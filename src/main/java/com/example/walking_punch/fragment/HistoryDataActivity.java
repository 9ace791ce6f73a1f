/*
 * Shows the weight history list. initData sets the title, attaches an adapter to the list, then
 * asks HttpData for this user's entries. The answer fills the adapter. A failure is only logged.
 * The back button closes the screen.
 */
package com.example.walking_punch.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.HistoryAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.HistoryBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * The user's weight history (opened from the weight page): each entry's date, weight and change.
 */
public class HistoryDataActivity extends BaseActivity {
    @BindView(R.id.with_draw_record_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    private HistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_data;
    }

    @Override
    protected void initData() {
        mTitle.setText("历史数据");
        // The adapter is attached before the request starts, so onNext always has a list to fill.
        mAdapter = new HistoryAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        Map<String, Object> map = new HashMap<>();
        // The user id stored on the device picks whose history is asked for.
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // ParamUtil.getParam turns the map into the one string the request takes.
        HttpData.getInstance().getWeightHistory(ParamUtil.getParam(map), new Observer<HistoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the list stays empty and the user sees no message.
                LogUtil.i(e.getMessage());
            }

            @Override
            public void onNext(HistoryBean historyBean) {
                // The entries are handed to the adapter in the order the answer gives them.
                mAdapter.loadData(historyBean.getWeightHisList());
            }
        });
    }

    /**
     * Only the back control is bound here, and it closes the screen.
     */
    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
}
