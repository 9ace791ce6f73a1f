/*
 * The banner view is created once in the constructor with this class as its listener, so load
 * results arrive in onADReceive.
 */
package com.example.walking_punch.qqunion;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A QQ union banner in the container; start() loads it, onDestroy releases it.
 */
public class QQBanner implements UnifiedBannerADListener {
    private final FrameLayout mContainer;
    private final UnifiedBannerView bannerView;

    public QQBanner(Activity activity, FrameLayout container, String posId) {
        mContainer = container;
        bannerView = new UnifiedBannerView(activity, posId, this);
    }

    public void start() {
        bannerView.loadAD();
    }

    @Override
    public void onADReceive() {
        // Emptied first, which also detaches the banner if an earlier load already added it;
        // adding an attached view again would throw.
        mContainer.removeAllViews();
        mContainer.addView(bannerView);
    }

    public void onDestroy() {
        mContainer.removeAllViews();
        bannerView.destroy();
    }
}
