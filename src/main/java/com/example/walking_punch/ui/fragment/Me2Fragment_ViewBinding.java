/*
 * Connects Me2Fragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and gives seven views a click listener that forwards to the
 * fragment's OnClick. It keeps its own reference to every view that has a listener, because
 * unbind() must detach those listeners after clearing the fragment's fields. The constructor must
 * run on the UI thread before the fragment uses its fields, and unbind() works only once; a second
 * call throws.
 */
package com.example.walking_punch.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Me2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value is how unbind() detects a repeated
   * call.
   */
  private Me2Fragment target;

  /**
   * Views that carry click listeners are held here so unbind() can remove them; views that only
   * fill fields are not kept.
   */
  private View meAddCodeView;

  private View myBmiLayoutView;

  private View myInviteFriendsLayoutView;

  private View mySettingLayoutView;

  private View myServiceLayoutView;

  private View myFeedbackLayoutView;

  private View titleIvRightView;

  @UiThread
  public Me2Fragment_ViewBinding(Me2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.me_id_tv, "field 'mID'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.me_invitation_code_tv, "field 'mCode'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.me_add_code, "field 'mAddCode' and method 'OnClick'");
    target.mAddCode = Utils.castView(view, R.id.me_add_code, "field 'mAddCode'", TextView.class);
    meAddCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bmi_layout, "field 'my_bmi_layout' and method 'OnClick'");
    target.my_bmi_layout = Utils.castView(view, R.id.my_bmi_layout, "field 'my_bmi_layout'", RelativeLayout.class);
    myBmiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout' and method 'OnClick'");
    target.my_invite_friends_layout = Utils.castView(view, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout'", RelativeLayout.class);
    myInviteFriendsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.me_picture = Utils.findRequiredViewAsType(source, R.id.me_picture, "field 'me_picture'", ImageView.class);
    // These rows have no field in the fragment; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'OnClick'");
    mySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'OnClick'");
    myServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_layout, "method 'OnClick'");
    myFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_right, "method 'OnClick'");
    titleIvRightView = view;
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
    Me2Fragment target = this.target;
    // Guards against unbinding twice: target is cleared just below, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view hierarchy.
    target.mName = null;
    target.mID = null;
    target.mCode = null;
    target.smartRefreshLayout = null;
    target.mAddCode = null;
    target.my_bmi_layout = null;
    target.my_invite_friends_layout = null;
    target.me_picture = null;

    // Each listener captures the target fragment, so it is removed first and the views no longer
    // reach the fragment through it; then the view reference itself is dropped.
    meAddCodeView.setOnClickListener(null);
    meAddCodeView = null;
    myBmiLayoutView.setOnClickListener(null);
    myBmiLayoutView = null;
    myInviteFriendsLayoutView.setOnClickListener(null);
    myInviteFriendsLayoutView = null;
    mySettingLayoutView.setOnClickListener(null);
    mySettingLayoutView = null;
    myServiceLayoutView.setOnClickListener(null);
    myServiceLayoutView = null;
    myFeedbackLayoutView.setOnClickListener(null);
    myFeedbackLayoutView = null;
    titleIvRightView.setOnClickListener(null);
    titleIvRightView = null;
  }
}
