/*
 * Lists the user's "more tasks". getMoreTask fetches one MoreTaskBean and keeps it in bean. From
 * that bean it fills the under-way card, the notice banner and the task list. A tap on a list item
 * or on the under-way card takes the task id from that stored bean and opens
 * MoreTaskDetailActivity with it. The screen stays on the EventBus from initData to onDestroy, so
 * any LoadEvent reloads everything; MoreTaskDetailActivity posts one after starting a task. The
 * banner animates only between onResume and onStop.
 */
package com.example.walking_punch.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.adapter.MoreTaskAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.MoreTaskBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.LoadEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.ui.task.MoreTaskDetailActivity;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 更多任务: the task under way on top, the latest proofs in the banner, and the tasks to take.
 */
public class MoreTaskActivity extends BaseActivity {
    @BindView(R.id.re_title)
    RelativeLayout re_title;
    @BindView(R.id.tv_banner)
    TextBannerView textBannerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.underway_layout)
    LinearLayout underway_layout;
    @BindView(R.id.more_icon)
    ImageView more_icon;
    @BindView(R.id.more_title)
    TextView more_title;
    @BindView(R.id.more_time)
    TextView more_time;
    @BindView(R.id.more_coin)
    TextView more_coin;
    @BindView(R.id.more_recycler)
    RecyclerView recyclerView;
    MoreTaskAdapter moreTaskAdapter;
    /**
     * Holds the last response; item and card clicks read task ids from it, and adapter positions
     * match getMoreTaskList because the adapter is loaded from that same list.
     */
    MoreTaskBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_task;
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy, so events still arrive while the screen is stopped
        // behind the detail screen.
        EventBus.getDefault().register(this);
        title_tv_title.setText("更多任务");
        moreTaskAdapter = new MoreTaskAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(moreTaskAdapter);
        moreTaskAdapter.setOnItemClickListener(new MoreTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the list last loaded into the adapter, e.g. position 2 opens
                // the third task's id.
                openDetail(bean.getMoreTaskList().get(position).getId());
            }
        });
        getMoreTask();
    }

    private void openDetail(int taskMoreId) {
        Intent intent = new Intent(this, MoreTaskDetailActivity.class);
        // MoreTaskDetailActivity reads this int extra under the same key, "taskMoreId".
        intent.putExtra("taskMoreId", taskMoreId);
        startActivity(intent);
    }

    private void getMoreTask() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getMoreTask(ParamUtil.getParam(map), new Observer<MoreTaskBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MoreTaskBean moreTaskBean) {
                bean = moreTaskBean;
                MoreTaskBean.MoreTask underway = bean.getUnderway();
                // A null under-way task hides the whole card; otherwise the card shows that task's
                // icon, title, description and coin value.
                if (underway == null) {
                    underway_layout.setVisibility(View.GONE);
                } else {
                    underway_layout.setVisibility(View.VISIBLE);
                    // The icon URL is the base URL from MyApplication.userBean plus the task's
                    // relative icon path; default_img shows until the image loads.
                    Glide.with(MoreTaskActivity.this).load(MyApplication.userBean.getBaseurl() + underway.getIcon()).placeholder(R.mipmap.default_img).into(more_icon);
                    more_title.setText(underway.getTitle());
                    more_time.setText(underway.getDesc());
                    // Appending "" turns the coin value into text for setText.
                    more_coin.setText(underway.getCoin() + "");
                }
                textBannerView.setDatas(bean.getNoticeList());
                // Every load replaces both the banner's notices and the adapter's tasks with the
                // new response.
                moreTaskAdapter.loadData(bean.getMoreTaskList());
            }
        });
    }

    @OnClick({R.id.underway_layout, R.id.title_layout_back})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.underway_layout:
                // The card is visible only when the last response had an under-way task, so this
                // opens that task's detail.
                openDetail(bean.getUnderway().getId());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEvent(LoadEvent event) {
        // Any LoadEvent triggers a full refetch; the event's content is not read.
        getMoreTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner animates only while the screen is in front; onStop halts it again.
        textBannerView.startViewAnimator();
    }

    @Override
    protected void onStop() {
        super.onStop();
        textBannerView.stopViewAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
