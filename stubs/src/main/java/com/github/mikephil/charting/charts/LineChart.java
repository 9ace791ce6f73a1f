/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * a chart of lines through the points of each data set, a circle on each point.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float y = py(baseY() + (e.getY() - baseY()) * mPhaseY);
                if (i == 0) {
                    path.moveTo(px(e.getX()), y);
                } else {
                    path.lineTo(px(e.getX()), y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(baseY() + (e.getY() - baseY()) * mPhaseY);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white and half the circle's radius. The library takes the
                    // set's own hole colour and hole radius.
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mPaint);
                }
                drawValue(canvas, set, e.getY(), x, y - dp(set.getCircleRadius()));
            }
        }
    }
}
