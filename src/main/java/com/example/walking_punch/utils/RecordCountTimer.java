/*
 * Three-second countdown that draws a yellow digit into a bitmap on each tick and shows it in the
 * image view. It notifies the listener on start and on finish.
 */
package com.example.walking_punch.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.ImageView;

/**
 * The 3-2-1 before the red packet rain: shows each number in the image view for a second, then
 * reports onFinish.
 */
public class RecordCountTimer {
    private final ImageView imageView;
    private OnCountTimerListener listener;

    public interface OnCountTimerListener {
        void onFinish();

        void onStart();
    }

    public RecordCountTimer(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setOnCountTimerListener(OnCountTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        // The listener is used without a null check, so setOnCountTimerListener must be called
        // before start.
        listener.onStart();
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 2990 ms left gives
                // (2990+999)/1000 = 3, and 1990 ms gives 2.
                imageView.setImageBitmap(number((int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    /**
     * Makes a new 120×120 bitmap each call, with the digit centred at x 60 and its baseline at y
     * 96.
     */
    private static Bitmap number(int n) {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        paint.setTextSize(100);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(String.valueOf(n), 60, 96, paint);
        return bitmap;
    }
}
