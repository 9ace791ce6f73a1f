/*
 * Links WeightFragment's annotated fields and its click method to views in an inflated layout, and
 * later removes that link. The constructor finds each required view in source and stores it in the
 * fragment's field. For the seven clickable views it also keeps its own reference and installs a
 * listener that forwards to OnClick. unbind may run only once: it clears the fragment fields,
 * removes every listener and drops the references, and a second call throws.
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
import com.github.mikephil.charting.charts.LineChart;

public class WeightFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which uses null to detect a second call.
   */
  private WeightFragment target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener.
   */
  private View view7f0903a4;

  private View view7f0903a5;

  private View view7f0903a6;

  private View view7f0903a7;

  private View view7f0903c2;

  private View view7f0903c3;

  private View view7f0901a8;

  @UiThread
  public WeightFragment_ViewBinding(final WeightFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source and use the quoted text in the
    // error message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart_two, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.step_sa, "field 'step_sa' and method 'OnClick'");
    target.step_sa = Utils.castView(view, R.id.step_sa, "field 'step_sa'", TextView.class);
    view7f0903a4 = view;
    // The debouncing listener filters repeated clicks that come in quick succession, then passes
    // the view to OnClick, which acts on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_sb, "field 'step_sb' and method 'OnClick'");
    target.step_sb = Utils.castView(view, R.id.step_sb, "field 'step_sb'", TextView.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_sc, "field 'step_sc' and method 'OnClick'");
    target.step_sc = Utils.castView(view, R.id.step_sc, "field 'step_sc'", TextView.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_sd, "field 'step_sd' and method 'OnClick'");
    target.step_sd = Utils.castView(view, R.id.step_sd, "field 'step_sd'", TextView.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.average_tv = Utils.findRequiredViewAsType(source, R.id.average_tv, "field 'average_tv'", TextView.class);
    target.aggregate_tv = Utils.findRequiredViewAsType(source, R.id.aggregate_tv, "field 'aggregate_tv'", TextView.class);
    target.weight_ibmi = Utils.findRequiredViewAsType(source, R.id.weight_ibmi, "field 'weight_ibmi'", TextView.class);
    // target_weight, target_weight2 and his_tv have no fragment fields; only their views are kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.target_weight, "method 'OnClick'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.target_weight2, "method 'OnClick'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.his_tv, "method 'OnClick'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared so the fragment holds no views after unbind.
    target.lineChart = null;
    target.step_sa = null;
    target.step_sb = null;
    target.step_sc = null;
    target.step_sd = null;
    target.average_tv = null;
    target.aggregate_tv = null;
    target.weight_ibmi = null;

    // Removing the listeners means the views no longer point back to the fragment through this
    // binding.
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
