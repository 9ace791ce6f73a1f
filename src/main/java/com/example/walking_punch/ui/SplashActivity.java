/*
 * Runs the launch screen: it registers for network events, reports device details to a login call
 * through SplashPresentImpl, then decides the next step from the returned user data. On a first
 * launch for some channel ids it shows a privacy dialog; otherwise it either fetches a splash
 * advert or opens MainActivity after a short delay. A failed login sets a flag that a later
 * network-available event reads to retry once. The pause and resume callbacks gate whether the
 * QQSplash advert may move on, and the EventBus registration made in initData is released in
 * onDestroy.
 */
package com.example.walking_punch.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.walking_punch.R;
import com.example.walking_punch.base.BaseActivity;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.bean.ActivateBean;
import com.example.walking_punch.bean.AdvertisingBean;
import com.example.walking_punch.constant.ChatApi;
import com.example.walking_punch.constant.ParamUtil;
import com.example.walking_punch.event.ReceiverEvent;
import com.example.walking_punch.mvp.home.present.SplashPresentImpl;
import com.example.walking_punch.mvp.home.view.SplashView;
import com.example.walking_punch.netdata.httpdata.HttpData;
import com.example.walking_punch.pangolin.PangolinSplash;
import com.example.walking_punch.qqunion.QQSplash;
import com.example.walking_punch.utils.ClipBoardUtil;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.RomUtils;
import com.example.walking_punch.utils.SharedPreferenceHelper;
import com.example.walking_punch.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;


public class SplashActivity extends BaseActivity implements SplashView<ActivateBean> {

    private static final int REFRESH_STEP_WHAT = 0;

    /**
     * Filled in by SplashActivity_ViewBinding from the layout; initData passes it to QQSplash, and
     * later to PangolinSplash, as the advert container.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created in initData; onPause and onResume toggle its canJump flag, and getAdvertising starts
     * it when the platform code is 2.
     */
    QQSplash qqSplash;

    SplashPresentImpl splashPresent;

    String deviceNumber;

    /**
     * Set to true only by a failed login. A network-available event retries login only while this
     * is set, and clears it, so one failure gets one retry.
     */
    private boolean loginFailed = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // Registered before the first login so a failure can be retried from onNetworkEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        splashPresent = new SplashPresentImpl(this, this);
        deviceNumber = SystemUtil.getOnlyOneId(getApplicationContext());
        qqSplash = new QQSplash(this, mSplashContainer);
        ClipBoardUtil.clear();
        login();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ReceiverEvent event) {
        // This is the only retry path, and it fires only when both hold, so repeated network
        // events do nothing unless a login failed in between.
        if (event.isAvailable() && loginFailed) {
            // Cleared before calling login so that, if this login also fails, only the next
            // network event retries it.
            loginFailed = false;
            login();
        } else {
            LogUtil.d("==--", "网络无法连接");
        }
    }

    private void login() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("brand", RomUtils.getRomInfo().getName());
        maps.put("deviceNumber", deviceNumber);
        // Only a clipboard text of 8 to 15 characters is sent as an invite code; for example a
        // 10-character code is included and a 20-character one is left out.
        if (ClipBoardUtil.paste().length() >= 8 && ClipBoardUtil.paste().length() <= 15) {
            maps.put("inviteCode", ClipBoardUtil.paste());
        }
        maps.put("phoneModel", SystemUtil.getSystemModel());
        maps.put("phoneType", "Android");
        maps.put("systemVersion", android.os.Build.VERSION.RELEASE);
        // ParamUtil turns the map into the request body; the presenter reports back through
        // newDatas on success or showLoadFailMsg on failure.
        splashPresent.login(ParamUtil.getParam(maps));
    }


    private void goToMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        // Finishing removes the launch screen from the back stack, so Back in MainActivity does
        // not return here.
        finish();
    }

    private void showPrivacyDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        dialog.setContentView(inflater.inflate(R.layout.set_gold_alert_item2, null));
        TextView content_tv = dialog.findViewById(R.id.content_tv);

        SpannableString spannableString = new SpannableString(content_tv.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);//设置颜色为红色：设置字体颜色
        // Colours the text between the first 《 and the last 》, brackets excluded: in "read
        // 《Privacy》 now", 《 is at 5 and 》 at 13, so the span is [6, 13), which is "Privacy". The
        // text must contain 》, because lastIndexOf then returns -1 and setSpan rejects the range.
        spannableString.setSpan(colorSpan, content_tv.getText().toString().indexOf("《") + 1, content_tv.getText().toString().lastIndexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                // Picks one of three bundled HTML pages by channel id; ids not listed fall through
                // to the last page.
                if (ChatApi.channelid.equals("1010")) {
                    intent.putExtra("url", "file:///android_asset/agree_private2.html");
                } else if (ChatApi.channelid.equals("1002") || ChatApi.channelid.equals("1004") || ChatApi.channelid.equals("1009")) {
                    intent.putExtra("url", "file:///android_asset/agree_private.html");
                } else {
                    intent.putExtra("url", "file:///android_asset/agree_private3.html");

                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        }, content_tv.getText().toString().indexOf("《") + 1, content_tv.getText().toString().lastIndexOf("》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps the link text from being tinted when it is tapped.
        content_tv.setHighlightColor(getResources().getColor(R.color.transparency));
        content_tv.setText(spannableString);
        // Without this movement method the ClickableSpan receives no taps.
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());  //开始响应点击事件

        TextView content_tv1 = dialog.findViewById(R.id.content_tv1);
        if (ChatApi.channelid.equals("1010")) {
            content_tv1.setVisibility(View.VISIBLE);
        }

        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Declining closes the launch screen without saving the flag, so the dialog shows
                // again on the next launch.
                finish();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saving 1 makes newDatas skip the dialog on later launches.
                SharedPreferenceHelper.saveDialog(SplashActivity.this, 1);
                // Opens MainActivity 3000 ms after acceptance; this path never fetches an advert,
                // even when stepSwitch is 1.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 3000);

                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);          //设置窗口大小
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither Back nor a tap outside closes the dialog, so only the two buttons can move on
        // from it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void newDatas(ActivateBean userBean) {
        // Stores the user globally before any navigation, so MainActivity can read it.
        MyApplication.userBean = userBean;
        SharedPreferenceHelper.saveUserID(SplashActivity.this, userBean.getUserId() + "");

        // A value of 0 means the dialog flag has not been saved as 1 by either branch below or by
        // the dialog's accept button.
        if (SharedPreferenceHelper.getDialog() == 0) {
            if (ChatApi.channelid.equals("1005") ||
                    ChatApi.channelid.equals("1006") ||
                    ChatApi.channelid.equals("1007") ||
                    ChatApi.channelid.equals("1013") ||
                    ChatApi.channelid.equals("1010")
            ) {
                showPrivacyDialog();
            } else {
                // Channels outside the list never see the dialog; the flag is saved at once so
                // this branch also runs just once.
                SharedPreferenceHelper.saveDialog(SplashActivity.this, 1);
                // A stepSwitch of 1 routes through the advert request; any other value goes to
                // MainActivity after 1000 ms.
                if (userBean.getStepSwitch() == 1) {
                    getAdvertising(userBean.getUserId() + "");
                } else {
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1000);
                }
            }
        } else {
            if (userBean.getStepSwitch() == 1) {
                getAdvertising(userBean.getUserId() + "");
            } else {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMainActivity();
                    }
                }, 1000);
            }
        }

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Only sets the flag; the retry waits for the next network-available event.
        loginFailed = true;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home is consumed and ignored, while Back goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为三方时需要在此变量来控制跳转
     * 保证开屏页面在后台时不会跳转到app内
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Guards the case where initData has not yet created the splash.
        if (null == qqSplash) {
            return;
        }
        qqSplash.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null == qqSplash) {
            return;
        }
        qqSplash.canJump = true;
    }


    private void getAdvertising(String userid) {
        Map<String, Object> maps = new HashMap<>();
        // Asks for the advert in place 1 for this user.
        maps.put("adPlaceId", 1);
        maps.put("userId", userid);
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(maps), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any request failure goes straight to MainActivity, with no delay.
                goToMainActivity();
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                // Platform 0 means no advert: MainActivity opens after 1000 ms. Codes 1 and 2 hand
                // the container to PangolinSplash or QQSplash, which take over navigation; any
                // other code leaves the screen as it is.
                if (advertisingBean.getAdPlatform() == 0) {
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1000);
                } else if (advertisingBean.getAdPlatform() == 1) {
                    new PangolinSplash(SplashActivity.this, mSplashContainer);
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqSplash.start();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
