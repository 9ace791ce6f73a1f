/*
 * Binds InviteFriendsActivity's title and invite-code text views by id and attaches a click
 * listener to six views: back, copy, the QQ share row and three WeChat share rows. Every listener
 * forwards to the same target.OnClick, which switches on the view id. unbind nulls the two fields
 * and detaches all six listeners.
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

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View backView;

  private View copyView;

  private View shareQqLayoutView;

  private View wxShareLayoutView;

  private View wxShareLayout2View;

  private View wxSharePyqLayoutView;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    // The variable view is reused for each click target in turn; the per-target fields keep each
    // one so unbind can reach it later.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mCodeNumber = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    backView = view;
    // Debounced listeners suppress rapid repeat taps before OnClick; the share cases in the
    // activity add their own Utils.isClickAllowed check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'OnClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_layout, "method 'OnClick'");
    shareQqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share_layout, "method 'OnClick'");
    wxShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // wx_share_layout2 gets its own listener and field, though the activity handles it the same as
    // wx_share_layout.
    view = Utils.findRequiredView(source, R.id.wx_share_layout2, "method 'OnClick'");
    wxShareLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share_pyq_layout, "method 'OnClick'");
    wxSharePyqLayoutView = view;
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
    InviteFriendsActivity target = this.target;
    // Clearing target first means unbind runs once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCodeNumber = null;

    // Each listener is set to null before its reference is dropped, so the views stop calling into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareQqLayoutView.setOnClickListener(null);
    shareQqLayoutView = null;
    wxShareLayoutView.setOnClickListener(null);
    wxShareLayoutView = null;
    wxShareLayout2View.setOnClickListener(null);
    wxShareLayout2View = null;
    wxSharePyqLayoutView.setOnClickListener(null);
    wxSharePyqLayoutView = null;
  }
}
