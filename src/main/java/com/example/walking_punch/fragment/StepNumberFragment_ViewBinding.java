/*
 * Connects StepNumberFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's field. It also attaches click listeners to the
 * four tab views that forward to the fragment's OnClick. It keeps its own references to those
 * views so that unbind can detach the listeners after clearing the fragment's fields.
 */
package com.example.walking_punch.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.github.mikephil.charting.charts.BarChart;

public class StepNumberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind detects that.
   */
  private StepNumberFragment target;

  /**
   * Kept here so that unbind can still remove the listeners after it has nulled the fragment's
   * matching fields.
   */
  private View stepSaClickView;
  private View stepSbClickView;
  private View stepScClickView;
  private View stepSdClickView;

  @UiThread
  public StepNumberFragment_ViewBinding(StepNumberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and this description names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.step_sa, "field 'step_sa' and method 'OnClick'");
    target.step_sa = Utils.castView(view, R.id.step_sa, "field 'step_sa'", TextView.class);
    stepSaClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. It passes the clicked view on to OnClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_sb, "field 'step_sb' and method 'OnClick'");
    target.step_sb = Utils.castView(view, R.id.step_sb, "field 'step_sb'", TextView.class);
    stepSbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_sc, "field 'step_sc' and method 'OnClick'");
    target.step_sc = Utils.castView(view, R.id.step_sc, "field 'step_sc'", TextView.class);
    stepScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_sd, "field 'step_sd' and method 'OnClick'");
    target.step_sd = Utils.castView(view, R.id.step_sd, "field 'step_sd'", TextView.class);
    stepSdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.average_tv = Utils.findRequiredViewAsType(source, R.id.average_tv, "field 'average_tv'", TextView.class);
    target.aggregate_tv = Utils.findRequiredViewAsType(source, R.id.aggregate_tv, "field 'aggregate_tv'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.chart_one, "field 'mBarChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepNumberFragment target = this.target;
    // A second call throws instead of working on state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null, so any use of them after unbind fails.
    target.step_sa = null;
    target.step_sb = null;
    target.step_sc = null;
    target.step_sd = null;
    target.average_tv = null;
    target.aggregate_tv = null;
    target.mBarChart = null;

    // Removing the listeners stops these views from holding a reference back to the fragment.
    stepSaClickView.setOnClickListener(null);
    stepSaClickView = null;
    stepSbClickView.setOnClickListener(null);
    stepSbClickView = null;
    stepScClickView.setOnClickListener(null);
    stepScClickView = null;
    stepSdClickView.setOnClickListener(null);
    stepSdClickView = null;
  }
}
