/*
 * Stand-in for the Tencent ad SDK (the QQ union): a blank reward video. loadAD() reports it
 * loaded; showAD() reports, one step after another on the main thread, what a video watched to the
 * end reports: shown, complete, closed.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAD {
    /** How long the blank video plays. */
    public static long PLAY_MS = 1000;

    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
            }
        });
    }

    public void showAD() {
        listener.onADShow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADClose();
                    }
                });
            }
        }, PLAY_MS);
    }
}
