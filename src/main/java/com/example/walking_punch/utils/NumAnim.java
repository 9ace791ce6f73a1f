package com.example.walking_punch.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumAnim {
    /**
     * Counts the text view up from 0 to the number over the duration, with the given number of
     * decimals; it ends on the number itself.
     */
    public static void startAnim(final TextView textView, float number, long duration, final int decimals) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(format((Float) animation.getAnimatedValue(), decimals));
            }
        });
        textView.setText(format(0, decimals));
        animator.start();
    }

    static String format(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
