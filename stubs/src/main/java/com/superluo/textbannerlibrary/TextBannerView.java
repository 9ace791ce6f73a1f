/*
 * Stand-in for TextBannerView (com.superluo.textbannerlibrary), which no registry serves: a
 * one-line view that shows the lines it is given one after another, every three seconds while
 * started.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** The lines, at the start. */
    public void setDatas(List<String> datas) {
        setDatasWithDrawableIcon(datas, null, 0, Gravity.START);
    }

    /** The lines, placed by the gravity given (Gravity constants). */
    public void setDatasWithDrawableIcon(List<String> datas, int gravity) {
        setDatasWithDrawableIcon(datas, null, 0, gravity);
    }

    /** The lines, each with the icon (size in dp) on the side the gravity names (Gravity constants). */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable icon, int size, int gravity) {
        removeAllViews();
        for (String line : datas) {
            TextView view = new TextView(getContext());
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER_VERTICAL | gravity);
            view.setText(line);
            if (icon != null) {
                Drawable copy = icon.getConstantState().newDrawable().mutate();
                int px = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
                copy.setBounds(0, 0, px, px);
                view.setCompoundDrawablePadding(px / 2);
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                    view.setCompoundDrawables(null, null, copy, null);
                } else {
                    view.setCompoundDrawables(copy, null, null, null);
                }
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void startViewAnimator() {
        startFlipping();
    }

    public void stopViewAnimator() {
        stopFlipping();
    }
}
