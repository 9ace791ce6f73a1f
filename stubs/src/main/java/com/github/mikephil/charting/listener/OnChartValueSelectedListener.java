/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * the listener type a chart takes for value selection. The stand-in charts take no touches, so
 * nothing is ever selected.
 */
package com.github.mikephil.charting.listener;

public interface OnChartValueSelectedListener {
}
