/*
 * Keeps at most one loaded Pangolin reward ad in mttRewardVideoAd, plus a flag, mShowWhenLoaded,
 * that links start() to the asynchronous load callbacks. When start() finds no ad, it raises the
 * flag and calls loadAd. The load callback stores the ad, attaches the interaction listener and,
 * seeing the flag, calls start() again, which now shows it. A load error clears the flag and
 * reports onVideoError only if a start() was waiting. The last code id and orientation are reused
 * for such loads.
 */
package com.example.walking_punch.pangolin;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.walking_punch.constant.TTAdManagerHolder;
import com.example.walking_punch.utils.LogUtil;

/**
 * A Pangolin reward video. loadAd fetches one ahead; start() plays it (fetching first if none is
 * ready) and hands its completion, close and failure to the listener. Each video plays once.
 */
public class PangolinIncentiveVideo {
    private final Activity mContext;
    private final TTAdNative mTTAdNative;
    private final GiftRainListener mListener;
    private String mCodeId;
    private int mOrientation;
    /**
     * Holds the loaded ad until start() takes it; null means none is ready, so the next start()
     * must load first.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /** Set by start() while no video is ready, so the one being loaded plays on arrival. */
    private boolean mShowWhenLoaded = false;

    public interface GiftRainListener {
        void onVideoComplete();

        void onAdClose();

        void onVideoError();
    }

    public PangolinIncentiveVideo(Activity activity, String codeId, int orientation, GiftRainListener listener) {
        mContext = activity;
        mCodeId = codeId;
        mOrientation = orientation;
        mListener = listener;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public void loadAd(String codeId, int orientation) {
        // Stored so that a later start() with no ready ad reloads this same slot.
        mCodeId = codeId;
        mOrientation = orientation;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.d("PangolinIncentiveVideo", code + " " + message);
                // A failed preload with no pending start() is only logged; the listener hears of
                // it only when a caller is waiting to play.
                if (mShowWhenLoaded) {
                    mShowWhenLoaded = false;
                    mListener.onVideoError();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // The listener is attached before any show, so completion, close and error for
                // this ad reach mListener.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.d("PangolinIncentiveVideo", "onAdShow");
                    }

                    @Override
                    public void onVideoComplete() {
                        mListener.onVideoComplete();
                    }

                    @Override
                    public void onAdClose() {
                        mListener.onAdClose();
                    }

                    @Override
                    public void onVideoError() {
                        mListener.onVideoError();
                    }
                });
                if (mShowWhenLoaded) {
                    mShowWhenLoaded = false;
                    start();
                }
            }
        });
    }

    public void start() {
        if (mttRewardVideoAd == null) {
            mShowWhenLoaded = true;
            loadAd(mCodeId, mOrientation);
            return;
        }
        TTRewardVideoAd ad = mttRewardVideoAd;
        // Cleared before showing so the same ad is never shown twice; the next start() loads a
        // fresh one.
        mttRewardVideoAd = null;
        ad.showRewardVideoAd(mContext);
    }
}
