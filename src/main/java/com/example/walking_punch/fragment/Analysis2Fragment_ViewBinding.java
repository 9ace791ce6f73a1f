/*
 * Binds the fragment's view fields to views found under a given root and later releases them. The
 * constructor looks up each id, requires the view to exist with the expected type, and assigns it
 * to the target's field. unbind nulls every one of those fields and can run only once per binding.
 */
package com.example.walking_punch.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class Analysis2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private Analysis2Fragment target;

  @UiThread
  public Analysis2Fragment_ViewBinding(Analysis2Fragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this throw, and the quoted field text is used
    // in the error message.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.chart_one, "field 'mBarChart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart_two, "field 'lineChart'", LineChart.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.mStartDay = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mStartDay'", TextView.class);
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.stepTextView, "field 'stepTextView'", TextView.class);
    target.home_mileage = Utils.findRequiredViewAsType(source, R.id.home_mileage, "field 'home_mileage'", TextView.class);
    target.mHomeHour = Utils.findRequiredViewAsType(source, R.id.home_hour, "field 'mHomeHour'", TextView.class);
    target.home_minute = Utils.findRequiredViewAsType(source, R.id.home_minute, "field 'home_minute'", TextView.class);
    target.home_kilocalorie = Utils.findRequiredViewAsType(source, R.id.home_kilocalorie, "field 'home_kilocalorie'", TextView.class);
    target.chart_one_tip = Utils.findRequiredViewAsType(source, R.id.chart_one_tip, "field 'chart_one_tip'", TextView.class);
    target.chart_two_kg = Utils.findRequiredViewAsType(source, R.id.chart_two_kg, "field 'chart_two_kg'", TextView.class);
    target.ibmi = Utils.findRequiredViewAsType(source, R.id.ibmi, "field 'ibmi'", TextView.class);
    // All three lookups are required, so none is null and the list keeps the declared order,
    // matching the row index used in the fragment.
    target.mStep = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView_step, "field 'mStep'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_step1, "field 'mStep'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_step2, "field 'mStep'", TextView.class));
    target.mTimes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView13, "field 'mTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_time_2, "field 'mTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView_time_3, "field 'mTimes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Analysis2Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment no longer holds these views, so code that touches them later
    // gets null.
    target.mBarChart = null;
    target.lineChart = null;
    target.textView2 = null;
    target.mStartDay = null;
    target.stepTextView = null;
    target.home_mileage = null;
    target.mHomeHour = null;
    target.home_minute = null;
    target.home_kilocalorie = null;
    target.chart_one_tip = null;
    target.chart_two_kg = null;
    target.ibmi = null;
    target.mStep = null;
    target.mTimes = null;
  }
}
