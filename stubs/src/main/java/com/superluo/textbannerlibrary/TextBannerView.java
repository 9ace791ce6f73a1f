/*
 * Stand-in for TextBannerView (com.superluo.textbannerlibrary), which no registry serves: shows
 * its lines one at a time, moving to the next every three seconds while started.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends TextView {
    private static final long INTERVAL = 3000;
    private List<String> datas = new ArrayList<>();
    private int index;
    private boolean started;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) {
                index = (index + 1) % datas.size();
                setText(datas.get(index));
            }
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
    }

    public void setDatas(List<String> datas) {
        this.datas = datas == null ? new ArrayList<String>() : datas;
        index = 0;
        setText(this.datas.isEmpty() ? "" : this.datas.get(0));
    }

    public void startViewAnimator() {
        if (!started) {
            started = true;
            postDelayed(next, INTERVAL);
        }
    }

    public void stopViewAnimator() {
        started = false;
        removeCallbacks(next);
    }
}
