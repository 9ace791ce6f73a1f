/*
 * Stand-in for the ByteDance (Pangolin) ad SDK, which no registry serves: a plain ad service that
 * serves blank ads and reports the callbacks an ad in normal use reports.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
