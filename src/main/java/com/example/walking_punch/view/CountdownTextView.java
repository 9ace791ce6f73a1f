package com.example.walking_punch.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The clock-in button while the clock-in window is still ahead: counts the seconds down under a
 * label, and says the clock-in is open when they run out.
 */
public class CountdownTextView extends AppCompatTextView {
    private CountDownTimer timer;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the label and the seconds left (HH:mm:ss) each second, from seconds down to 0.
     */
    public void start(final String label, int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                long left = (l + 999) / 1000;
                setText(label + "\n" + String.format("%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
            }

            @Override
            public void onFinish() {
                setText("立即打卡");
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
