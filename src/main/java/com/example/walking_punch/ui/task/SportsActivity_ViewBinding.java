/*
 * Connects SportsActivity's annotated fields and its click handler to views in a layout tree, and
 * undoes this in unbind. The constructor looks up each view by id, stores the single views
 * directly and groups the gold slots, coin texts and timer texts into three-element lists in slot
 * order. Six views get a debouncing listener that forwards to target.OnClick. Each of these views
 * is kept in its own field so that unbind can detach the listener. unbind works once; a second
 * call throws.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class SportsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private SportsActivity target;

  /**
   * This and the five fields below hold the six clickable views, from gold_layout_1 to
   * title_layout, so their listeners can be removed later.
   */
  private View view7f090196;

  private View view7f090197;

  private View view7f090198;

  private View view7f09038a;

  private View view7f090388;

  private View view7f0903fa;

  @UiThread
  public SportsActivity_ViewBinding(SportsActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsActivity_ViewBinding(final SportsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.sports_sex_iv, "field 'gifImageView'", ImageView.class);
    target.gifImageView2 = Utils.findRequiredViewAsType(source, R.id.sports_sex_iv2, "field 'gifImageView2'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sports_recycler, "field 'recyclerView'", RecyclerView.class);
    target.sports_calorie_tv = Utils.findRequiredViewAsType(source, R.id.sports_calorie_tv, "field 'sports_calorie_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gold_layout_1, "method 'OnClick'");
    view7f090196 = view;
    // The debouncing listener keeps rapid repeated taps from each reaching OnClick; all six views
    // share the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_layout_2, "method 'OnClick'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_layout_3, "method 'OnClick'");
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sports_rule, "method 'OnClick'");
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sports_invite_friends, "method 'OnClick'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'OnClick'");
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The gold layouts are looked up again here for the list; order 1, 2, 3 gives the index i that
    // newDatas uses for goldLayouts, goldCoins and mTimes.
    target.goldLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_layout_1, "field 'goldLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.gold_layout_2, "field 'goldLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.gold_layout_3, "field 'goldLayouts'", RelativeLayout.class));
    target.goldCoins = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'goldCoins'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_2, "field 'goldCoins'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_3, "field 'goldCoins'", TextView.class));
    target.mTimes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_time_1, "field 'mTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_time_2, "field 'mTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.gold_time_3, "field 'mTimes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.gifImageView = null;
    target.gifImageView2 = null;
    target.time = null;
    target.recyclerView = null;
    target.sports_calorie_tv = null;
    target.goldLayouts = null;
    target.goldCoins = null;
    target.mTimes = null;

    // Removing each listener stops the views from calling into the activity; the field is cleared
    // afterwards.
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
