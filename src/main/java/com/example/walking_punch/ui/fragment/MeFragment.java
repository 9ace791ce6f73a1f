/*
 * Shows the signed-in user's account page: profile, coin or points totals, withdrawable balance,
 * invite and feedback entries, and a rotating ad banner. initData sets up the pull-to-refresh
 * layout and the presenter, then starts a refresh. Each refresh calls index, which asks the
 * presenter for the user's data; refreshes also start on every onResume, and on a
 * network-available event while nothing has loaded. The answer arrives through the SplashView
 * callbacks. newDatas fills the views, keeps the bean for the click handlers and starts the ad
 * countdown, while showLoadFailMsg only ends the refresh. When the countdown ends it requests a
 * new ad every 60 seconds, and getAdvertising switches the banner between two containers by ad
 * platform.
 */
package com.example.walking_punch.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.walking_punch.R;
import com.example.walking_punch.base.Base2Fragment;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.bean.MeBean;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.NetworkEvent;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.mvp.me.present.MePresentImpl;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinBanner;
import com.example.walking_punch.qqunion.QQBanner;
import com.example.walking_punch.ui.home.WithDrawActivity;
import com.example.walking_punch.ui.me.AddCodeActivity;
import com.example.walking_punch.ui.me.BmiActivity;
import com.example.walking_punch.ui.me.FeedBackActivity;
import com.example.walking_punch.ui.me.FeedBackMsgActivity;
import com.example.walking_punch.ui.me.FinanceDetailActivity;
import com.example.walking_punch.ui.me.InviteFriendsActivity;
import com.example.walking_punch.ui.me.RelationActivity;
import com.example.walking_punch.ui.me.SettingActivity;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.NetworkUtil;
import com.example.walking_punch.utils.NumAnim;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.ToastUtil;
import com.example.walking_punch.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class MeFragment extends Base2Fragment implements SplashView {
    @BindView(R.id.my_gold)//金币
    TextView my_gold;
    @BindView(R.id.withdrawBalance)//提现
    TextView withdrawBalance;
    @BindView(R.id.todayCoin)
    TextView todayCoin;
    @BindView(R.id.receiveCoin)
    TextView receiveCoin;
    @BindView(R.id.me_add_code)
    TextView mAddCode;
    @BindView(R.id.receiveCoin_layout)
    LinearLayout receiveCoin_layout;
    @BindView(R.id.me_picture)
    ImageView me_picture;
    @BindView(R.id.me_name_tv)
    TextView mName;
    @BindView(R.id.me_id_tv)
    TextView mID;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.me_invitation_code_tv)//邀请码
            TextView mCode;
    @BindView(R.id.current_integral)//当前积分
            TextView
            current_integral;
    @BindView(R.id.Score_points_today)//今日获得积分
            TextView Score_points_today;
    /**
     * Created in initData with this fragment as its view. index() calls into it, so it has to
     * exist before the first refresh runs.
     */
    MePresentImpl mePresent;
    @BindView(R.id.my_bmi_layout)
    RelativeLayout my_bmi_layout;
    @BindView(R.id.my_invite_friends_layout)
    //邀请好友
            RelativeLayout my_invite_friends_layout;
    QQBanner qqBanner;
    //未读取的回复信息
    @BindView(R.id.red_count_tv)
    TextView mRedCountTv;
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;
    /**
     * Unread reply count from the last load. Above zero it shows the red badge and sends the
     * feedback click to the message screen instead of the local one.
     */
    private int isRead;
    /**
     * QQ number from the last load, passed to the contact screen by the service click.
     */
    private String mQQNumber;
    private long startTime = 0L;
    private boolean mHasShowDownloadActive = false;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    /**
     * Measured width of the first ad container, set once by the post in initData after layout; it
     * stays 0 until then.
     */
    int containerWidth = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
    PangolinBanner pangolinBanner;
    @Override
    protected void initData() {
        // The content does not move with the refresh header while it is pulled down.
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        // Created before the autoRefresh at the end of this method, because the refresh listener's
        // index() uses it.
        mePresent = new MePresentImpl(this,
                getActivity());
        // Every refresh, whether pulled by hand, started below or started from onResume, reloads
        // through index().
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index();
            }
        });
        // Posting waits for the layout pass, so getMeasuredWidth gives the real width instead of
        // 0; the first ad request is made from there.
        mExpressContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(mExpressContainer.getMeasuredWidth() + "");
                containerWidth = mExpressContainer.getMeasuredWidth();
                getAdvertising(0);
            }

        });

        // A step switch of 1 shows coin labels and the withdraw, received-coin and BMI entries.
        // Any other value, or no user, switches to points and hides those three.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            current_integral.setText("当前金币");
            Score_points_today.setText("今日获得金币");
        } else {
            //积分显示
            Score_points_today.setText("今日获得积分");
            current_integral.setText("当前积分");
            withdrawBalance.setVisibility(View.GONE);
            receiveCoin_layout.setVisibility(View.GONE);
            my_bmi_layout.setVisibility(View.GONE);
        }
        // The withdraw label's background must be a GradientDrawable, or this cast throws
        // ClassCastException. Fill and 1-pixel stroke get the same blue, so the border does not
        // show as a separate colour.
        GradientDrawable background = (GradientDrawable) withdrawBalance.getBackground();
        background.setColor(Color.parseColor("#0088FF"));
        background.setStroke(1, Color.parseColor("#0088FF"));
        // Shows the spinner and fires onRefresh, which runs the first load.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Last MeBean passed to newDatas, null until the first load succeeds. The BMI and contact
     * clicks and onNetworkEvent all check it.
     */
    MeBean bean;
    /**
     * One handler for all eight clickable views, chosen by view id. A fresh Intent is built for
     * each click and is started only once a case has set its target.
     */
    @OnClick({R.id.me_add_code, R.id.my_setting_layout, R.id.my_service_layout,
            R.id.my_invite_friends_layout, R.id.my_feedback_layout, R.id
            .my_bmi_layout,
            R.id.finance_detail_layout, R.id.withdrawBalance})
    void OnClick(View v) {
        Intent
                intent = new Intent();
        switch (v.getId()) {
            case R.id.withdrawBalance:
                // Proceeds only when Utils.isClickAllowed() returns true, otherwise the click is
                // dropped. Every case repeats this guard.
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), WithDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.finance_detail_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                // Finance details open only in coin mode. In points mode, or with no user, the
                // click does nothing.
                if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
                    intent.setClass(getActivity(), FinanceDetailActivity.class);

                    startActivity(intent);
                }
                break;
            case R.id.my_bmi_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                // The BMI screen is given the step count from the loaded data, so this click waits
                // for the first load.
                if (bean == null) {
                    return;
                }
                intent.setClass(getActivity(), BmiActivity.class);
                intent.putExtra("getSteps", bean.getSteps());
                startActivity(intent);

                break;
            case R.id.my_setting_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_feedback_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                if (isRead > 0) {//有未读，跳转联系详情
                    intent.setClass(getActivity(), FeedBackMsgActivity.class);
                } else {//无未读，跳转本地消息
                    intent.setClass(getActivity(), FeedBackActivity.class);
                    // Only this branch passes the count, which here is zero or less.
                    intent.putExtra("isRead", isRead);
                }
                startActivity(intent);
                break;
            case R.id.my_service_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                // Contact details come from the loaded bean, so before the first load this click
                // does nothing.
                if (bean == null) {
                    return;
                }
                intent.setClass(getActivity(), RelationActivity.class);
                intent.putExtra("qq", mQQNumber);
                intent.putExtra("business", bean.getBusinessContacts());
                startActivity(intent);
                break;
            case R.id.my_invite_friends_layout:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), InviteFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.me_add_code:
                if (!Utils.isClickAllowed()) {
                    return;
                }
                intent.setClass(getActivity(), AddCodeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }


    /**
     * Casts the answer to MeBean, so any other type throws ClassCastException. It reads
     * MyApplication.userBean for the ID, the cached avatar and nickname, and the image base URL;
     * index() checks that this is set before it sends a request.
     */
    @Override
    public void newDatas(Object o) {
        bean = (MeBean) o;
        smartRefreshLayout.finishRefresh();
        //用户信息
        mName.setText(bean.getNickName());
        mID.setText("ID：" + MyApplication.userBean.getUserId());
        mCode.setText("邀请码：" + bean.getInviteCode());
        NumAnim.startAnim(my_gold, bean.getCoin(), 1000, 0);
        // The balance is joined into plain text, so a balance of 12.5 reads 可提现12.5元.
        withdrawBalance.setText("可提现" + bean.getWithdrawBalance() + "元");
        NumAnim.startAnim(todayCoin, bean.getTodayCoin(), 1000, 0);

        NumAnim.startAnim(receiveCoin, bean.getReceiveCoin(), 1000, 0);

        // Hides the add-invite-code entry once the user already has an inviter's code; a null or
        // empty code shows it.
        if (!TextUtils.isEmpty(bean.getFromInviteCode())) {
            mAddCode.setVisibility(View.GONE);
        } else {
            mAddCode.setVisibility(View.VISIBLE);
        }
        // Kept in the field for the contact click and also stored on MyApplication.
        mQQNumber = bean.getQq();
        MyApplication.mQQNumber = mQQNumber;
        // The cached user gets the fresh avatar path and nickname.
        MyApplication.userBean.setAvatar(bean.getAvatar());
        MyApplication.userBean.setNickName(bean.getNickName());
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new
                CircleCrop()).placeholder(R.mipmap.default_img).error(R.mipmap.default_img);
        // The image URL is the user's base URL with the avatar path appended. Glide crops it to a
        // circle and shows default_img while loading and on failure.
        Glide.with(getActivity()).load(MyApplication.userBean.getBaseurl() + bean.getAvatar()).apply(requestOptions).into(me_picture);

        // advertTime is in seconds. Zero or less starts no countdown and sets isAdvertTime at
        // once; 30 starts a 30-second countdown, after which ads refresh every 60 seconds.
        advertTime = bean.getAdvertTime();
        if (advertTime <= 0) {
            isAdvertTime = true;
        } else {
            isAdvertTime = false;
            advertTime();
        }
        // The badge shows the unread count as text, for example 3 shows "3". Zero or less hides
        // it.
        isRead = bean.getIsRead();
        if (isRead > 0) {
            mRedCountTv.setVisibility(View.VISIBLE);
            mRedCountTv.setText(isRead + "");
        } else {
            mRedCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Seconds until the next ad request: first taken from the loaded data, then set to 60 after
     * each countdown.
     */
    private int advertTime;
    /**
     * Only one countdown runs at a time, because advertTime() cancels the previous one before it
     * starts another.
     */
    CountDownTimer countDownTimer;
    /**
     * False while a countdown is running. True when the loaded time was zero or less, or a
     * countdown has just finished.
     */
    private boolean isAdvertTime;
    //广告刷新倒计时，结束后每60秒重新请求广告
    private void advertTime() {
        // An answer that arrives after the view is gone starts no countdown.
        if (getView() == null) {
            return;
        }
        // Each load calls this again, so the earlier countdown is cancelled first and timers do
        // not pile up.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        // Seconds to milliseconds, so 30 becomes 30000, with one tick per second.
        long time = advertTime * 1000;
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                // Ticks only keep the flag false; nothing on screen changes.
                isAdvertTime = false;
            }

            @Override
            public void onFinish() {
                // The next period is fixed at 60 seconds. The new countdown starts before the ad
                // request, so requests repeat until onDestroyView cancels the timer.
                advertTime = 60;
                advertTime();
                isAdvertTime = true;
                getAdvertising(16);
            }
        }.start();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg(Throwable
                                         throwable) {
        // A failed load ends the refresh, so the spinner does not stay.
        LogUtil.d("==--", throwable.getMessage());
        // Passing false marks the refresh as failed, unlike the plain finishRefresh used on
        // success.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad countdown restarts itself, so it is stopped with the view it fills.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banners last as long as the fragment, not its view, so they are released here and
        // not in onDestroyView.
        if (qqBanner != null) {
            qqBanner.onDestroy();
        }
        if (pangolinBanner != null) {
            pangolinBanner.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads the data, and newDatas then restarts the ad
        // countdown.
        smartRefreshLayout.autoRefresh();
    }

    private void index() {
        // Without a network this only stops the spinner and shows a tip; no request is sent.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            smartRefreshLayout.finishRefresh();
            ToastUtil.showTip("网络连接不可用，请检查网络");
            return;
        }
        // Without a cached user no request is sent, since newDatas reads that user to fill its
        // views.
        if (MyApplication.userBean == null) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        // The request carries only the stored user ID, and ParamUtil.getParam builds the final
        // parameters from this map.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        mePresent.index(ParamUtil.getParam(param));
    }

    /**
     * Runs on the main thread, as index() may touch views. It reloads only while nothing has
     * loaded yet; once bean is set, a returning network waits for the next refresh.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        if (event.isAvailable()) {
            if (bean == null) {
                index();
            }
        }
    }

    /**
     * Requests the ad for place 16 for this user and shows the banner the answer names.
     * onCompleted and onError are empty, so a failed request keeps whatever banner is already
     * showing.
     */
    private void getAdvertising(int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("adPlaceId", 16);
        param.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(param), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                // Platform 1 shows the Pangolin banner in the first container, platform 2 the QQ
                // banner in the second. Any earlier banner of either platform is destroyed and the
                // other container hidden. Any other value leaves both untouched.
                if (advertisingBean.getAdPlatform() ==1) {
                    if(qqBanner!=null){
                        qqBanner.onDestroy();
                    }
                    if(pangolinBanner!=null){
                        pangolinBanner.onDestroy();
                    }
                    mExpressContainer2.setVisibility(View.GONE);
                    mExpressContainer.setVisibility(View.VISIBLE);
                    pangolinBanner = new PangolinBanner(getActivity(), 0, mExpressContainer, "YOUR_PANGOLIN_CODE_ID");
                } else if (advertisingBean.getAdPlatform() ==2) {
                    if(pangolinBanner!=null){
                        pangolinBanner.onDestroy();
                    }
                    if(qqBanner!=null){
                        qqBanner.onDestroy();
                    }
                    mExpressContainer.setVisibility(View.GONE);
                    mExpressContainer2.setVisibility(View.VISIBLE);
                    qqBanner = new QQBanner(getActivity(), mExpressContainer2, "YOUR_QQ_PLACEMENT_ID");
                    // The QQ banner is loaded by start(), while the Pangolin banner above gets no
                    // such call here.
                    qqBanner.start();
                }
            }
        });
    }
}
