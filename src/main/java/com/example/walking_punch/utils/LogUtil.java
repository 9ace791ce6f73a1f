/*
 * Thin wrappers over android.util.Log. A null message is logged as the text "null", and i(msg)
 * logs under the tag walking_punch.
 */
package com.example.walking_punch.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i("walking_punch", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
