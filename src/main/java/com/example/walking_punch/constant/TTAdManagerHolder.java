package com.example.walking_punch.constant;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Keeps the Pangolin ad manager, initialised by the application.
 */
public class TTAdManagerHolder {
    private static TTAdManager manager;

    public static void init(Context context) {
        manager = TTAdSdk.init(context);
    }

    public static TTAdManager get() {
        return manager;
    }
}
