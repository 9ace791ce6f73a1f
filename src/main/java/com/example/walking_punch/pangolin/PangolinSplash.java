/*
 * Requests a Pangolin splash ad for an Activity and moves on to MainActivity once it is over. Each
 * constructor stores the Activity and container, creates a TTAdNative from TTAdManagerHolder and
 * starts loadSplashAd at once, so the container must exist at construction time. A load error, a
 * load timeout, a skip, or a loaded ad that cannot be shown ends in goToMainActivity, as does the
 * countdown ending without a skip. goToMainActivity starts MainActivity and finishes the host
 * Activity. MyApplication.IsSkip is shared between the skip and countdown callbacks.
 */
package com.example.walking_punch.pangolin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.example.walking_punch.base.MyApplication;
import com.example.walking_punch.constant.TTAdManagerHolder;
import com.example.walking_punch.ui.MainActivity;
import com.example.walking_punch.utils.LogUtil;
import com.example.walking_punch.utils.ToastUtil;

public class PangolinSplash {
    /**
     * Ad unit used by the two-argument constructor. The three-argument constructor replaces it
     * with codeId.
     */
    private String mCodeId = "887367819";
    Activity mContext;
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    /**
     * Passed to loadSplashAd as its timeout in ms. If no ad arrives within 3000 ms, onTimeout
     * sends the user to MainActivity.
     */
    private static final int AD_TIME_OUT = 3000; //开屏倒计时时间定义 ms

    public PangolinSplash(Activity activity,FrameLayout frameLayout){
        mContext=activity;
        mSplashContainer=frameLayout;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        loadSplashAd();
    }

    public PangolinSplash(Activity activity,FrameLayout frameLayout,String codeId){
        mContext=activity;
        mSplashContainer=frameLayout;
        mCodeId=codeId;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        loadSplashAd();
    }

    /**
     * Builds a slot with deep links enabled and a fixed 1080 x 1920 accepted image size, then
     * leaves loading to the SDK. The callbacks below are marked to run on the main thread.
     */
    private void loadSplashAd() {
        //广告单位ID码赋予
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //创建开屏广告请求回调监听器
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            //请求失败
            @Override
            @MainThread
            public void onError(int code, String message) {
                LogUtil.d("SplashActivity",String.valueOf(message));
                // A failed request still leaves the splash screen, so a missing ad does not hold
                // the user there.
                goToMainActivity();
            }

            //请求超时
            @Override
            @MainThread
            public void onTimeout() {
                LogUtil.d("SplashActivity","\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
                goToMainActivity();
            }

            //请求成功
            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtil.d("SplashActivity","\u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u6210\u529f");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                //获取容器，判断是否为空，不为空则移除当前展示广告
                if (view!=null&&mSplashContainer != null && !mContext.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //添加开屏view到布局，显示广告
                    mSplashContainer.addView(view);
                } else {
                    //跳转主页
                    goToMainActivity();
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    //点击
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.d("SplashActivity","\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb");
                    }
                    //展示
                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.d("SplashActivity","\u5f00\u5c4f\u5e7f\u544a\u5c55\u793a");
                    }
                    //跳过
                    @Override
                    public void onAdSkip() {
                        LogUtil.d("SplashActivity","\u5f00\u5c4f\u5e7f\u544a\u8df3\u8fc7");
                        // Recording the skip lets onAdTimeOver, if it follows, avoid starting
                        // MainActivity a second time.
                        MyApplication.IsSkip =true;
                        goToMainActivity();

                    }
                    //倒计时结束
                    @Override
                    public void onAdTimeOver() {
                        LogUtil.d("SplashActivity","\u5f00\u5c4f\u5e7f\u544a\u5012\u8ba1\u65f6\u7ed3\u675f");
                        // After a skip IsSkip is true, so this callback does not navigate again.
                        // Without a skip, this is the normal exit from the ad.
                        if (!MyApplication.IsSkip) {
                            goToMainActivity();
                        }
                    }
                });
                //下载类广告(交互类型4)设置下载监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // A per-listener flag so the downloading toast appears once per download
                        // ad, not on every progress callback.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        //下载开始
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                ToastUtil.showTip("\u4e0b\u8f7d\u4e2d...");
                                hasShow = true;
                            }
                        }

                        //下载暂停
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            // Each remaining download state shows its own fixed toast on every
                            // callback, with no once-only guard.
                            ToastUtil.showTip("\u4e0b\u8f7d\u6682\u505c...");
                        }

                        //下载失败
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtil.showTip("\u4e0b\u8f7d\u5931\u8d25...");
                        }

                        //下载完成
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            ToastUtil.showTip("\u4e0b\u8f7d\u5b8c\u6210...");
                        }

                        //安装完成
                        @Override
                        public void onInstalled(String fileName, String appName) {
                            ToastUtil.showTip("\u5b89\u88c5\u5b8c\u6210...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    private void goToMainActivity() {
        // Finishing the host after starting MainActivity keeps back navigation from returning to
        // the splash screen. mContext must still be a usable Activity here.
        mContext.startActivity(new Intent(mContext, MainActivity.class));
        mContext.finish();
    }
}
