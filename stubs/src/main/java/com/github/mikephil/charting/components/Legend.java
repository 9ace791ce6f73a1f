/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * the legend under a chart (a colour square and the label of each data set), drawn while enabled.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
