/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * what both axes have: labels, grid lines, the axis line, how many labels and how far apart,
 * the label formatter and a fixed minimum.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("0.##");
    boolean mDrawLabels = true;
    boolean mDrawGridLines = true;
    int mGridColor = Color.GRAY;
    int mAxisLineColor = Color.GRAY;
    int mLabelCount = 6;
    boolean mForceLabels;
    float mGranularity;
    IAxisValueFormatter mFormatter;
    Float mAxisMinimum;

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    /** force: exactly count labels, evenly spread; otherwise about count labels on round values. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** The label drawn for a value: the formatter's, else the value itself. */
    public String getFormattedLabel(float value) {
        return mFormatter != null ? mFormatter.getFormattedValue(value, this) : DEFAULT_FORMAT.format(value);
    }

    /** The values that get a label between min and max. */
    public List<Float> labelValues(float min, float max) {
        List<Float> values = new ArrayList<>();
        if (mLabelCount < 1 || max < min) {
            return values;
        }
        if (mForceLabels) {
            float step = mLabelCount == 1 ? 0 : (max - min) / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                values.add(min + step * i);
            }
            return values;
        }
        double interval = (max - min) / mLabelCount;
        if (interval <= 0) {
            values.add(min);
            return values;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double digit = Math.ceil(interval / magnitude - 1e-9);
        interval = Math.max((digit > 5 ? 10 : digit) * magnitude, mGranularity);
        for (double v = Math.ceil(min / interval - 1e-9) * interval; v <= max + 1e-6; v += interval) {
            values.add((float) (v + 0.0));
        }
        return values;
    }
}
