/*
 * Reads and writes a few values in the app's private preference file walking_punch. Writes use
 * apply, so they are saved in the background while later reads already see the new value.
 */
package com.example.walking_punch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.walking_punch.base.MyApplication;

public class SharedPreferenceHelper {
    private static final String NAME = "walking_punch";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveUserID(Context context, String userId) {
        prefs(context).edit().putString("userId", userId).apply();
    }

    public static String getUerID(Context context) {
        // Returns "" rather than null when no user id has been saved, so callers get an empty id
        // before login.
        return prefs(context).getString("userId", "");
    }

    /** 1 once the consent dialog has been accepted (or is not asked on this channel). */
    public static void saveDialog(Context context, int flag) {
        prefs(context).edit().putInt("dialog", flag).apply();
    }

    /**
     * Uses the application instance, so callers need no context. It returns 0 until saveDialog has
     * stored a value.
     */
    public static int getDialog() {
        return prefs(MyApplication.getInstance()).getInt("dialog", 0);
    }
}
