/*
 * Connects AddCodeActivity's mTitle, codeEditText, mExpressContainer and mSubmit to their views,
 * and routes clicks on add_submit and the back button to the activity's one OnClick method. unbind
 * reverses this and may run only once; afterwards the activity's view fields are null.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.example.walking_punch.view.CodeEditText;

/**
 * Binds AddCodeActivity. add_submit is both a field and a click target, so one lookup feeds
 * mSubmit and the listener.
 */
public class AddCodeActivity_ViewBinding implements Unbinder {
  private AddCodeActivity target;

  /**
   * View for add_submit, held so unbind can remove its listener.
   */
  private View view7f09004f;

  /**
   * Back button view, kept for the same reason.
   */
  private View view7f0901bb;

  @UiThread
  public AddCodeActivity_ViewBinding(AddCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCodeActivity_ViewBinding(final AddCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // The view behind add_code must be a CodeEditText, or the typed lookup throws.
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.add_code, "field 'codeEditText'", CodeEditText.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add_submit, "field 'mSubmit' and method 'OnClick'");
    target.mSubmit = Utils.castView(view, R.id.add_submit, "field 'mSubmit'", TextView.class);
    view7f09004f = view;
    // Both listeners call the same OnClick, so that method must tell submit and back apart by view
    // id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.codeEditText = null;
    target.mExpressContainer = null;
    target.mSubmit = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
