/*
 * Connects FeedBackActivity's mTitleBar, mInputEt, mCountTv, mPhone, mTitle and mTitleRight to
 * their views, and sends clicks on the right icon, the submit button and the back button to its
 * OnClick method. mRightIv and submit_feed are both fields and click targets, so each is looked up
 * once and then cast. unbind nulls the eight fields, removes the three listeners and throws if run
 * twice.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Right icon view, held so unbind can remove its listener.
   */
  private View view7f09040b;

  /**
   * Submit button view, held for the same reason.
   */
  private View view7f090418;

  private View view7f0901bb;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'mTitleBar'", RelativeLayout.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et2, "field 'mInputEt'", EditText.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv2, "field 'mCountTv'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mPhone'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_layout_right, "field 'mTitleRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_iv_right, "field 'mRightIv' and method 'OnClick'");
    // castView throws if the view found is not an ImageView.
    target.mRightIv = Utils.castView(view, R.id.title_iv_right, "field 'mRightIv'", ImageView.class);
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_feed, "field 'submit_feed' and method 'OnClick'");
    target.submit_feed = Utils.castView(view, R.id.submit_feed, "field 'submit_feed'", TextView.class);
    view7f090418 = view;
    // The debouncing listener ignores clicks that arrive too close together, which limits repeated
    // submissions from rapid taps.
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the null check above.
    this.target = null;

    target.mTitleBar = null;
    target.mInputEt = null;
    target.mCountTv = null;
    target.mPhone = null;
    target.mTitle = null;
    target.mTitleRight = null;
    target.mRightIv = null;
    target.submit_feed = null;

    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
