/*
 * Stand-in for the Tencent ad SDK (the QQ union): what a banner reports.
 */
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    void onADReceive();
}
