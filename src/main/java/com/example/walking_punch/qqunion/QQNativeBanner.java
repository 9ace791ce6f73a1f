package com.example.walking_punch.qqunion;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * A QQ union native express ad in the container; refreshAd loads one for the ad place and shows
 * it in place of the last, onDestroy releases it.
 */
public class QQNativeBanner implements NativeExpressAD.NativeExpressADListener {
    private final Activity mContext;
    private final FrameLayout mContainer;
    private NativeExpressADView nativeExpressADView;

    public QQNativeBanner(Activity activity, FrameLayout container) {
        mContext = activity;
        mContainer = container;
    }

    public void refreshAd(String posId) {
        new NativeExpressAD(mContext, posId, this).loadAD(1);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        onDestroy();
        nativeExpressADView = ads.get(0);
        mContainer.addView(nativeExpressADView);
        nativeExpressADView.render();
    }

    public void onDestroy() {
        mContainer.removeAllViews();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
