/*
 * Connects RemindSettingActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * target. The switch, the type row and the back button each get a debouncing listener that
 * forwards to target.OnClick. unbind reverses this once: it nulls the fields, detaches the three
 * listeners and refuses a second call.
 */
package com.example.walking_punch.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.example.walking_punch.view.ViewPagerSlide;

/**
 * 喝水提醒
 */
public class RemindSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RemindSettingActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners: view7f090337 holds the type row,
   * view7f090335 the switch and view7f0903fb the back button.
   */
  private View view7f090337;

  private View view7f090335;

  private View view7f0903fb;

  @UiThread
  public RemindSettingActivity_ViewBinding(RemindSettingActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSettingActivity_ViewBinding(final RemindSettingActivity target, View source) {
    this.target = target;

    View view;
    target.viewPagerSlide = Utils.findRequiredViewAsType(source, R.id.remind_viewapger, "field 'viewPagerSlide'", ViewPagerSlide.class);
    // Looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.remind_switch, "field 'remind_switch' and method 'OnClick'");
    target.remind_switch = Utils.castView(view, R.id.remind_switch, "field 'remind_switch'", ImageView.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_type_layout, "field 'mTypeLayout' and method 'OnClick'");
    target.mTypeLayout = Utils.castView(view, R.id.remind_type_layout, "field 'mTypeLayout'", LinearLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.remind_timing = Utils.findRequiredViewAsType(source, R.id.remind_timing, "field 'remind_timing'", TextView.class);
    target.remind_interval = Utils.findRequiredViewAsType(source, R.id.remind_interval, "field 'remind_interval'", TextView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    // The back button gets click routing only, with no field on the target.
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
    RemindSettingActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerSlide = null;
    target.remind_switch = null;
    target.mTypeLayout = null;
    target.remind_timing = null;
    target.remind_interval = null;
    target.title_tv_title = null;

    // Each listener captures the activity, so removing it and dropping the view reference lets the
    // views stop pointing back at it.
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
