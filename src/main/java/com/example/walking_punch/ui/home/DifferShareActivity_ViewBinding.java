/*
 * Binds a DifferShareActivity to its layout. It looks up thirteen required views under a root view
 * and casts each into its activity field. It then attaches debounced click listeners to the back
 * view and the four share buttons, and each listener passes the tapped view to the activity's
 * OnClick. The five listener views are held in fields so that unbind, allowed once, can null the
 * activity's fields and detach the listeners.
 */
package com.example.walking_punch.ui.home;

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

public class DifferShareActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; unbind uses a null here to refuse a second call.
   */
  private DifferShareActivity target;

  /**
   * Each of these five view fields exists only so unbind can remove the listener later; none of
   * them maps to an activity field.
   */
  private View view7f0903fb;

  private View view7f09013a;

  private View view7f090132;

  private View view7f090134;

  private View view7f090133;

  @UiThread
  public DifferShareActivity_ViewBinding(DifferShareActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DifferShareActivity_ViewBinding(final DifferShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the quoted field in
    // the message.
    target.mShareBgIv = Utils.findRequiredViewAsType(source, R.id.differ_iv, "field 'mShareBgIv'", ImageView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'mBg'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.share_tip1, "field 'mDesc'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.share_participation_number, "field 'mNumber'", TextView.class);
    target.differ_hour = Utils.findRequiredViewAsType(source, R.id.differ_hour, "field 'differ_hour'", TextView.class);
    target.differ_title = Utils.findRequiredViewAsType(source, R.id.differ_title, "field 'differ_title'", TextView.class);
    target.mDayNumber = Utils.findRequiredViewAsType(source, R.id.differ_day_tv, "field 'mDayNumber'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.differ_day, "field 'mDay'", TextView.class);
    target.mYearDay = Utils.findRequiredViewAsType(source, R.id.differ_year_tv, "field 'mYearDay'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.differ_share_week, "field 'mWeek'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'mCode'", ImageView.class);
    // mShareLayout is the view that the activity later snapshots into the shared PNG, so it must
    // be found here.
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", RelativeLayout.class);
    target.mDifferGoodIv = Utils.findRequiredViewAsType(source, R.id.differ_good_iv, "field 'mDifferGoodIv'", ImageView.class);
    // The back view and the four share buttons are bound only for clicks; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The activity's OnClick tells differ_wx apart from the other buttons by the view id passed in
    // p0.
    view = Utils.findRequiredView(source, R.id.differ_wx, "method 'OnClick'");
    view7f09013a = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is dispatched.
    // OnClick still applies its own isClickAllowed check to the share buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // differ_pyq leads OnClick to share to WeChat Moments.
    view = Utils.findRequiredView(source, R.id.differ_pyq, "method 'OnClick'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // differ_qun goes through the same OnClick branch as differ_wx.
    view = Utils.findRequiredView(source, R.id.differ_qun, "method 'OnClick'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // differ_qq leads OnClick to the QQ share.
    view = Utils.findRequiredView(source, R.id.differ_qq, "method 'OnClick'");
    view7f090133 = view;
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
    DifferShareActivity target = this.target;
    // A second unbind finds a null target here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null.
    target.mShareBgIv = null;
    target.mBg = null;
    target.mDesc = null;
    target.mNumber = null;
    target.differ_hour = null;
    target.differ_title = null;
    target.mDayNumber = null;
    target.mDay = null;
    target.mYearDay = null;
    target.mWeek = null;
    target.mCode = null;
    target.mShareLayout = null;
    target.mDifferGoodIv = null;

    // Removing the listeners stops these buttons from calling OnClick on an activity whose fields
    // are already null.
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
  }
}
