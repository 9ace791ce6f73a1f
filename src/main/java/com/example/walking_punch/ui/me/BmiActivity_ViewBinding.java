/*
 * Connects eight of BmiActivity's text views to its fields and sends clicks from six views to its
 * single OnClick method. Those six are step_number_number_tv, which is also a field, and the back,
 * sex, age, weight and height areas. Since step_number_number_tv is both a field and a click
 * target, one lookup serves both. unbind clears the fields, detaches all six listeners and throws
 * if called again.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class BmiActivity_ViewBinding implements Unbinder {
  private BmiActivity target;

  /**
   * One field per clickable view, so unbind can detach each listener.
   */
  private View view7f0903bb;

  private View view7f0901bb;

  private View view7f090340;

  private View view7f090041;

  private View view7f090407;

  private View view7f090150;

  @UiThread
  public BmiActivity_ViewBinding(BmiActivity target) {
    // Binds against the decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmiActivity_ViewBinding(final BmiActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // mSex is read from the view whose id is cache_number_tv.
    target.mSex = Utils.findRequiredViewAsType(source, R.id.cache_number_tv, "field 'mSex'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age_number_tv, "field 'mAge'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.height_number_tv, "field 'mHeight'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.weight_number_tv, "field 'mWeight'", TextView.class);
    target.mBmi = Utils.findRequiredViewAsType(source, R.id.bmi_number_tv, "field 'mBmi'", TextView.class);
    // Each typed lookup throws if the id is missing from the layout or names a view of another
    // type.
    target.bmi_state_tv = Utils.findRequiredViewAsType(source, R.id.bmi_state_tv, "field 'bmi_state_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step_number_number_tv, "field 'step_number_number_tv' and method 'OnClick'");
    target.step_number_number_tv = Utils.castView(view, R.id.step_number_number_tv, "field 'step_number_number_tv'", TextView.class);
    view7f0903bb = view;
    // Clicks pass through the debouncing listener, which ignores clicks that arrive too close
    // together, and then reach OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The sex, age, weight and height areas are bound only for clicks. No activity field holds
    // them, so OnClick must match them by view id.
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'OnClick'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_layout, "method 'OnClick'");
    view7f090041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_layout, "method 'OnClick'");
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_layout, "method 'OnClick'");
    view7f090150 = view;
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
    BmiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail on the null check.
    this.target = null;

    target.mTitle = null;
    target.mSex = null;
    target.mAge = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mBmi = null;
    target.bmi_state_tv = null;
    target.step_number_number_tv = null;

    // Each held view loses its listener, and then the reference is dropped.
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f090041.setOnClickListener(null);
    view7f090041 = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
