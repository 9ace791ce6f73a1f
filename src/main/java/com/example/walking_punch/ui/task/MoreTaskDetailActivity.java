/*
 * Shows one "more task" selected by the id in its intent. onResume fetches the detail with param()
 * and fills the icon, title, time limit, coin value, steps text and a sideways row of example
 * images; it also stores the status. The main button starts the task only when the status is 0.
 * After a start, the detail is reloaded and a LoadEvent is posted so that MoreTaskActivity reloads
 * its list. The upload button opens UpdaloadActivity with the same task id.
 */
package com.example.walking_punch.ui.task;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.walking_punch.R;
import com.example.walking_punch.adapter.MoreTaskDetailAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.MoreTaskDetailBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.LoadEvent;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.ui.UpdaloadActivity;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * One more task: what it pays, its steps and example pictures; start it, then upload the proof.
 */
public class MoreTaskDetailActivity extends BaseActivity {
    @BindView(R.id.more_icon)
    ImageView more_icon;
    @BindView(R.id.more_title)
    TextView more_title;
    @BindView(R.id.more_time)
    TextView more_time;
    @BindView(R.id.more_coin)
    TextView more_coin;
    @BindView(R.id.flow)
    TextView flow;
    @BindView(R.id.recycler_layout)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.textView)
    TextView taskButton;
    MoreTaskDetailAdapter moreTaskDetailAdapter;
    /**
     * Read from the "taskMoreId" int extra, which is -1 when the extra is absent.
     */
    int taskMoreId;
    /**
     * Holds the last loaded status; as an int field it is 0 until the first response arrives, and
     * OnClick reads it to decide whether a tap starts the task.
     */
    int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_task_detail;
    }

    @Override
    protected void initData() {
        title_tv_title.setText("任务详情");
        taskMoreId = getIntent().getIntExtra("taskMoreId", -1);
        moreTaskDetailAdapter = new MoreTaskDetailAdapter(this);
        // Horizontal, so the example images scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(moreTaskDetailAdapter);
    }

    /** Loads on each return too, so the status follows a sent proof. */
    @Override
    protected void onResume() {
        super.onResume();
        getMoreTaskDetail();
    }

    /**
     * Shared by the detail and start requests, so both send the same user id and task id.
     */
    private Map<String, Object> param() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("taskMoreId", taskMoreId);
        return map;
    }

    private void getMoreTaskDetail() {
        HttpData.getInstance().getMoreTaskDetail(ParamUtil.getParam(param()), new Observer<MoreTaskDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MoreTaskDetailBean bean) {
                status = bean.getStatus();
                Glide.with(MoreTaskDetailActivity.this).load(MyApplication.userBean.getBaseurl() + bean.getIcon()).placeholder(R.mipmap.default_img).into(more_icon);
                more_title.setText(bean.getTitle());
                // The minutes are shown as a time limit, e.g. 30 gives "限时30分钟" ("30-minute
                // limit").
                more_time.setText("限时" + bean.getMinutes() + "分钟");
                more_coin.setText(bean.getCoin() + "");
                flow.setText(bean.getFlow());
                moreTaskDetailAdapter.loadData(bean.getImgs());
                // 0 shows "开始任务" (start task), 1 shows "任务进行中" (in progress), and any other value
                // shows "审核中" (under review).
                taskButton.setText(status == 0 ? "开始任务" : status == 1 ? "任务进行中" : "审核中");
            }
        });
    }

    @OnClick({R.id.textView, R.id.title_layout_back, R.id.upload_screenshot})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.textView:
                if (status == 0) {
                    // With any other status the tap does nothing, so a task that is under way or
                    // under review is not started again from here.
                    startTask();
                }
                break;
            case R.id.upload_screenshot:
                Intent intent = new Intent(this, UpdaloadActivity.class);
                // The upload screen gets the same task id this screen was opened with.
                intent.putExtra("taskMoreId", taskMoreId);
                startActivity(intent);
                break;
        }
    }

    private void startTask() {
        HttpData.getInstance().getStartMoreTask(ParamUtil.getParam(param()), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The reload moves the button text past status 0. The posted LoadEvent reaches
                // MoreTaskActivity.onLoadEvent, which refetches the task list.
                getMoreTaskDetail();
                EventBus.getDefault().post(new LoadEvent(true));
            }
        });
    }
}
