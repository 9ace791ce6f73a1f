package com.example.walking_punch.utils;

import android.os.SystemClock;

public class Utils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * true when the tap may go ahead: no tap went ahead in the last half second.
     */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
