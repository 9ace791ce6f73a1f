/*
 * Toast helper that posts each toast to the main looper, made with the application context.
 */
package com.example.walking_punch.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.walking_punch.base.MyApplication;

/**
 * Shows a short toast; safe to call from any thread.
 */
public class ToastUtil {
    public static void showTip(String msg) {
        showTip(MyApplication.getInstance(), msg);
    }

    public static void showTip(final Context context, final String msg) {
        // Null or empty messages show no toast at all.
        if (msg == null || msg.isEmpty()) {
            return;
        }
        // A new Handler on the main looper lets background threads call this, and the toast
        // appears on the next main-loop pass.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
