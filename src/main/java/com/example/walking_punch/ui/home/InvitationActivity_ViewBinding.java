/*
 * Connects InvitationActivity to its layout. The constructor finds each required view under the
 * given root, assigns nine fields on the activity, and attaches debouncing click listeners to five
 * views, all of which forward to OnClick. unbind may run only once, and it clears those fields and
 * listeners and drops the activity reference.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * These hold the views that carry listeners, so that unbind can detach them.
   */
  private View titleLayoutRightView;
  private View titleLayoutBackView;
  private View shareBtnView;
  private View invitationShareCodeView;
  private View withdrawLayoutView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the activity window's decor view as the search root, so any id inside the content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the error text names the field and method given in this
    // description.
    view = Utils.findRequiredView(source, R.id.title_layout_right, "field 'relativeLayout' and method 'OnClick'");
    // Fails with the same description if the found view is not a RelativeLayout.
    target.relativeLayout = Utils.castView(view, R.id.title_layout_right, "field 'relativeLayout'", RelativeLayout.class);
    titleLayoutRightView = view;
    // Debouncing ignores a click that follows another too closely, so one quick double tap cannot
    // run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'mTitleRight'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mTitleTb = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'mTitleTb'", RelativeLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bad_money_tv, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'OnClick'");
    target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invitation_recycler, "field 'recyclerView'", RecyclerView.class);
    // These three ids get click listeners only, since the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_share_code_iv, "method 'OnClick'");
    invitationShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "method 'OnClick'");
    withdrawLayoutView = view;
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
    InvitationActivity target = this.target;
    // A second call fails fast instead of nulling the fields of an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding no longer refers to the activity.
    this.target = null;

    target.relativeLayout = null;
    target.mTitleRight = null;
    target.mTitle = null;
    target.mTitleTb = null;
    target.mMoney = null;
    target.title = null;
    target.share_btn = null;
    target.textBannerView = null;
    target.recyclerView = null;

    // Removing the listeners releases the anonymous classes, which capture target, from the views.
    titleLayoutRightView.setOnClickListener(null);
    titleLayoutRightView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    invitationShareCodeView.setOnClickListener(null);
    invitationShareCodeView = null;
    withdrawLayoutView.setOnClickListener(null);
    withdrawLayoutView = null;
  }
}
