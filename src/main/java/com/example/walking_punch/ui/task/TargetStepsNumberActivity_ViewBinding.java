/*
 * Binds TargetStepsNumberActivity's wheel, title, steps and button fields to views by id and
 * routes clicks on three views to its OnClick; unbind clears all of it once and throws if called
 * again.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.example.walking_punch.R;

public class TargetStepsNumberActivity_ViewBinding implements Unbinder {
  private TargetStepsNumberActivity target;

  private View view7f0903ff;

  private View view7f090085;

  private View view7f0903fb;

  @UiThread
  public TargetStepsNumberActivity_ViewBinding(TargetStepsNumberActivity target) {
    // Searches from the activity window's decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetStepsNumberActivity_ViewBinding(final TargetStepsNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelView'", WheelView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.title_layout_right = Utils.findRequiredViewAsType(source, R.id.title_layout_right, "field 'title_layout_right'", RelativeLayout.class);
    // title_tv_right is both a field and a click source: the view is found once, type-checked by
    // castView into the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'title_tv_right' and method 'OnClick'");
    target.title_tv_right = Utils.castView(view, R.id.title_tv_right, "field 'title_tv_right'", TextView.class);
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    // bing_phone is bound the same way as title_tv_right, as a field and a click source.
    view = Utils.findRequiredView(source, R.id.bing_phone, "field 'bing_phone' and method 'OnClick'");
    target.bing_phone = Utils.castView(view, R.id.bing_phone, "field 'bing_phone'", TextView.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back layout only gets a listener and has no field in the activity.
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
    TargetStepsNumberActivity target = this.target;
    // A second unbind throws here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
    target.mTitle = null;
    target.title_layout_right = null;
    target.title_tv_right = null;
    target.steps = null;
    target.bing_phone = null;

    // Detaches the three listeners so these views no longer call into the activity.
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
