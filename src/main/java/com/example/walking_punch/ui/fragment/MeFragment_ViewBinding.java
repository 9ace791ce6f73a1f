/*
 * Connects MeFragment's annotated fields and its OnClick handler to the views of its layout. The
 * constructor looks up each view by id under the given root and assigns the fragment's fields. For
 * the eight ids in the @OnClick list it also sets a debouncing listener that forwards the click to
 * target.OnClick. Those eight views are kept in this object's own fields, because four of them
 * have no field on the fragment and unbind needs all eight to remove their listeners. unbind
 * undoes the binding and may run only once.
 */
package com.example.walking_punch.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a second unbind call is
   * caught.
   */
  private MeFragment target;

  /**
   * The eight click-source views, kept only so that unbind can remove their listeners.
   */
  private View view7f090503;

  private View view7f090280;

  private View view7f09029c;

  private View view7f0902a7;

  private View view7f0902ab;

  private View view7f0902aa;

  private View view7f0902a3;

  private View view7f090173;

  /**
   * Must run on the UI thread. A missing id, or a view of another type, throws
   * IllegalStateException naming the field or method in the description string, so the layout and
   * the fragment's fields have to agree.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view found by id until it is cast, stored and
    // given its listener.
    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.me_id_tv, "field 'mID'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.me_invitation_code_tv, "field 'mCode'", TextView.class);
    target.my_gold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'my_gold'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view is both a field and a click source, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.withdrawBalance, "field 'withdrawBalance' and method 'OnClick'");
    target.withdrawBalance = Utils.castView(view, R.id.withdrawBalance, "field 'withdrawBalance'", TextView.class);
    view7f090503 = view;
    // Clicks go through ButterKnife's debouncing listener before reaching OnClick, which then
    // applies its own Utils.isClickAllowed guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.todayCoin = Utils.findRequiredViewAsType(source, R.id.todayCoin, "field 'todayCoin'", TextView.class);
    target.receiveCoin = Utils.findRequiredViewAsType(source, R.id.receiveCoin, "field 'receiveCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_add_code, "field 'mAddCode' and method 'OnClick'");
    target.mAddCode = Utils.castView(view, R.id.me_add_code, "field 'mAddCode'", TextView.class);
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.receiveCoin_layout = Utils.findRequiredViewAsType(source, R.id.receiveCoin_layout, "field 'receiveCoin_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_bmi_layout, "field 'my_bmi_layout' and method 'OnClick'");
    target.my_bmi_layout = Utils.castView(view, R.id.my_bmi_layout, "field 'my_bmi_layout'", RelativeLayout.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout' and method 'OnClick'");
    target.my_invite_friends_layout = Utils.castView(view, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout'", RelativeLayout.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.me_picture = Utils.findRequiredViewAsType(source, R.id.me_picture, "field 'me_picture'", ImageView.class);
    target.current_integral = Utils.findRequiredViewAsType(source, R.id.current_integral, "field 'current_integral'", TextView.class);
    target.Score_points_today = Utils.findRequiredViewAsType(source, R.id.Score_points_today, "field 'Score_points_today'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    target.mRedCountTv = Utils.findRequiredViewAsType(source, R.id.red_count_tv, "field 'mRedCountTv'", TextView.class);
    // The setting, service, feedback and finance rows are click sources only. The fragment has no
    // field for them, so only this object holds them.
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'OnClick'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'OnClick'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_layout, "method 'OnClick'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_detail_layout, "method 'OnClick'");
    view7f090173 = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so fragment code must not touch these views after unbind.
    target.mName = null;
    target.mID = null;
    target.mCode = null;
    target.my_gold = null;
    target.smartRefreshLayout = null;
    target.withdrawBalance = null;
    target.todayCoin = null;
    target.receiveCoin = null;
    target.mAddCode = null;
    target.receiveCoin_layout = null;
    target.my_bmi_layout = null;
    target.my_invite_friends_layout = null;
    target.me_picture = null;
    target.current_integral = null;
    target.Score_points_today = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;
    target.mRedCountTv = null;

    // Removing each listener drops its reference to the fragment held through target, and the view
    // field is cleared afterwards.
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
  }
}
