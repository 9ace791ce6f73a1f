/*
 * Supplies device identity strings: the Android id, or a generated id kept in the preference file
 * device, and the model name.
 */
package com.example.walking_punch.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class SystemUtil {
    /**
     * The device's Android id; where it has none, an id made once and kept.
     */
    public static String getOnlyOneId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = prefs.getString("id", null);
        if (id == null) {
            // A random UUID without its dashes, 32 hex characters, stored so later calls return
            // the same value while the app's preferences last.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
