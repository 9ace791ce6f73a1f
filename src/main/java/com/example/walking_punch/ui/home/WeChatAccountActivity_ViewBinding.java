/*
 * Wires WeChatAccountActivity's bound fields and click handlers. The constructor finds the title
 * and account views under the given root, which defaults to the window's decor view, and assigns
 * them to the activity's fields. It routes back and submit taps through debouncing listeners to
 * the activity's OnClick. unbind reverses all of this and may run only once.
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

public class WeChatAccountActivity_ViewBinding implements Unbinder {
  private WeChatAccountActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public WeChatAccountActivity_ViewBinding(WeChatAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatAccountActivity_ViewBinding(final WeChatAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message quotes the description. A layout change therefore fails at bind time rather than on
    // first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mWeChatAccountEt = Utils.findRequiredViewAsType(source, R.id.wechat_account_et, "field 'mWeChatAccountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
    submitView = view;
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
    WeChatAccountActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWeChatAccountEt = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
