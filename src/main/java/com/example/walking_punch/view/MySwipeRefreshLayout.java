/*
 * Frame layout that drags its first child down when the user pulls from the top. Both
 * onInterceptTouchEvent and onTouchEvent feed every event to pull, which tracks the gesture in
 * startY and dragging and reports onDown, onRefresh or onFinishRefresh to the listener. Without a
 * listener, with pulling disabled or with no child, touches pass through unchanged.
 */
package com.example.walking_punch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A pull-down over its scrolling content: once the content is at its top, pulling it down tells
 * the listener onDown; letting go past the threshold tells onRefresh, short of it onFinishRefresh.
 * setRefreshEnabled(false) turns the pull off.
 */
public class MySwipeRefreshLayout extends FrameLayout {
    private static final float THRESHOLD_DP = 80;

    public interface OnRefreshListener {
        void onRefresh();

        void onDown();

        void onFinishRefresh();
    }

    private OnRefreshListener listener;
    private boolean mRefreshEnabled = true;
    private boolean dragging;
    private float startY;
    private final int touchSlop;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system's minimum finger travel before a move counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean refreshing) {
        mRefreshEnabled = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once pull reports a drag, the child loses the rest of the gesture and later events come
        // to onTouchEvent.
        return pull(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Claiming ACTION_DOWN when pulling is possible keeps the moves coming here even if no
        // child took the touch.
        return pull(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && mRefreshEnabled && listener != null;
    }

    /** Follows the pull; true while it is being dragged. */
    private boolean pull(MotionEvent ev) {
        if (!mRefreshEnabled || listener == null || getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        // Content moves half as far as the finger: a 300 px pull shifts it 150 px.
        float distance = (ev.getY() - startY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only after a downward move beyond the touch slop while the content
                // cannot scroll further up.
                if (!dragging && ev.getY() - startY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                    listener.onDown();
                }
                if (dragging) {
                    // Clamped at 0, so pulling back above the start point never moves the content
                    // upward.
                    content.setTranslationY(Math.max(0, distance));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    content.animate().translationY(0).start();
                    // Compares the halved distance with 80 dp: at density 3 the content must move
                    // 240 px, which means the finger must travel 480 px.
                    if (distance >= THRESHOLD_DP * getResources().getDisplayMetrics().density) {
                        listener.onRefresh();
                    } else {
                        listener.onFinishRefresh();
                    }
                    // Ends the drag and consumes the release so the child does not also treat it
                    // as a tap.
                    return true;
                }
                break;
        }
        return dragging;
    }
}
