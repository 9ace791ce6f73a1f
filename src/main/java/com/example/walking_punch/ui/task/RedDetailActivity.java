/*
 * Shows the details of one red-envelope draw and lets the user join it, either directly or by
 * watching a reward video. initData reads the draw id, status and drawTime from the intent, then
 * asks the presenter for the detail. onResume asks again. Each answer arrives in onRedDetail,
 * which stores the bean, refreshes the labels and the coupon list, and for an open draw restarts a
 * countdown that closes the screen. A tap on the state button either sends a join request at once
 * or fetches ad placement 7 to choose a video platform. A finished video sends the join, and any
 * success reported to onSuccess reloads the detail.
 */
package com.example.walking_punch.ui.task;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.adapter.RedDetailAdapter;
import com.example.walking_punch.adapter.WelfareRedPackageAdapter;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.RedDrawBean;
import com.example.walking_punch.bean.RedDrawDetailBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.mvp.task.present.RedDrawPresent;
import com.example.walking_punch.mvp.task.view.RedDrawView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQIncentiveVideo;
import com.example.walking_punch.ui.ShareActivity;
import com.example.walking_punch.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Detail screen for one red-envelope draw. The status, whether it comes from the intent or the
 * server, picks the button text and click action. A finished reward video joins the draw with type
 * 2 when the status is 0, otherwise type 3.
 */
public class RedDetailActivity extends BaseActivity implements RedDrawView {

    @BindView(R.id.red_detail_state)
    TextView mRedDetailState;
    @BindView(R.id.red_detail_number)
    TextView mRedDetailNumber;
    @BindView(R.id.lottery_prize)
    TextView mLotteryPrize;
    @BindView(R.id.lottery_number)
    TextView mLotteryNumber;
    @BindView(R.id.lottery_time)
    TextView mLotteryTime;
    @BindView(R.id.red_detail_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.red_state)
    TextView red_state;
    @BindView(R.id.red_time)
    TextView red_time;

    RedDetailAdapter redDetailAdapter;
    RedDrawDetailBean drawDetailBean;
    RedDrawPresent redDrawPresent;

    /**
     * Static, so every instance of this screen shares one value. initData sets it from the intent
     * and onDestroy resets it to 0.
     */
    public static int redEnvelopeId;
    /**
     * Starts as the intent status and is replaced by the server status on each detail load. The
     * click handler and both video callbacks read it at the moment they run.
     */
    int status;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    /**
     * Holds only the latest countdown so that a reload or onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail;
    }

    @Override
    protected void initData() {
        redDrawPresent = new RedDrawPresent(this);
        // A missing extra gives 0 for the id, the status and drawTime.
        redEnvelopeId = getIntent().getIntExtra("redEnvelopeId", 0);
        status = getIntent().getIntExtra("status", 0);
        drawTime = getIntent().getIntExtra("drawTime", 0);
        // These labels come from the intent status and are provisional. onRedDetail overwrites them
        // and this status field with the server status.
        if (status == 0) {
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");


        } else if (status == 1) {
            mRedDetailState.setText("观看视频增加福券");

        } else {
            mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
            mRedDetailState.setText("待开奖");
            red_state.setText("待开奖");

        }
        getRedDetail();
        redDetailAdapter = new RedDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(redDetailAdapter);

        // The callbacks read the status field when they fire, so a reload that happens between
        // starting the video and finishing it changes the join type that is sent.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {
                if (status == 0) {
                    getRedDrawJoin(redEnvelopeId, 2);
                } else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }

            }

            @Override
            public void onVideoError() {
                // Falls back to the QQ video when this platform fails. qqIncentiveVideo is
                // assigned further down, but the field is read only when the error arrives.
                qqIncentiveVideo.start();
            }

            @Override
            public void onAdClose() {

            }
        });

        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose() {
                // For this platform the join is sent when the ad closes. onVideoComplete does
                // nothing here.
                if (status == 0) {
                    getRedDrawJoin(redEnvelopeId, 2);
                } else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }
            }
        });

    }

    /**
     * Sends the user id and draw id through ParamUtil. The answer comes back through onRedDetail.
     */
    private void getRedDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId", redEnvelopeId);
        redDrawPresent.getRedDetail(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(RedDrawBean bean) {

    }

    /**
     * Every success that the presenter reports triggers a fresh detail load, so the counts, labels
     * and countdown show the new server state.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        getRedDetail();
    }

    @Override
    public void onRedDetail(RedDrawDetailBean bean) {
        // Storing the bean is what makes the state and share buttons respond, because OnClick
        // ignores them while it is null.
        drawDetailBean = bean;
        status = bean.getStatus();
        mRedDetailNumber.setText("参与人数：" + bean.getJoinNum());
        mLotteryPrize.setText("奖品：" + bean.getPrize());
        mLotteryNumber.setText("数量：" + bean.getNumber());
        mLotteryTime.setText("开奖时间：" + bean.getEndTime());
        // The coupon list is reloaded into the adapter on every detail response, not only the
        // first one.
        redDetailAdapter.loadData(bean.getCouponsList());
        if (bean.getStatus() == 0) {
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");
            red_time.setVisibility(View.GONE);


        } else if (bean.getStatus() == 1) {
            mRedDetailState.setText("观看视频增加福券");
            red_time.setVisibility(View.GONE);
            red_state.setText("待分享");

        } else {
            // Reached for any status other than 0 or 1, including 2, which OnClick treats as a
            // draw that can no longer be joined.
            mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
            mRedDetailState.setText("待开奖");
            red_state.setText("待开奖");

            // The server time is in seconds. For example, 3600 becomes 3,600,000 ms, with a tick
            // every 1000 ms. The screen closes when the countdown reaches zero. Each reload replaces
            // the last load's countdown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(bean.getTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining time is in milliseconds; dividing by 1000 gives the seconds
                    // shown.
                    red_time.setText("(距离开奖还剩：(" + WelfareRedPackageAdapter.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    finish();
                }
            }.start();

        }

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @OnClick({R.id.red_detail_state, R.id.title_layout, R.id.red_detail_share})
    void OnClick(View view) {
        // All three bound views share this handler, and the view id decides the action.
        switch (view.getId()) {
            case R.id.red_detail_state:
                // A tap before the first detail response arrives does nothing.
                if (drawDetailBean == null) {
                    return;
                }
                if (drawDetailBean.getStatus() == 2) {
                    return;
                }
                // By this point the status field equals the loaded bean's status. For example,
                // status 0 with drawTime 0 fetches an ad; status 0 with drawTime 5 joins with type
                // 1 and no video; status 1 fetches an ad, and the finished video joins with type
                // 3.
                if (status == 0) {
                    if (drawTime == 0) {
                        getAdvertising(7);
                    } else {
                        getRedDrawJoin(redEnvelopeId, 1);
                    }
                } else {
                    getAdvertising(7);

                }

                break;
            case R.id.title_layout:
                finish();
                break;
            // Sharing also waits for the first detail load, because the title, text and link come
            // from the bean.
            case R.id.red_detail_share:
                if (drawDetailBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, ShareActivity.class);
                // The draw id is passed as a string under the key "type".
                intent.putExtra("type", "" + redEnvelopeId);
                intent.putExtra("title", drawDetailBean.getShareTitle());
                intent.putExtra("doc", drawDetailBean.getShareDesc());
                intent.putExtra("url", drawDetailBean.getShareUrl());
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail whenever the screen comes back to the foreground, for example after
        // ShareActivity.
        getRedDetail();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static id so that a later instance cannot pick up this draw's id.
        redEnvelopeId = 0;
        // Cancelling stops onFinish from calling finish on an activity that is already destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * The type encodes the way of joining: 1 for a direct join, 2 after a video when the status is
     * 0, and 3 after a video otherwise. The result is handled by the presenter and then by
     * onSuccess.
     */
    public void getRedDrawJoin(int redEnvelopeId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId", redEnvelopeId);
        map.put("type", type);
        redDrawPresent.getRedDrawJoin(ParamUtil.getParam(map));
    }

    /**
     * A value of 0, the default when the intent has no drawTime, makes a status-0 tap go through
     * an ad instead of a direct join.
     */
    int drawTime = 0;

    /**
     * Asks the server which ad platform serves this placement. Platform 1 plays the Pangolin video
     * and platform 2 plays the QQ video. Any other platform, and any error, starts nothing.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.start();
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }

}
