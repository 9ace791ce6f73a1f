/*
 * Wires the account screen's layout into AlipayAccountActivity. The title text and two input
 * fields are stored on the activity, and taps on the back area and the submit view both go to
 * target.OnClick, which tells them apart by id. unbind undoes every assignment and listener, and
 * may run only once.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  private AlipayAccountActivity target;

  private View view7f0903fb;

  private View view7f0903b1;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity's
   * content view is set; otherwise the required lookups throw.
   */
  @UiThread
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountActivity_ViewBinding(final AlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mAlipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'mAlipayAccountEt'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'mName'", EditText.class);
    // The back and submit views are kept only for unbind, since the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared first. Removing the listeners drops their
   * captured reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlipayAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAlipayAccountEt = null;
    target.mName = null;

    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
  }
}
