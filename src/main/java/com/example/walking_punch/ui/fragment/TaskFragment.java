/*
 * The fragment loads everything through TaskPresent.index on each onResume and on network return.
 * newDatas then redraws the week row, coins, red-envelope countdown and task list from the
 * TaskBean. Coin actions go through TaskPresent: sign-in and the red envelope from the buttons,
 * task rewards through getTaskGather, and video rewards through getAdvertising, then reward() when
 * a video closes. Each successful payout reaches onSuccess, which shows a toast under mTitle and
 * reloads the page. mTitle, mPlaceId and mArg are shared state, set just before a request and read
 * when its result comes back.
 */
package com.example.walking_punch.ui.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.TaskAdapter;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.TaskBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.task.present.TaskPresent;
import com.example.walking_punch.mvp.task.view.TaskView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQIncentiveVideo;
import com.example.walking_punch.ui.farm.FarmActivity;
import com.example.walking_punch.ui.me.FinanceDetailActivity;
import com.example.walking_punch.ui.task.InterestingAnswerActivity;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Task tab: the daily sign-in with the week's coins, the timed red envelope, the user's coins and
 * the task list (TaskAdapter), whose rows call back into this fragment for the sign-in, the reward
 * videos and the task rewards. A reward video's close pays what the ad was asked for.
 */
public class TaskFragment extends Base2Fragment implements TaskView {
    @BindView(R.id.sing_day_number)
    TextView mSingDay;
    @BindView(R.id.task_recycler_day)
    RecyclerView mDayRecyclerView;
    @BindView(R.id.task_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.task_open_red_envelope)
    ImageView mOpenRedEnvelope;
    @BindView(R.id.task_my_3)
    TextView task_my_3;
    @BindView(R.id.task_open_red_tv)
    TextView task_open_red_tv;
    @BindView(R.id.task_my_gold_iv)
    ImageView task_my_gold_iv;
    @BindView(R.id.task_my_3000_tv)
    TextView task_my_3000_tv;
    @BindView(R.id.task_my_gold)
    TextView mMyGold;
    @BindView(R.id.sign_tv)
    TextView sign_tv;
    @BindViews({R.id.gold_1, R.id.gold_day2, R.id.gold_day3, R.id.gold_day4, R.id.gold_day5, R.id.gold_day6, R.id.gold_day7})
    List<TextView> textViews;
    @BindViews({R.id.gold_day_tv1, R.id.gold_day_tv2, R.id.gold_day_tv3, R.id.gold_day_tv4, R.id.gold_day_tv5, R.id.gold_day_tv6, R.id.gold_day_tv7})
    List<TextView> textDay;

    /**
     * Null until the first index response; the network handler reloads while it stays null.
     */
    public TaskBean taskBean;
    public TaskPresent taskPresent;
    public PangolinIncentiveVideo pangolinIncentiveVideo;
    public QQIncentiveVideo qqIncentiveVideo;
    TaskAdapter taskAdapter;
    /** The ad place and argument of the last reward video asked for: 22 the box, 6 the sign-in double. */
    private int mPlaceId;
    private String mArg;
    /** What the last reward was for, shown with its coins. */
    private String mTitle;
    /**
     * The red-envelope countdown; replaced on each newDatas.
     */
    CountDownTimer redTimer;
    /**
     * Whether the red envelope can be claimed; set only by redTime and its timer.
     */
    private boolean isRedTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initData() {
        taskPresent = new TaskPresent(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        taskAdapter = new TaskAdapter(this);
        recyclerView.setAdapter(taskAdapter);
        pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                reward();
            }

            @Override
            public void onVideoError() {
                // If the Pangolin video fails to load or play, the QQ video is started instead;
                // its close pays through reward() with the same stored place.
                qqIncentiveVideo.start();
            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_CODE_ID", getActivity(), new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                reward();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so coins and task states are current after returning from other
        // pages.
        index();
    }

    private Map<String, Object> userMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        return map;
    }

    private void index() {
        // No request is made until MyApplication.userBean is set.
        if (MyApplication.userBean == null) {
            return;
        }
        taskPresent.index(ParamUtil.getParam(userMap()));
    }

    //网络恢复后，还未加载过则重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        if (event.isAvailable() && taskBean == null) {
            index();
        }
    }

    @OnClick({R.id.sign_tv, R.id.task_open_red_envelope, R.id.task_my_gold_iv, R.id.task_red_fram_iv, R.id.task_answer_iv})
    void OnClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.sign_tv: //签到
                // Sign-in is ignored while no user is loaded.
                if (MyApplication.userBean == null) {
                    return;
                }
                // Set before the request so onSuccess can name the reward.
                mTitle = "签到";
                taskPresent.getClock(ParamUtil.getParam(userMap()));
                break;
            case R.id.task_open_red_envelope: //定时红包
                // isRedTime is true only after the countdown in redTime reaches zero, or when the
                // server reported no time left.
                if (!isRedTime) {
                    ToastUtil.showTip("红包倒计时结束后才能领取");
                    return;
                }
                mTitle = "定时红包";
                taskPresent.getOpenRed(ParamUtil.getParam(userMap()));
                break;
            case R.id.task_my_gold_iv: //金币明细
                intent.setClass(getActivity(), FinanceDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.task_red_fram_iv: //农场
                intent.setClass(getActivity(), FarmActivity.class);
                startActivity(intent);
                break;
            case R.id.task_answer_iv: //趣味答题
                intent.setClass(getActivity(), InterestingAnswerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks which platform serves the ad place and plays its reward video; what it pays is kept
     * for the video's close: place 22 opens the box of the task id in arg, place 6 doubles today's
     * sign-in.
     */
    public void getAdvertising(int placeId, String arg) {
        // Stored before the ad request because reward() reads them when the video closes, possibly
        // long after this call.
        mPlaceId = placeId;
        mArg = arg;
        Map<String, Object> map = userMap();
        map.put("adPlaceId", placeId);
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) { //平台 1 为穿山甲 2广点通
                    pangolinIncentiveVideo.start();
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }

    //看完视频发放奖励
    private void reward() {
        Map<String, Object> map = userMap();
        // Only places 22 and 6 pay; for any other stored place a closed video sends no request.
        if (mPlaceId == 22) {
            mTitle = "开箱子";
            // mArg is sent as the task id string for the box.
            map.put("taskId", mArg);
            taskPresent.getOpenBox(ParamUtil.getParam(map));
        } else if (mPlaceId == 6) {
            mTitle = "签到翻倍";
            taskPresent.getClockDouble(ParamUtil.getParam(map));
        }
    }

    //领取任务奖励
    public void getTaskGather(int taskId, String title) {
        // Title shown by onSuccess with the coins of this task.
        mTitle = title;
        Map<String, Object> map = userMap();
        map.put("taskId", taskId);
        taskPresent.getTaskGather(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(TaskBean bean) {
        taskBean = bean;
        mSingDay.setText("已连续签到" + bean.getSignDay() + "天");
        // Days of the streak's current week that are signed: day 8 starts a new week.
        int signed = bean.getSignDay() == 0 ? 0 : (bean.getSignDay() - 1) % 7 + 1;
        // Each of the seven day columns shows its coin amount from goldList, which needs at least
        // seven entries, and is marked signed when its index is below signed. With signDay 10,
        // signed is 3, so days 1 to 3 show the signed label and the fourth column shows its day
        // number.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setText("+" + bean.getGoldList().get(i));
            textDay.get(i).setText(i < signed ? "已签" : (i + 1) + "天");
        }
        mMyGold.setText(bean.getCoin() + "");
        redTime(bean.getRedTime());
        taskAdapter.loadData(bean.getTaskList());
    }

    //定时红包倒计时
    private void redTime(int seconds) {
        // An earlier countdown is cancelled so only one timer writes to the label after each
        // reload.
        if (redTimer != null) {
            redTimer.cancel();
            redTimer = null;
        }
        // Zero seconds means the envelope can be claimed now, so no timer is started.
        if (seconds == 0) {
            isRedTime = true;
            task_open_red_tv.setText("领红包");
            return;
        }
        isRedTime = false;
        task_open_red_tv.setText(TaskAdapter.convertSecToTimeString(seconds));
        // Multiplying by 1000L keeps the duration in long arithmetic. For example, 90 seconds
        // gives 90000 ms, and the label counts down once per second, showing l / 1000 whole
        // seconds left.
        redTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                task_open_red_tv.setText(TaskAdapter.convertSecToTimeString(l / 1000));
            }

            @Override
            public void onFinish() {
                // Unlocks the claim tap in OnClick.
                isRedTime = true;
                task_open_red_tv.setText("领红包");
            }
        }.start();
    }

    @Override
    public void onSuccess(GoldBean bean) {
        // Uses the title set by the most recent request, then reloads so coins, sign-in days and
        // tasks reflect the payout.
        ToastUtil.showTip(mTitle + "获得" + bean.getGetCoin() + "金币");
        index();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Failures are only logged; nothing is shown to the user.
        LogUtil.d("TaskFragment", e.getMessage());
    }

    @Override
    public void onDestroyView() {
        // Both countdowns are stopped here so neither keeps ticking after the view is gone.
        if (redTimer != null) {
            redTimer.cancel();
        }
        if (taskAdapter.countDownTimer != null) {
            taskAdapter.countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
