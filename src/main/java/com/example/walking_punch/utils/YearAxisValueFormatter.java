package com.example.walking_punch.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X-axis labels of the analysis charts: x is an index into the labels; a label that lacks the
 * axis's unit gets it. Past either end of the list there is no label.
 */
public class YearAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> labels;
    private final String unit;

    public YearAxisValueFormatter(List<String> labels, String unit) {
        this.labels = labels;
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= labels.size()) {
            return "";
        }
        String label = labels.get(index);
        return label.endsWith(unit) ? label : label + unit;
    }
}
