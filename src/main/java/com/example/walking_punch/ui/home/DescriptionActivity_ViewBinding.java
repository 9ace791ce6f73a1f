/*
 * Binds four TextViews of the description screen to DescriptionActivity fields and sends taps on
 * the back area to target.OnClick through a debouncing listener; unbind clears all of it and may
 * run only once.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  private View view7f0903fb;

  /**
   * Looks views up from the decor view, so the content view has to be set first or the required
   * lookups throw IllegalStateException.
   */
  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.integral_or_gold = Utils.findRequiredViewAsType(source, R.id.integral_or_gold, "field 'integral_or_gold'", TextView.class);
    target.my_int = Utils.findRequiredViewAsType(source, R.id.my_int, "field 'my_int'", TextView.class);
    target.third_step = Utils.findRequiredViewAsType(source, R.id.third_step, "field 'third_step'", TextView.class);
    // title_layout_back has no field of its own; the reference is kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls target before the fields so a repeat call fails at once. It then releases the views and
   * the listener that captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.integral_or_gold = null;
    target.my_int = null;
    target.third_step = null;

    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
