package com.example.walking_punch.qqunion;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.utils.LogUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Shows the QQ union's splash ad in the container and opens MainActivity when it ends. The host
 * clears canJump while it is in the background, so an ad ending then does not jump into the app.
 */
public class QQSplash implements SplashADListener {
    private static final String POS_ID = "QQ_SPLASH_POS_ID";
    private static final int FETCH_DELAY = 3000;

    public boolean canJump = false;
    private final Activity mContext;
    private final FrameLayout mSplashContainer;

    public QQSplash(Activity activity, FrameLayout frameLayout) {
        mContext = activity;
        mSplashContainer = frameLayout;
    }

    public void start() {
        new SplashAD(mContext, POS_ID, this, FETCH_DELAY).fetchAndShowIn(mSplashContainer);
    }

    private void goToMainActivity() {
        if (canJump) {
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            mContext.finish();
        }
    }

    @Override
    public void onADDismissed() {
        goToMainActivity();
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtil.d("QQSplash", error.getErrorMsg());
        goToMainActivity();
    }

    @Override
    public void onADPresent() {
        LogUtil.d("QQSplash", "onADPresent");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        LogUtil.d("QQSplash", "onADTick " + millisUntilFinished);
    }
}
