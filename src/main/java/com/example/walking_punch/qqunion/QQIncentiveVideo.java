package com.example.walking_punch.qqunion;

import android.app.Activity;

import com.example.walking_punch.utils.LogUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * A QQ union reward video. loadAD fetches one ahead; start() plays it (fetching first if none is
 * ready) and hands its completion and close to the listener. Each video plays once.
 */
public class QQIncentiveVideo implements RewardVideoADListener {
    private final RewardVideoAD rewardVideoAD;
    private final GiftRainListener mListener;
    private boolean adLoaded = false;
    /** Set by start() while no video is ready, so the one being loaded plays on arrival. */
    private boolean showWhenLoaded = false;

    public interface GiftRainListener {
        void onVideoComplete();

        void onAdClose();
    }

    public QQIncentiveVideo(String posId, Activity activity, GiftRainListener listener) {
        mListener = listener;
        rewardVideoAD = new RewardVideoAD(activity, posId, this);
    }

    public void loadAD() {
        adLoaded = false;
        rewardVideoAD.loadAD();
    }

    public void start() {
        if (!adLoaded) {
            showWhenLoaded = true;
            rewardVideoAD.loadAD();
            return;
        }
        adLoaded = false;
        rewardVideoAD.showAD();
    }

    @Override
    public void onADLoad() {
        adLoaded = true;
        if (showWhenLoaded) {
            showWhenLoaded = false;
            start();
        }
    }

    @Override
    public void onADShow() {
        LogUtil.d("QQIncentiveVideo", "onADShow");
    }

    @Override
    public void onVideoComplete() {
        mListener.onVideoComplete();
    }

    @Override
    public void onADClose() {
        mListener.onAdClose();
    }
}
