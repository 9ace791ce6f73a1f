/*
 * Binds WaterClockActivity's title, recycler list, clock button, right title area, right icon and
 * titles text to the layout. Four clickable views, namely the clock button, the right title area,
 * android_water_clock and the back button, reach target.OnClick through debouncing listeners.
 * Every lookup is required, so a missing id fails during binding rather than later. unbind clears
 * the six fields, removes the four listeners and throws if run twice.
 */
package com.example.walking_punch.ui.card;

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

public class WaterClockActivity_ViewBinding implements Unbinder {
  private WaterClockActivity target;

  /**
   * Listener holders for unbind: view7f0904ef is the clock button, view7f0903fc the right title
   * area, view7f090057 the android_water_clock view and view7f0903fb the back button.
   */
  private View view7f0904ef;

  private View view7f090057;

  private View view7f0903fc;

  private View view7f0903fb;

  @UiThread
  public WaterClockActivity_ViewBinding(WaterClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterClockActivity_ViewBinding(final WaterClockActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step, since they need no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mWaterClockRecycler = Utils.findRequiredViewAsType(source, R.id.water_clock_recycler, "field 'mWaterClockRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.water_clock_btn, "field 'mWaterClock' and method 'OnClick'");
    target.mWaterClock = Utils.castView(view, R.id.water_clock_btn, "field 'mWaterClock'", TextView.class);
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The right title area is both a field and a click source. Its icon, mTitleIv, is bound
    // separately without a listener.
    view = Utils.findRequiredView(source, R.id.title_layout_right, "field 'relativeLayout' and method 'OnClick'");
    target.relativeLayout = Utils.castView(view, R.id.title_layout_right, "field 'relativeLayout'", RelativeLayout.class);
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'mTitleIv'", ImageView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.water_titles, "field 'titles'", TextView.class);
    // This view and the back button get click routing only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.android_water_clock, "method 'OnClick'");
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0903fb = view;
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
    WaterClockActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWaterClockRecycler = null;
    target.mWaterClock = null;
    target.relativeLayout = null;
    target.mTitleIv = null;
    target.titles = null;

    // Each listener captures the activity, so it is removed along with the stored view reference.
    // The order of these pairs does not matter, since each one is independent.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
