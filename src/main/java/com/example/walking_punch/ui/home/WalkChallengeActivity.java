/*
 * Shows two step challenges, a 3000 tab and an 8000 tab, lets the user sign up for the selected
 * one and counts down to each one's end time. initData registers for events, asks the presenter
 * for the challenge list and, when the step switch is on, prepares a middle ad and two reward
 * videos. The presenter then calls newDatas, which stores the bean and starts both countdowns. Tab
 * clicks run tabSelected, which redraws the pool, the joiner count and the button from the stored
 * list. A sign-up goes through getApply, either directly or after a reward video closes, and ends
 * in onSuccess; appliedIndex carries the chosen entry from the request to onSuccess.
 */
package com.example.walking_punch.ui.home;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.WalkChallengeBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.ExceptionEvent;
import com.example.walking_punch.mvp.home.present.WalkChallengePresentImpl;
import com.example.walking_punch.mvp.home.view.WalkChallengeView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinBanner;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQIncentiveVideo;
import com.example.walking_punch.qqunion.QQNativeBanner;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Acts as the WalkChallengeView for WalkChallengePresentImpl, which reports back through newDatas,
 * onSuccess and showLoadFailMsg.
 */
public class WalkChallengeActivity extends BaseActivity implements WalkChallengeView {
    @BindView(R.id.challenge_3000_tv)
    TextView mChalleng3000;
    @BindView(R.id.challenge_8000_tv)
    TextView mChalleng8000;
    @BindView(R.id.walk_banner)
    ImageView mWalkBanner;
    @BindView(R.id.walk_banner_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.my_challenge_gold_number)
    TextView mGoldNumber;
    @BindView(R.id.apply_person_number)
    TextView mApplyPersonNumber;
    @BindView(R.id.count_down_1)
    TextView mCountDown1;
    @BindView(R.id.count_down_2)
    TextView mCountDown2;
    @BindView(R.id.walk_immediate_challenges_btn)
    TextView walk_immediate_challenges_btn;
    @BindView(R.id.my_challenge_tv)
    ImageView my_challenge_tv;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    /**
     * Created in initData; both the index request and every getApply sign-up go through it.
     */
    WalkChallengePresentImpl walkChallengePresent;
    /**
     * Latest list from the server; the code reads entry 0 for the 3000 tab and entry 1 for the
     * 8000 tab.
     */
    WalkChallengeBean walkChallengeBean;
    @BindView(R.id.my_challenge_gold)
    TextView my_challenge_gold;
    /**
     * Set only when ad place 19 picks platform 2; onDestroy releases it.
     */
    QQNativeBanner qqNativeBanner;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    /**
     * Drive mCountDown1 and mCountDown2 once a second; both are created in newDatas.
     */
    CountDownTimer countDownTimer1;
    CountDownTimer countDownTimer2;

    /**
     * Index of the list entry whose sign-up was last sent; onSuccess marks that entry with status
     * 0.
     */
    private int appliedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walk_challenge;
    }

    @Override
    protected void initData() {
        // Registration must come before any ExceptionEvent can reach onNetworkEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // The 3000 tab starts selected, so a sign-up made before any tab click uses entry 0.
        mChalleng3000.setSelected(true);

        walkChallengePresent = new WalkChallengePresentImpl(this, this);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userBean.getUserId());
        // walkChallengeBean stays null until newDatas runs; the button and tab handlers do
        // nothing until then.
        walkChallengePresent.index(ParamUtil.getParam(map));

        // A step switch of 0 runs without ads: the ad container and banner are hidden, and so are
        // the pool label, the pool number and the record icon.
        if (MyApplication.userBean.getStepSwitch() == 0) {
            mExpressContainer.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);

            my_challenge_gold.setText("达标赛总奖池（积分）");
            my_challenge_gold.setVisibility(View.GONE);
            my_challenge_tv.setVisibility(View.INVISIBLE);
            mGoldNumber.setVisibility(View.INVISIBLE);
        } else {
            //插在界面中间的广告
            getAdvertising(19);

            // The banner layout stays hidden on this path too; the ad for place 19 goes into
            // mExpressContainer instead.
            relativeLayout.setVisibility(View.GONE);
            mExpressContainer.setVisibility(View.VISIBLE);
            my_challenge_gold.setText("达标赛总奖池（金币）");
            // Both reward videos end the same way: when one closes, it signs up for the tab
            // selected at that moment, not the tab selected when the video started.
            pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_REWARD_VIDEO_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    Map<String, Object> map = new HashMap<>();
                    // Entry 0 goes with the 3000 tab and entry 1 with the 8000 tab; appliedIndex
                    // is set before the request so onSuccess marks the right entry.
                    if (mChalleng3000.isSelected()) {
                        appliedIndex = 0;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(0).getStepDareId());

                    } else {
                        appliedIndex = 1;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                    }
                    map.put("userId", SharedPreferenceHelper.getUerID(WalkChallengeActivity.this));
                    walkChallengePresent.getApply(ParamUtil.getParam(map));

                }

                @Override
                public void onVideoError() {

                    // A failed Pangolin video falls back to the QQ reward video.
                    qqIncentiveVideo.start();
                }

                @Override
                public void onVideoComplete() {

                }
            });

            //腾讯
            qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_REWARD_VIDEO_ID", WalkChallengeActivity.this, new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    // Same sign-up as the Pangolin close handler.
                    Map<String, Object> map = new HashMap<>();
                    if (mChalleng3000.isSelected()) {
                        appliedIndex = 0;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(0).getStepDareId());

                    } else {
                        appliedIndex = 1;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                    }
                    map.put("userId", SharedPreferenceHelper.getUerID(WalkChallengeActivity.this));
                    walkChallengePresent.getApply(ParamUtil.getParam(map));
                }

                @Override
                public void onVideoComplete() {

                }
            });
        }
    }


    /**
     * One handler for all seven clickable views, wired up by the binding class; the Intent is used
     * only by the description and record cases.
     */
    @OnClick({R.id.challenge_3000_tv, R.id.challenge_8000_tv, R.id.walk_close, R.id.walk_description, R.id.walk_immediate_challenges_btn, R.id.my_challenge_tv, R.id.title_layout_back})
    void OnClick(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.challenge_3000_tv:
                tabSelected(mChalleng3000);
                break;
            case R.id.challenge_8000_tv:
                tabSelected(mChalleng8000);
                break;
            case R.id.walk_close:
                relativeLayout.setVisibility(View.GONE);
                break;
            case R.id.walk_description:
                i.setClass(this, DescriptionActivity.class);
                startActivity(i);
                break;
            case R.id.walk_immediate_challenges_btn:
                // Nothing is sent until newDatas has stored a bean.
                if (walkChallengeBean == null) {
                    return;
                }
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    // With ads on, the 3000 tab asks for ad place 15, and the sign-up then happens
                    // in a video's onAdClose. The 8000 tab, whose button text shows 1000 coins,
                    // signs up at once.
                    if (mChalleng3000.isSelected()) {
                        getAdvertising(15);
                    } else {
                        appliedIndex = 1;
                        Map<String, Object> map = new HashMap<>();
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                        map.put("userId", SharedPreferenceHelper.getUerID(this));
                        walkChallengePresent.getApply(ParamUtil.getParam(map));
                    }
                }else {
                    // With ads off, both tabs sign up directly, with no video.
                    Map<String, Object> map = new HashMap<>();
                    if (mChalleng3000.isSelected()) {
                        appliedIndex = 0;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(0).getStepDareId());

                    } else {
                        appliedIndex = 1;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                    }
                    map.put("userId", SharedPreferenceHelper.getUerID(this));
                    walkChallengePresent.getApply(ParamUtil.getParam(map));

                }
                break;
            case R.id.my_challenge_tv:
                i.setClass(this, MyChallengeRecordActivity.class);
                startActivity(i);
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void newDatas(WalkChallengeBean walkChallengeBean) {
        // The bean is stored before the list check. With a null or empty list only the button is
        // hidden and no timer starts, so onDestroy finds no timers to cancel.
        this.walkChallengeBean = walkChallengeBean;
        if (walkChallengeBean.getStepDareList() == null || walkChallengeBean.getStepDareList().size() == 0) {
            walk_immediate_challenges_btn.setVisibility(View.GONE);
            return;
        }
        LogUtil.i(walkChallengeBean.getStepDareList().get(0).getTitle());
        // The first draw shows entry 0 because the 3000 tab starts selected.
        mGoldNumber.setText(walkChallengeBean.getStepDareList().get(0).getBonusPool() + "");
        mApplyPersonNumber.setText(walkChallengeBean.getStepDareList().get(0).getJoinNum() + "");
        // Status 1 or 0 hides the button; onSuccess sets 0 after a sign-up, so a later tab switch
        // keeps the button hidden.
        if (walkChallengeBean.getStepDareList().get(0).getStatus() == 1 || walkChallengeBean.getStepDareList().get(0).getStatus() == 0) {
            walk_immediate_challenges_btn.setVisibility(View.GONE);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // endTime is in seconds, and times 1000 gives milliseconds, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000. l1 is entry 0's (3000) end time, l2 entry 1's (8000).
        long l1 = walkChallengeBean.getStepDareList().get(0).getEndTime() * 1000L;
        long l2 = walkChallengeBean.getStepDareList().get(1).getEndTime() * 1000L;
        Date date1 = new Date(l1);
        Date date2 = new Date(l2);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String endDatetime1 = simpleDateFormat1.format(date1);
        String startDatetime = simpleDateFormat.format(new Date());
        String endDatetime2 = simpleDateFormat1.format(date2);
        // Both stay 0 if parsing fails, which makes both timers finish at once.
        long diff1 = 0;
        long diff2 = 0;
        try {
            // Both times go through the same second-level format and back, which drops the
            // milliseconds. For example, an end of 12:00:00 and a current time of 11:58:30.700
            // give 90,000 ms.
            diff1 = simpleDateFormat.parse(endDatetime1).getTime() - simpleDateFormat.parse(startDatetime).getTime();
            diff2 = simpleDateFormat.parse(endDatetime2).getTime() - simpleDateFormat.parse(startDatetime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A non-positive length, as when the end time has passed, makes CountDownTimer call
        // onFinish at once and show the closed label.
        countDownTimer1 = new CountDownTimer(diff1, 1000) {
            @Override
            public void onTick(long l) {
                // l is the milliseconds left; for example, 3,725,400 ms gives 3725 s and shows
                // 01:02:05.
                mCountDown1.setText(convertSecToTimeString(l / 1000));

            }

            @Override
            public void onFinish() {
                mCountDown1.setText("报名结束");
            }
        };

        // Both timers run at the same time; tabSelected only switches which label is visible.
        countDownTimer1.start();
        countDownTimer2 = new CountDownTimer(diff2, 1000) {
            @Override
            public void onTick(long l) {
                mCountDown2.setText(convertSecToTimeString(l / 1000));
            }

            @Override
            public void onFinish() {
                mCountDown2.setText("报名结束");
            }
        };
        countDownTimer2.start();

    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // appliedIndex was set when the request was built, so this marks the entry that was signed
        // up for.
        walkChallengeBean.getStepDareList().get(appliedIndex).setStatus(0);
        walk_immediate_challenges_btn.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Only logged; nothing is shown to the user.
        LogUtil.i(throwable.getMessage());
    }

    /**
     * 切换挑战标签
     *
     * @param textView
     */
    private void tabSelected(TextView textView) {
        // Clearing both tabs first keeps exactly one selected, which the click and ad close
        // handlers read.
        mChalleng3000.setSelected(false);
        mChalleng8000.setSelected(false);
        textView.setSelected(true);
        // Before newDatas has stored a bean with a non-null list nothing more changes; the 8000
        // tab expects at least two entries.
        if (walkChallengeBean == null || walkChallengeBean.getStepDareList() == null || walkChallengeBean.getStepDareList().size() == 0) {
            return;
        }

        // The 3000 branch always shows the plain label at 19 sp, while the 8000 branch with ads on
        // shows a two-line label at 15 sp.
        if (mChalleng3000.isSelected()) {
            mGoldNumber.setText(walkChallengeBean.getStepDareList().get(0).getBonusPool() + "");
            mApplyPersonNumber.setText(walkChallengeBean.getStepDareList().get(0).getJoinNum() + "");
            mCountDown1.setVisibility(View.VISIBLE);
            mCountDown2.setVisibility(View.GONE);
            //// TODO: 倒计时需要修改
            if (walkChallengeBean.getStepDareList().get(0).getStatus() == 1 || walkChallengeBean.getStepDareList().get(0).getStatus() == 0) {
                walk_immediate_challenges_btn.setVisibility(View.GONE);
            } else {
                // The size is reset to 19 because the 8000 branch may have left it at 15.
                walk_immediate_challenges_btn.setTextSize(19);
                walk_immediate_challenges_btn.setVisibility(View.VISIBLE);
                walk_immediate_challenges_btn.setText("立即挑战");
            }
        } else {
            mGoldNumber.setText(walkChallengeBean.getStepDareList().get(1).getBonusPool() + "");
            mApplyPersonNumber.setText(walkChallengeBean.getStepDareList().get(1).getJoinNum() + "");
            mCountDown2.setVisibility(View.VISIBLE);
            mCountDown1.setVisibility(View.GONE);
            if (walkChallengeBean.getStepDareList().get(1).getStatus() == 1 || walkChallengeBean.getStepDareList().get(1).getStatus() == 0) {
                walk_immediate_challenges_btn.setVisibility(View.GONE);
            } else {
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    walk_immediate_challenges_btn.setText("1000金币 立即报名 \n参赛满8000步瓜分奖金");
                    walk_immediate_challenges_btn.setTextSize(15);
                    walk_immediate_challenges_btn.setVisibility(View.VISIBLE);
                } else {
                    walk_immediate_challenges_btn.setTextSize(19);
                    walk_immediate_challenges_btn.setVisibility(View.VISIBLE);
                    walk_immediate_challenges_btn.setText("立即挑战");
                }
            }
        }
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Delivered on the main thread, as the dialog and toast calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        dismissLoadingDialog();
        ToastUtil.showTip(event.getMessage());
    }


    /**
     * Splits whole seconds into hours, minutes and seconds, without wrapping hours at a day. For
     * example, 90,061 gives 25 hours with 61 left over, so the result is 25:01:01.
     */
    public static String convertSecToTimeString(long timeSec) {
        long hours = timeSec / 3600;
        long second = timeSec % 3600;
        long seconds = second % 60;
        long minutes = second / 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);

    }

    /**
     * Of the ads only the QQ banner is kept in a field, so only it is released here, with both
     * countdowns.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qqNativeBanner != null) {
            qqNativeBanner.onDestroy();
        }
        // Both timers are created together in newDatas, so checking the first covers the second.
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
            countDownTimer2.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server which platform serves an ad place. Place 15 starts a reward video and place
     * 19 fills the middle container. Platform 1 uses Pangolin and 2 uses QQ; other values show
     * nothing, and an error for place 15 is shown to the user.
     */
    private void getAdvertising(int placeId) {

        // The request names the ad place and the current user.
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", placeId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        Observer<AdvertisingBean> observer = new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures for the middle ad at place 19 stay silent; only the video request shows
                // its error.
                if (placeId == 15) {
                    ToastUtil.showTip(e.getMessage());
                }
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (placeId == 15) {
                    if (advertisingBean.getAdPlatform() == 1) {
                        // Each video's onAdClose then sends the sign-up, so for place 15 the
                        // sign-up completes only after the video closes.
                        pangolinIncentiveVideo.start();
                    } else if (advertisingBean.getAdPlatform() == 2) {
                        qqIncentiveVideo.start();
                    }
                } else if (placeId == 19) {
                    if (advertisingBean.getAdPlatform() == 1) {
                        // This banner is not kept in a field, so onDestroy does not release it.
                        new PangolinBanner(WalkChallengeActivity.this, 0, mExpressContainer, "YOUR_PANGOLIN_BANNER_ID");

                    } else if (advertisingBean.getAdPlatform() == 2) {
                        qqNativeBanner = new QQNativeBanner(WalkChallengeActivity.this, mExpressContainer);

                        qqNativeBanner.refreshAd("YOUR_QQ_BANNER_ID");
                    }
                }


            }
        };
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), observer);


    }

}
