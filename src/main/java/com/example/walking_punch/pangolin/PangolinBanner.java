/*
 * Loads one Pangolin express banner into a caller-supplied FrameLayout and keeps it shown there.
 * The constructor defers the request with post, so advertising can build its AdSlot from the
 * container's measured width. A loaded ad gets its interaction, dislike and, for download ads,
 * download listeners from bindAdListener before render is called. onRenderSuccess then puts the
 * rendered view into the container. mTTAd holds the last loaded ad until onDestroy releases it.
 */
package com.example.walking_punch.pangolin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.walking_punch.constant.TTAdManagerHolder;
import com.example.walking_punch.utils.LogUtil;

import java.util.List;

public class PangolinBanner {
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive = false;
    Context mContext;
    int mWidth = 0;

    /**
     * background must be a FrameLayout, or the cast throws ClassCastException. viewWidth is only a
     * first value, replaced by the measured width once the posted Runnable runs.
     */
    public PangolinBanner(Context context, int viewWidth, View background, String codeId) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mExpressContainer = (FrameLayout) background;
        mContext = context;
        mWidth = viewWidth;
        mExpressContainer.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(mExpressContainer.getMeasuredWidth()+"");
                // The width is read inside the posted Runnable, which runs on the UI thread after
                // the constructor returns, so the container has had a chance to be measured. An
                // unmeasured view reports 0.
                mWidth = mExpressContainer.getMeasuredWidth();
                advertising(codeId);
            }
        });
    }

    //加载广告
    private void advertising(String codeId) {
        mExpressContainer.removeAllViews();
        // Clears any earlier banner before requesting. The accepted width is in dp: mWidth, the
        // measured width in pixels, divided by the screen density.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位ID
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mWidth / mContext.getResources().getDisplayMetrics().density, 0)
                .build();
        // Only one ad is asked for. Example for the slot above: a 1080 px container on a
        // density-3.0 screen gives an accepted width of 1080 / 3.0 = 360 dp.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //请求失败的回调
            @Override
            public void onError(int code, String message) {
                LogUtil.i("==--", "load error : " + code + ", " + message);
                // After a failed load the container stays empty instead of showing an earlier
                // banner.
                mExpressContainer.removeAllViews();
            }

            //请求成功的回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the load quietly, and mTTAd keeps whatever ad it held
                // before.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // The banner rotates every 30 * 1000 = 30,000 ms. The listener is bound before
                // render so the render callbacks reach it.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    //广告显示
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            //渲染成功，展示广告
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps at most one banner view in the container if rendering
                // succeeds again.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }

            //穿山甲渲染失败 不显示
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            //广告点击回调
            @Override
            public void onAdClicked(View view, int type) {
            }

            //广告展示回调
            @Override
            public void onAdShow(View view, int type) {

            }
        });
        //dislike设置
        bindDislike(ad, false);
        //只有下载类广告(交互类型4)才设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            //下载中
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            //暂停
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            //下载失败
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            //下载完毕
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            //安装完毕
            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * mContext must be an Activity, or the cast below throws ClassCastException.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        //使用默认个性化模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Picking a dislike reason removes the banner, and nothing here reloads it.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * Converts dp to pixels, adding 0.5 so the int cast rounds positive values to the nearest
     * pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void onDestroy() {
        // Releases only mTTAd, the most recently loaded ad. It is null when no load has succeeded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


}
