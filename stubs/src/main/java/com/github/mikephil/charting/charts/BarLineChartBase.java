/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * a chart view with an x axis, a left and a right y axis, a legend and a description. It fits
 * the axes to the data it is given, draws the labels the axes' formatters give, the grid and axis
 * lines, then the data itself (drawn by BarChart or LineChart), growing in over animateXY.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Extends View directly, unlike the library, whose BarLineChartBase extends Chart, a ViewGroup.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("0.#");
    protected T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    /** The drawing area inside the labels. */
    protected final RectF mContent = new RectF();
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /** How far the data reaches beyond its first and last x (half a bar for bars). */
    protected abstract float xSpace();

    protected abstract void drawData(Canvas canvas);

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Fits the axes to the data again and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null && mData.getEntryCount() > 0) {
            xMin = mData.getXMin() - xSpace();
            xMax = mData.getXMax() + xSpace();
            if (xMax == xMin) {
                xMin -= 0.5f;
                xMax += 0.5f;
            }
            // Both y axes take the range fitted here, and in onDraw both take the label values
            // from the left axis. In the library, each y axis fits its own range to the data sets
            // that depend on it.
            float[] y = mAxisLeft.range(mData.getYMin(), mData.getYMax());
            yMin = y[0];
            yMax = y[1];
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The description is kept but onDraw never draws it. The library draws an enabled
     * description's text in a corner of the chart.
     */
    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** The stand-in takes no touches: nothing is selected, zoomed or scaled. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Lets the data grow in: along x over durationX ms, up from the bottom over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f).setDuration(durationX);
        x.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f).setDuration(durationY);
        y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        x.start();
        y.start();
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    /** The screen x of an x value. */
    protected float px(float x) {
        return mContent.left + (x - xMin) / (xMax - xMin) * mContent.width();
    }

    /** The screen y of a y value, kept inside the drawing area. */
    protected float py(float y) {
        float at = mContent.bottom - (y - yMin) / (yMax - yMin) * mContent.height();
        return Math.max(mContent.top, Math.min(mContent.bottom, at));
    }

    /** The y that bars and fills start from: 0, or the axis minimum above it. */
    protected float baseY() {
        return Math.max(0, yMin);
    }

    protected void drawValue(Canvas canvas, IDataSet<?> set, float value, float x, float y) {
        if (set.isDrawValuesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(VALUE_FORMAT.format(value), x, y - dp(4), mPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(10));
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float lineHeight = mPaint.getFontSpacing();
        List<Float> yValues = mAxisLeft.labelValues(yMin, yMax);
        List<Float> xValues = mXAxis.labelValues(xMin, xMax);
        mContent.set(getPaddingLeft() + dp(5), getPaddingTop() + dp(10),
                getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5));
        mContent.left += outsideLabelWidth(mAxisLeft, yValues);
        mContent.right -= outsideLabelWidth(mAxisRight, yValues);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        if (xLabels) {
            float half = 0;
            for (float v : xValues) {
                half = Math.max(half, mPaint.measureText(mXAxis.getFormattedLabel(v)) / 2);
            }
            mContent.left = Math.max(mContent.left, getPaddingLeft() + half);
            mContent.right = Math.min(mContent.right, getWidth() - getPaddingRight() - half);
        }
        if (xLabels && mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            mContent.top += lineHeight + dp(4);
        } else if (xLabels) {
            mContent.bottom -= lineHeight + dp(4);
        }
        if (mLegend.isEnabled()) {
            mContent.bottom -= lineHeight + dp(6);
        }

        mPaint.setStrokeWidth(dp(1));
        for (float v : xValues) {
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
            }
            if (xLabels) {
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextAlign(Paint.Align.CENTER);
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top - dp(4) : mContent.bottom + dp(4) + lineHeight;
                canvas.drawText(mXAxis.getFormattedLabel(v), px(v), y, mPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, yValues, true);
        drawYAxis(canvas, mAxisRight, yValues, false);
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
        if (mLegend.isEnabled()) {
            float x = mContent.left;
            float y = getHeight() - getPaddingBottom() - dp(5);
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (IDataSet<?> set : mData.getDataSets()) {
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - dp(8), x + dp(8), y, mPaint);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x + dp(12), y, mPaint);
                x += dp(24) + mPaint.measureText(set.getLabel() == null ? "" : set.getLabel());
            }
        }
        drawData(canvas);
    }

    private float outsideLabelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0;
        }
        float width = 0;
        for (float v : values) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(6);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float edge = left ? mContent.left : mContent.right;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left == outside ? edge - dp(3) : edge + dp(3);
        for (float v : values) {
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, py(v), mContent.right, py(v), mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                canvas.drawText(axis.getFormattedLabel(v), labelX, py(v) + mPaint.getTextSize() / 3, mPaint);
            }
        }
        mPaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(edge, mContent.top, edge, mContent.bottom, mPaint);
    }
}
