/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry here serves:
 * a view that shows the items of its adapter on a turning wheel, the current one in the middle
 * between two lines. Dragging turns it by whole items, a tap on an item above or below brings
 * that item to the middle; when it comes to rest on a new item the listener is told.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mTextSize;
    private float mLineSpacing = 1.6f;
    private int mTextXOffset;
    private float mDownY;
    private float mDrag;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(mCurrentItem);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /** Puts the item in the middle; the listener is told only when the user turns the wheel. */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            mCurrentItem = 0;
        } else if (mCyclic) {
            mCurrentItem = ((index % count) + count) % count;
        } else {
            mCurrentItem = Math.max(0, Math.min(count - 1, index));
        }
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Whether turning past the last item comes back to the first. */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** A unit drawn after the items. */
    public void setLabel(String label) {
        mLabel = label;
    }

    /** true: the label only after the middle item; false: after every item. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    /** The items' text size in sp. */
    public void setTextSize(float size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
    }

    /** An item's height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
        requestLayout();
    }

    /** Moves the text sideways by this many pixels. */
    public void setTextXOffset(int offset) {
        mTextXOffset = offset;
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mTextSize * mLineSpacing;
    }

    private String text(int index) {
        Object item = mAdapter.getItem(index);
        return item instanceof Integer ? String.format("%02d", item) : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        float height = itemHeight();
        mPaint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        canvas.drawLine(0, center - height / 2, getWidth(), center - height / 2, mPaint);
        canvas.drawLine(0, center + height / 2, getWidth(), center + height / 2, mPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = center + i * height + mDrag;
            boolean middle = Math.abs(y - center) < height / 2;
            String text = text(index) + (mLabel != null && (middle || !mCenterLabel) ? mLabel : "");
            mPaint.setColor(middle ? Color.rgb(0x2a, 0x2a, 0x2a) : Color.rgb(0xa8, 0xa8, 0xa8));
            canvas.drawText(text, getWidth() / 2f + mTextXOffset, y + mTextSize / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDrag = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getY() - mDownY;
                int steps;
                if (Math.abs(moved) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    steps = Math.round(-moved / itemHeight());
                }
                mDrag = 0;
                int before = mCurrentItem;
                setCurrentItem(mCurrentItem + steps);
                if (mCurrentItem != before && mListener != null) {
                    mListener.onItemSelected(mCurrentItem);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
