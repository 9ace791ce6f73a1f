/*
 * Stand-in for the Tencent ad SDK (the QQ union): what a reward video reports.
 */
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onVideoComplete();

    void onADClose();
}
