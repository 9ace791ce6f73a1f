/*
 * Binds TargetCardActivity's clock button, two images and title to their layout views. Clicks on
 * the clock button and the back button reach target.OnClick through debouncing listeners. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.example.walking_punch.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class TargetCardActivity_ViewBinding implements Unbinder {
  private TargetCardActivity target;

  /**
   * The two clickable views are held only so unbind can detach their listeners: view7f0903c0 is
   * the clock button and view7f0903fb is the back button.
   */
  private View view7f0903fb;

  private View view7f0903c0;

  @UiThread
  public TargetCardActivity_ViewBinding(TargetCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetCardActivity_ViewBinding(final TargetCardActivity target, View source) {
    this.target = target;

    View view;
    // The clock button is both the mClockTv field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.target_clock_btn, "field 'mClockTv' and method 'OnClick'");
    target.mClockTv = Utils.castView(view, R.id.target_clock_btn, "field 'mClockTv'", TextView.class);
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mAllIv = Utils.findRequiredViewAsType(source, R.id.target_all_iv, "field 'mAllIv'", ImageView.class);
    target.mCenterIv = Utils.findRequiredViewAsType(source, R.id.target_center_iv, "field 'mCenterIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // The back button is bound for clicks only and is never stored on the target.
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
    TargetCardActivity target = this.target;
    // A null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockTv = null;
    target.mAllIv = null;
    target.mCenterIv = null;
    target.mTitle = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
