/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * a y axis (left or right), its labels outside or inside the chart, and the room left above the
 * highest value (in percent of the range).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /** The range the axis shows for data from min to max. */
    public float[] range(float dataMin, float dataMax) {
        float min = mAxisMinimum != null ? mAxisMinimum : dataMin;
        float max = Math.max(dataMax, min);
        float span = max - min;
        if (span == 0) {
            max += 1;
            span = 1;
        }
        if (mAxisMinimum == null) {
            min -= span * mSpaceBottom / 100f;
        }
        return new float[]{min, max + span * mSpaceTop / 100f};
    }
}
