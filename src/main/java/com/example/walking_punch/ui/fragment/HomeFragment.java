/*
 * Runs the home screen: it keeps today's step count from a bound step-counting service, uploads
 * it, and shows the walking stats and coin or points offers that the presenter returns. initData
 * starts and binds the service. On connect it reads the steps, and TodayStepCounterCall then polls
 * every three seconds, uploading only changed counts. Each upload and each onResume re-requests
 * home data, which arrives in newDatas. The step switch on MyApplication.userBean decides whether
 * ads, the red packet rain and the carousel run; reward videos come first and their close callback
 * sends the coin request picked by mGoldType. onDestroyView stops the polling, timers and binding
 * tied to the view.
 */
package com.example.walking_punch.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.BaseBean;
import com.example.walking_punch.bean.GoldBean;
import com.example.walking_punch.bean.HomeBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.home.present.HomePresentImpl;
import com.example.walking_punch.mvp.home.view.HomeView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinBanner;
import com.example.walking_punch.pangolin.PangolinIncentiveVideo;
import com.example.walking_punch.qqunion.QQBanner;
import com.example.walking_punch.qqunion.QQIncentiveVideo;
import com.example.walking_punch.ui.DoubleAwardActivity;
import com.example.walking_punch.ui.RedPacketActivity;
import com.example.walking_punch.ui.farm.FarmActivity;
import com.example.walking_punch.ui.home.DifferClockActivity;
import com.example.walking_punch.ui.home.InvitationActivity;
import com.example.walking_punch.ui.home.WalkChallengeActivity;
import com.example.walking_punch.ui.me.InviteFriendsActivity;
import com.example.walking_punch.ui.task.InterestingAnswerActivity;
import com.example.walking_punch.ui.task.WelfareRedPackageActivity;
import com.example.walking_punch.utils.AnimationUtil;
import com.example.walking_punch.utils.CodeUtil;
import com.example.walking_punch.utils.DateUtil;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.NumAnim;
import com.example.walking_punch.utils.PollingUtil;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.Utils;
import com.example.walking_punch.view.MySwipeRefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class HomeFragment extends Base2Fragment implements HomeView {

    @BindView(R.id.coinGetStatus)
    TextView coinGetStatus;
    @BindView(R.id.exchangeCoin)
    TextView exchangeCoin;
    @BindView(R.id.home_invite_friends_iv)
    ImageView home_invite_friends_iv;
    @BindView(R.id.home_hour)
    TextView mHomeHour;
    @BindView(R.id.home_minute)
    TextView home_minute;
    @BindView(R.id.home_mileage)
    TextView home_mileage;
    @BindView(R.id.home_kilocalorie)
    TextView home_kilocalorie;
    @BindView(R.id.gold_1)
    TextView mGold1;
    @BindView(R.id.red_envelope)
    ImageView mRedEnevlop;
    @BindView(R.id.steps_tip)
    TextView mStepsTip;
    @BindView(R.id.stepTextView)
    TextView stepTextView;
    @BindView(R.id.shuffling_iv)
    ImageView mShufflingIv;
    @BindView(R.id.random_gold)
    TextView random_gold;
    @BindView(R.id.zao_wan_iv)
    ImageView zao_wan_iv;
    @BindView(R.id.farm_iv)
    ImageView farm_iv;

    @BindView(R.id.refreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;
    @BindView(R.id.top_icon)
    ImageView mTopIcon;
    @BindView(R.id.banner)
    Banner banner; //轮播
    /**
     * Carousel images, shown in turn through the resID index, which runs 0 to 2.
     */
    private int[] res = {R.mipmap.shuffling1, R.mipmap.shuffling2, R.mipmap.shuffling3};
    private long startTime = 0;
    /**
     * timeRunable keeps posting itself only while this is false.
     */
    private boolean isPause = false;
    /**
     * Milliseconds added by timeRunable, 1000 per run.
     */
    private long currentSecond = 0;
    /**
     * Delay in milliseconds between two reads of the step service.
     */
    private long TIME_INTERVAL_REFRESH = 3 * 1000;
    /**
     * Message code that TodayStepCounterCall handles; other codes are ignored.
     */
    private static final int REFRESH_STEP_WHAT = 0;
    /**
     * Created in initData; every method here that sends a request uses it, so it needs initData to
     * have run.
     */
    HomePresentImpl homePresent;
    /**
     * Latest count read from the step service, sent as "steps". It stays 0 until the service first
     * answers.
     */
    private int mStepSum; //步数
    /**
     * Set just before a reward video is requested: 1 sends getRandom and 2 sends getExchange when
     * the video closes. Any other value sends nothing.
     */
    private int mGoldType; //金币类型

    /**
     * Seconds until the next banner request: first taken from the server in newDatas, then 60
     * after each countdown.
     */
    private int advertTime; //广告时间
    /**
     * True when the countdown has run out or the server gave no positive delay.
     */
    private boolean isAdvertTime; //是否需要广告
    private HomeBean bean;
    /**
     * Copied from the home data; 0 lets a pull-to-refresh open the red packet rain.
     */
    private int lastRedPacketTime;

    /**
     * Index into res of the image shown now; the carousel click branches on it.
     */
    int resID = 0;
    /**
     * Null until onServiceConnected, so the poll skips reading until then.
     */
    private ISportStepInterface iSportStepInterface;
    private ServiceConnection mConnection;
    /**
     * Runs timeRunable and is handed to PollingUtil for the carousel, so onDestroyView can clear
     * both with one call.
     */
    private Handler mHandler = new Handler();
    /**
     * Drives the step poll through TodayStepCounterCall.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Kept as a field so newDatas can see whether the freeze dialog is already up.
     */
    Dialog freezeDialog;
    // QQ   广告
    QQIncentiveVideo qqIncentiveVideo;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQBanner qqBanner;
    /**
     * Holds the single running banner countdown; advertTime cancels the old one before it makes a
     * new one.
     */
    CountDownTimer countDownTimer;//广告来回

    PangolinBanner pangolinBanner;

    //记录时间的Runnable
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            //往下走了几秒就显示几秒
            currentSecond += 1000;
            // The cleanup in onDestroyView also ends this loop, since it removes every callback on
            // mHandler.
            if (!isPause) {
                mHandler.postDelayed(this, 1000);// 刷新频率
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sets up the view parts that depend on the step switch; the red packet shake runs in both
     * modes.
     */
    @Override
    protected void initView() {
        // Step switch 1 enables ads, the red packet rain and the carousel. Otherwise, or with no
        // user, those entry views are hidden and no ad objects are created.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            // Place 3 is the banner; the answer decides which platform's container is shown.
            getAdvertising(3);
            swipeRefreshLayout.setOnRefreshListener(new MySwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    LogUtil.d("==--", "完成");
                    // With the rain ready (0), RedPacketActivity opens after 500 ms; otherwise a
                    // toast says it is not ready. Both paths show the top icon again after a
                    // delay.
                    if (lastRedPacketTime == 0) {
                        // Utils.isClickAllowed returns false for a repeated trigger, which is
                        // ignored.
                        if (!Utils.isClickAllowed()) {
                            return;
                        }
                        // This handler is a new one, not mHandler, so onDestroyView does not
                        // cancel these delayed posts.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(getActivity(), RedPacketActivity.class);
                                        startActivity(intent);
                                        mTopIcon.setVisibility(View.VISIBLE);
                                    }
                                },
                                500);
                    } else {
                        ToastUtil.showTip("红包雨还未准备好");
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        mTopIcon.setVisibility(View.VISIBLE);
                                    }
                                },
                                1000);
                    }

                }

                // Pulling down hides the top icon; onRefresh and onFinishRefresh show it again.
                @Override
                public void onDown() {
                    mTopIcon.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onFinishRefresh() {

                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    mTopIcon.setVisibility(View.VISIBLE);
                                }
                            },
                            1000);
                }
            });
            // Starts the once-a-second timer; isPause decides whether it keeps going.
            mHandler.post(timeRunable); //开始计时
            // 定时轮播图
            PollingUtil pollingUtil = new PollingUtil(mHandler);
            pollingUtil.startPolling(new Runnable() {
                @Override
                public void run() {
                    // 开启循环播放 改变状态，重新绘制
                    resID++;
                    // Wraps back to the first image, so the images cycle 0, 1, 2, 0.
                    if (resID > 2) {
                        resID = 0;
                    }
                    mShufflingIv.setImageResource(res[resID]);
                    Log.e("MainActivity", resID + "----------handler 定时轮询任务----------");
                }
            }, 10 * 60 * 1000, false);
            // On close the reward is claimed: type 1 sends getRandom with the user id, and type 2
            // sends getExchange with the steps and the user id.
            pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "PANGOLIN_REWARD_VIDEO_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    Map map = new HashMap();
                    if (mGoldType == 1) {
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        homePresent.getRandom(ParamUtil.getParam(map));
                    } else if (mGoldType == 2) {
                        map.put("steps", mStepSum);//步数
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        homePresent.getExchange(ParamUtil.getParam(map));
                    }
                }

                @Override
                public void onVideoError() {
                    qqIncentiveVideo.start();
                }

                @Override
                public void onVideoComplete() {


                }
            });

            // Same close handling as the video above; this one has no fallback when it fails.
            qqIncentiveVideo = new QQIncentiveVideo("QQ_REWARD_VIDEO_ID", getActivity(), new QQIncentiveVideo.GiftRainListener() {

                @Override
                public void onAdClose() {
                    Map map = new HashMap();
                    if (mGoldType == 1) {
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        homePresent.getRandom(ParamUtil.getParam(map));
                    } else if (mGoldType == 2) {
                        map.put("steps", mStepSum);//步数
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        homePresent.getExchange(ParamUtil.getParam(map));
                    }
                }

                @Override
                public void onVideoComplete() {

                }
            });
        } else {
            // Points mode: pull-to-refresh is off, the ad and invite entries are hidden, and the
            // farm button gets its other image.
            swipeRefreshLayout.setRefreshEnabled(false);
            //隐藏广告
            zao_wan_iv.setVisibility(View.INVISIBLE);
            mTopIcon.setVisibility(View.INVISIBLE);
            mRedEnevlop.setVisibility(View.INVISIBLE);
            mShufflingIv.setVisibility(View.INVISIBLE);

            home_invite_friends_iv.setVisibility(View.GONE);
            farm_iv.setBackgroundResource(R.mipmap.home_red_envelope_farm_btn2);
            mStepsTip.setVisibility(View.INVISIBLE);
        }
        // 红包动画
        homeAnimator(mRedEnevlop);
    }

    /**
     * Shakes the view with the tada animation from AnimationUtil, repeated without end.
     */
    private void homeAnimator(View view) {
        ObjectAnimator animator = AnimationUtil.tada(view);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Starts the step service, binds it, starts the floating coin animations, creates the
     * presenter and asks for the first home data.
     */
    @Override
    protected void initData() {
        // Starting the service as well as binding it keeps it running after onDestroyView calls
        // unbindService.
        TodayStepManager.startTodayStepService(getActivity().getApplication());
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        // The connection is kept in mConnection so that onDestroyView unbinds the same one.
        getActivity().bindService(intent, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    // The first read is uploaded and shown at once. Even if it throws, the poll
                    // below is still scheduled.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Starts the three-second poll handled by TodayStepCounterCall.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);

        AnimationUtil.floatAnim(mGold1, 100);
        AnimationUtil.floatAnim(exchangeCoin, 100);
        AnimationUtil.floatAnim(random_gold, 100);

        List<String> banners = new ArrayList<String>();
        banners.add("android.resource://" + getContext().getPackageName() + "/mipmap/banner");
        banners.add("android.resource://" + getContext().getPackageName() + "/mipmap/banner");
        // The presenter must exist before index() and before any step upload or click request.
        homePresent = new HomePresentImpl(this, getActivity());
        index();
    }

    /**
     * Requests the home data with the current step count; the answer comes back through newDatas.
     * With no logged-in user, nothing is sent.
     */
    private void index() {
        if (MyApplication.userBean == null) {     //表示未登录状态
            return;
        }
        Map map = new HashMap();
        map.put("steps", mStepSum);//步数
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        homePresent.index(ParamUtil.getParam(map));
    }

    /**
     * Handles every home entry point. All but red_envelope first check Utils.isClickAllowed, and
     * the reward branches also need a logged-in user.
     */
    @OnClick({R.id.home_step_challenge_iv, R.id.random_gold, R.id.exchangeCoin, R.id.home_interesting_answer, R.id.farm_iv, R.id.coinGetStatus, R.id.home_invite_friends_iv, R.id.zao_wan_iv, R.id.red_envelope, R.id.shuffling_iv, R.id.gold_1})
    void OnClick(View view) {
        Intent intent = new Intent();
        Map map = new HashMap();
        switch (view.getId()) {
            case R.id.home_step_challenge_iv:   //步行挑战
                if (!Utils.isClickAllowed()) {
                    return;
                }

                intent.setClass(getActivity(), WalkChallengeActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.zao_wan_iv:  //找不同
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), DifferClockActivity.class);
                getActivity().startActivity(intent);
                break;

            case R.id.home_invite_friends_iv:

                if (!Utils.isClickAllowed()) {
                    return;
                }
                // The click is ignored until the first home data has arrived. Then redPrompt 0
                // opens the invitation screen directly, and any other value shows the red packet
                // dialog first.
                if (bean == null) {
                    return;
                }
                if (bean.getRedPrompt() == 0) {
                    intent.setClass(getActivity(), InvitationActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    showRed();
                }
                break;

            case R.id.shuffling_iv: //轮播图
                if (!Utils.isClickAllowed()) {
                    return;
                }
                // The screen that opens matches the image on show: 0 invite friends, 1 walk
                // challenge, and anything else the farm.
                if (resID == 0) { //邀请有礼
                    intent.setClass(getActivity(), InviteFriendsActivity.class);
                    startActivity(intent);
                } else if (resID == 1) {
                    intent.setClass(getActivity(), WalkChallengeActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent.setClass(getActivity(), FarmActivity.class);
                    getActivity().startActivity(intent);
                }
                break;


            case R.id.red_envelope: //红包福利任务
                intent.setClass(getActivity(), WelfareRedPackageActivity.class);
                getActivity().startActivity(intent);
                break;


            case R.id.random_gold:  //随机金币
                if (!Utils.isClickAllowed()) {
                    return;
                }
                if (MyApplication.userBean == null) {     //表示未登录状态
                    return;
                }
                // In points mode (no ads) the random coin is requested directly.
                if (MyApplication.userBean.getStepSwitch() != 1) {
                    map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                    homePresent.getRandom(ParamUtil.getParam(map));
                    break;
                }
                // Only the ad is requested here. The coin request is sent from onAdClose, so if
                // the ad request fails, no coin is asked for.
                mGoldType = 1;
                getAdvertising(2); //请求广告

                break;

            case R.id.exchangeCoin: //兑换金币
                if (!Utils.isClickAllowed()) {
                    return;
                }
                if (MyApplication.userBean == null) {     //表示未登录状态
                    return;
                }
                // Up to 1500 steps, or in points mode (no ads), the exchange is requested
                // directly. Above that a reward video must be watched first, and the exchange is
                // sent from onAdClose. For example, 1500 exchanges at once and 1501 plays an ad.
                if (mStepSum <= 1500 || MyApplication.userBean.getStepSwitch() != 1) {
                    map.put("steps", mStepSum);//步数
                    map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                    homePresent.getExchange(ParamUtil.getParam(map));
                } else {
                    mGoldType = 2;
                    getAdvertising(2); //请求广告

                }
                break;

            case R.id.farm_iv:     //农场
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), FarmActivity.class);
                startActivity(intent);
                break;

            case R.id.gold_1:     //抽奖金币
                if (!Utils.isClickAllowed()) {
                    return;
                }
                if (MyApplication.userBean == null) {     //表示未登录状态
                    return;
                }
                // The lottery result arrives in onSuccess, which refreshes the home data and opens
                // the double award screen.
                map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                homePresent.getHomeLottery(ParamUtil.getParam(map));
                break;
            case R.id.coinGetStatus:  //领取步数
                if (!Utils.isClickAllowed()) {
                    return;
                }
                if (MyApplication.userBean == null) {     //表示未登录状态
                    return;
                }
                map.put("steps", mStepSum);//步数
                map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                // newDatas makes this button unclickable when coinGetStatus is 0, so this runs
                // only once the steps qualify.
                homePresent.getAward(ParamUtil.getParam(map));
                break;
            case R.id.home_interesting_answer:  //有奖答题
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), InterestingAnswerActivity.class);
                getActivity().startActivity(intent);
                break;

        }
    }

    @Override
    public void newDatas(HomeBean bean) {
        this.bean = bean;
        mStepsTip.setText(bean.getStepAwardDes());// 步数提示
        SpannableStringBuilder builder = new SpannableStringBuilder(mStepsTip.getText().toString());
        // Colours red the text after the first "励" and before the last "金". For example,
        // "…奖励100金币" marks "100". The end must not come before the start, or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(Color.RED), mStepsTip.getText().toString().indexOf("励") + 1,
                mStepsTip.getText().toString().lastIndexOf("金"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lastRedPacketTime = bean.getLastRedPacketTime();

        mStepsTip.setText(builder);
        random_gold.setText("?");//随机金币活动
        // 计算步行时长
        if (bean.getWalkingTime() >= 60) {
            String hours = String.valueOf(DateUtil.div(bean.getWalkingTime(), 60, 2));
            String hour = hours.substring(0, hours.indexOf(".")); //小时
            String fraction = (hours.substring(hours.indexOf(".") + 1) + "0").substring(0, 2); //分钟 (百分之几小时，"5" 即 50)
            String minute = (Integer.parseInt(fraction) * 60) / 100 + "";
            NumAnim.startAnim(mHomeHour, Float.parseFloat(hour), 1000, 0);
            NumAnim.startAnim(home_minute, Float.parseFloat(minute), 1000, 0);

        } else {
            // Under an hour, the minutes are shown as they came, with 0 hours.
            mHomeHour.setText("0");
            home_minute.setText(bean.getWalkingTime() + "");
        }

        home_mileage.setText(bean.getMileage() + "");
        home_kilocalorie.setText(bean.getCalorie() + ""); //千卡


        if (bean.getIsRandom() == 1) {     //随机金币活动
            random_gold.setVisibility(View.VISIBLE);
        } else {
            random_gold.setVisibility(View.GONE);
        }

        mGold1.setText(bean.getLotteryCoin() + "");    //抽奖活动

        if (bean.getIsLottery() == 1) {
            mGold1.setVisibility(View.VISIBLE);
        } else {
            mGold1.setVisibility(View.GONE);
        }

        if (bean.getIsExchange() == 1) {     //兑换活动
            exchangeCoin.setVisibility(View.VISIBLE);
        } else {
            exchangeCoin.setVisibility(View.GONE);
        }
        exchangeCoin.setText(bean.getExchangeCoin() + "");
        // Status 0 greys the button and turns clicks off; any other value turns them on.
        if (bean.getCoinGetStatus() == 0) {
            coinGetStatus.setText("步数不达标请努力");
            coinGetStatus.setBackgroundResource(R.drawable.shape_home_no_bule);
            coinGetStatus.setClickable(false);
        } else {
            coinGetStatus.setText("领取积分");
            coinGetStatus.setBackgroundResource(R.drawable.shape_home_bule);
            coinGetStatus.setClickable(true);
        }

        // 广告
        advertTime = bean.getAdvertTime();
        // A delay of zero or less means an ad may show now and starts no countdown. A positive
        // delay starts one.
        if (advertTime <= 0) {
            isAdvertTime = true;
        } else {
            isAdvertTime = false;
            advertTime();
            LogUtil.i(isAdvertTime + "");
        }
        // Freeze status 0 opens the appeal dialog. A new dialog is made only when the last one is
        // not on screen, so repeated data does not stack dialogs.
        if (bean.getIsFreeze() == 0) {
            if (freezeDialog != null && freezeDialog.isShowing()) {
                //如果正在显示，不做事
            } else {
                showFreezeDialog(bean.getQq());
            }
        }
    }

    /**
     * 广告来回
     */
    private void advertTime() {
        // An answer that arrives after the view is gone starts no countdown.
        if (getView() == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        LogUtil.i(isAdvertTime + "");
        countDownTimer = new CountDownTimer(1000 * advertTime, 1000) {

            public void onTick(long millisUntilFinished) {
                isAdvertTime = false;
            }

            public void onFinish() {
                // Set before the call below, so the new countdown lasts 60 seconds and not the
                // server's first value.
                advertTime = 60;
                advertTime();
                isAdvertTime = true;// 广告请求
                getAdvertising(3);
                LogUtil.i(isAdvertTime + "onFinish");

            }
        }.start();
    }

    /**
     * 申诉封号
     *
     * @param qq
     */
    private void showFreezeDialog(String qq) {
        freezeDialog = new Dialog(getActivity(), R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_home_freeze_layout, null);
        freezeDialog.setContentView(layout);
        freezeDialog.findViewById(R.id.draw_gold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isClickAllowed()) {
                    return;
                }
                CodeUtil.jumpToQQ(getActivity(), qq);//跳转客服，点击直接聊天
                freezeDialog.dismiss();
            }
        });
        freezeDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freezeDialog.dismiss();
            }
        });
        Window window = freezeDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置对话框的宽度为屏幕宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        freezeDialog.setCancelable(false);
        freezeDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        freezeDialog.show();
    }

    private void showRed() {
        // This dialog is local, so newDatas's "already showing" check never sees it.
        final Dialog invitefriend = new Dialog(getActivity(), R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_one_red_prompt_layout, null);
        invitefriend.setContentView(layout);
        // Since the dialog cannot be cancelled, tapping this image, which opens the invitation
        // screen, is how it closes.
        invitefriend.findViewById(R.id.red_bao_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), InvitationActivity.class);
                getActivity().startActivity(intent);
                invitefriend.dismiss();
            }
        });
        Window window = invitefriend.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置对话框的宽度为屏幕宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        invitefriend.setCancelable(false);
        invitefriend.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        invitefriend.show();
    }

    @Override
    public void onSuccess(GoldBean bean) { //抽奖
        index();
        if (MyApplication.userBean.getStepSwitch() == 1) {
            DoubleAwardActivity.start(bean, getActivity(), "抽奖金币", "PANGOLIN_DOUBLE_AWARD_ID");
        } else {
            DoubleAwardActivity.start(bean, getActivity(), "抽奖积分", null);
        }
    }

    @Override
    public void onRandomGold(GoldBean bean) {  //随机金币
        if (MyApplication.userBean.getStepSwitch() == 1) {
            ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "金币");
        } else {
            ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "积分");
        }
    }

    @Override
    public void onExchange(GoldBean bean) { //兑换积分
        if (MyApplication.userBean.getStepSwitch() == 1) {
            ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "金币");
        } else {
            ToastUtil.showTip("恭喜获得" + bean.getGetCoin() + "积分");
        }
    }

    @Override
    public void onStepAward(GoldBean stepGoldBean) {
        ToastUtil.showTip("领取步数奖励成功");
    }

    @Override
    public void onStepsUpdate(BaseBean baseBean) {
        index();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Polls the step service every TIME_INTERVAL_REFRESH (3 s). It always reschedules itself, even
     * before the service is bound or after a remote failure, until the view is destroyed.
     */
    class TodayStepCounterCall implements Handler.Callback {
        /**
         * Returning false lets the Handler's own handleMessage run as well; the plain Handler used
         * here does nothing in it.
         */
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            if (msg.what == REFRESH_STEP_WHAT) {
                if (null != iSportStepInterface) {
                    // A failed read keeps the last count, so no 0 is shown or uploaded.
                    int step = mStepSum;
                    try {
                        step = iSportStepInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Only a changed count is uploaded, so a phone that stays still sends no
                    // requests.
                    if (mStepSum != step) { //和记录中步数记得不一样才刷新
                        mStepSum = step;
                        updateStepCount();
                    }
                }
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            return result;
        }

    }


    /**
     * Uploads the step count and shows it. With no logged-in user it returns before setText, so
     * the shown count is not updated either.
     */
    private void updateStepCount() {
        LogUtil.i("updateStepCount : " + mStepSum);
        if (MyApplication.userBean == null) {     //表示未登录状态
            return;
        }
        Map map = new HashMap();
        map.put("steps", mStepSum);//步数
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        homePresent.getStepsUpdate(ParamUtil.getParam(map));

        stepTextView.setText("" + mStepSum);
    }

    @Override
    public void onResume() {
        super.onResume();
        index();
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        if (event.isAvailable()) {
        if (bean==null){
            index();
        }
        } else {
            LogUtil.d("==--", "网络无法连接");
            ToastUtil.showTip("网络无法连接");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The step poll, the timer, the carousel, the ad countdown and the binding belong to this
        // view; initView and initData make them again for a new one.
        mDelayHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        getActivity().unbindService(mConnection);
    }

    @Override
    public void onDestroy() {
        // Both banner kinds are released here.
        super.onDestroy();
        if (qqBanner != null) {
            qqBanner.onDestroy();
        }
        if (pangolinBanner != null) {
            pangolinBanner.onDestroy();
        }
    }

    /**
     * Asks the server which ad platform serves the given place: 3 is the banner and 2 the reward
     * video. Errors are ignored, and a platform other than 1 or 2 shows nothing.
     */
    private void getAdvertising(final int PlaceId) {
        Map map = new HashMap();
        map.put("adPlaceId", PlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (PlaceId == 3) { //计步广告

                        if (advertisingBean.getAdPlatform() == 1) { //平台 1 为穿山甲 2广点通
                            // Any earlier banner of either platform is destroyed first, and
                            // only the matching container is left visible.
                            if (qqBanner != null) {
                                qqBanner.onDestroy();
                            }
                            if (pangolinBanner != null) {
                                pangolinBanner.onDestroy();
                            }
                            mExpressContainer2.setVisibility(View.GONE);
                            mExpressContainer.setVisibility(View.VISIBLE);
                            pangolinBanner = new PangolinBanner(getActivity(), 0, mExpressContainer, "PANGOLIN_BANNER_ID");

                        } else if (advertisingBean.getAdPlatform() == 2) {
                            mExpressContainer.setVisibility(View.GONE);
                            mExpressContainer2.setVisibility(View.VISIBLE);
                            if (pangolinBanner != null) {
                                pangolinBanner.onDestroy();
                            }
                            if (qqBanner != null) {
                                qqBanner.onDestroy();
                            }
                            //单张大图
                            qqBanner = new QQBanner(getActivity(), mExpressContainer2, "QQ_BANNER_ID");
                            qqBanner.start();
                        }
                } else if (PlaceId == 2) {  //福利激励广告
                    // Place 2 is requested only when the step switch reads 1, the same test under
                    // which initView creates both video objects.
                    if (advertisingBean.getAdPlatform() == 1) { //平台 1 为穿山甲 2广点通
                        pangolinIncentiveVideo.start();
                    }else if (advertisingBean.getAdPlatform() == 2){
                        qqIncentiveVideo.start();
                    }
                }

            }
        });
    }


}
