/*
 * Stand-in for the Tencent ad SDK (the QQ union), which no registry serves: a blank splash ad that
 * reports what a splash in normal use reports: shown, the ticks of its countdown, then
 * dismissed.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        View ad = new View(activity);
        ad.setBackgroundColor(Color.WHITE);
        container.removeAllViews();
        container.addView(ad);
        listener.onADPresent();
        tick(ad, 3);
    }

    private void tick(final View ad, final int secondsLeft) {
        listener.onADTick(secondsLeft * 1000L);
        ad.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (secondsLeft > 1) {
                    tick(ad, secondsLeft - 1);
                } else {
                    listener.onADDismissed();
                }
            }
        }, 1000);
    }
}
