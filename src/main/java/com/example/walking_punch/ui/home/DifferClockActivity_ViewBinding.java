/*
 * Binds a DifferClockActivity to its views. It looks up nineteen required views under a root view
 * and stores seventeen of them in activity fields. Five views get handlers. The image gets a plain
 * long-click listener whose result comes from the activity's OnLongClick. The clock, replace,
 * title_layout_right and back views get debounced click listeners that pass the tapped view to
 * OnClick. The five handler views are held in fields so that unbind can detach their listeners
 * after nulling the activity's fields.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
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
import com.example.walking_punch.view.CountdownTextView;

public class DifferClockActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes any later unbind throw.
   */
  private DifferClockActivity target;

  /**
   * Holds the image view only so its long-click listener can be removed in unbind.
   */
  private View view7f09012f;

  private View view7f090128;

  private View view7f090135;

  private View view7f0903fc;

  private View view7f0903fb;

  @UiThread
  public DifferClockActivity_ViewBinding(DifferClockActivity target) {
    // Binds against the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DifferClockActivity_ViewBinding(final DifferClockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has the wrong type.
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.differ_bg_layout, "field 'mBgLayout'", LinearLayout.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'mRightIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // Looked up once because the view is both a field and the source of long clicks.
    view = Utils.findRequiredView(source, R.id.differ_iv, "field 'mDifferIv' and method 'OnLongClick'");
    target.mDifferIv = Utils.castView(view, R.id.differ_iv, "field 'mDifferIv'", ImageView.class);
    view7f09012f = view;
    // This listener is a plain one, not debounced, so every long press reaches the activity.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean goes back to the framework: true marks the long press as consumed, false
        // lets the normal touch handling continue.
        return target.OnLongClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.differ_name, "field 'mName'", TextView.class);
    target.mNameBottom = Utils.findRequiredViewAsType(source, R.id.differ_tip, "field 'mNameBottom'", TextView.class);
    target.differ_bottom_tip = Utils.findRequiredViewAsType(source, R.id.differ_bottom_tip, "field 'differ_bottom_tip'", TextView.class);
    target.mDifferGoodIv = Utils.findRequiredViewAsType(source, R.id.differ_good_iv, "field 'mDifferGoodIv'", ImageView.class);
    target.mYearDay = Utils.findRequiredViewAsType(source, R.id.differ_year_tv, "field 'mYearDay'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.differ_day, "field 'mDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.differ_clock, "field 'countdownTextView' and method 'OnClick'");
    target.countdownTextView = Utils.castView(view, R.id.differ_clock, "field 'countdownTextView'", CountdownTextView.class);
    view7f090128 = view;
    // OnClick receives the tapped view and must tell the clock, replace, title_layout_right and
    // back views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.clock_tip, "field 'mTip'", TextView.class);
    target.differ_hour = Utils.findRequiredViewAsType(source, R.id.differ_hour, "field 'differ_hour'", TextView.class);
    target.differ_title = Utils.findRequiredViewAsType(source, R.id.differ_title, "field 'differ_title'", TextView.class);
    target.mDayNumber = Utils.findRequiredViewAsType(source, R.id.differ_day_tv, "field 'mDayNumber'", TextView.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.differ_data_layout, "field 'mDataLayout'", RelativeLayout.class);
    // Like the clock view, mReplace is both a field and a click source, so it is cast and also
    // kept in view7f090135.
    view = Utils.findRequiredView(source, R.id.differ_replace, "field 'mReplace' and method 'OnClick'");
    target.mReplace = Utils.castView(view, R.id.differ_replace, "field 'mReplace'", TextView.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The right title area and the back area are bound only for clicks; no activity field refers
    // to them.
    view = Utils.findRequiredView(source, R.id.title_layout_right, "method 'OnClick'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    DifferClockActivity target = this.target;
    // A second unbind finds a null target here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null.
    target.mBgLayout = null;
    target.mRightIv = null;
    target.mTitle = null;
    target.mDifferIv = null;
    target.mName = null;
    target.mNameBottom = null;
    target.differ_bottom_tip = null;
    target.mDifferGoodIv = null;
    target.mYearDay = null;
    target.mDay = null;
    target.countdownTextView = null;
    target.mTip = null;
    target.differ_hour = null;
    target.differ_title = null;
    target.mDayNumber = null;
    target.mDataLayout = null;
    target.mReplace = null;

    // Each listener is removed the same way it was attached: the image by setOnLongClickListener,
    // the other four by setOnClickListener.
    view7f09012f.setOnLongClickListener(null);
    view7f09012f = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
