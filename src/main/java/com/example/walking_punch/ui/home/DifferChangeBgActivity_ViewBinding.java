/*
 * Binds a DifferChangeBgActivity to its layout. The constructor finds each required view under a
 * root view and casts it into the matching activity field. The clock and back views get debounced
 * click listeners that pass the tapped view to the activity's OnClick. Those two views are also
 * kept here so that unbind, which may run only once, can null the activity's fields and detach the
 * listeners.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.example.walking_punch.view.CountdownTextView;

public class DifferChangeBgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null to refuse a second call.
   */
  private DifferChangeBgActivity target;

  /**
   * Kept only so unbind can remove the clock view's click listener after the activity's field has
   * been nulled.
   */
  private View view7f090128;

  private View view7f0903fb;

  @UiThread
  public DifferChangeBgActivity_ViewBinding(DifferChangeBgActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DifferChangeBgActivity_ViewBinding(final DifferChangeBgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.change_recycler, "field 'recyclerView'", RecyclerView.class);
    target.mShareBgIv = Utils.findRequiredViewAsType(source, R.id.differ_iv, "field 'mShareBgIv'", ImageView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'mBg'", ImageView.class);
    target.mDifferGoodIv = Utils.findRequiredViewAsType(source, R.id.differ_good_iv, "field 'mDifferGoodIv'", ImageView.class);
    // One lookup serves both the field and the click handler: the view is cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.differ_clock, "field 'countdownTextView' and method 'OnClick'");
    target.countdownTextView = Utils.castView(view, R.id.differ_clock, "field 'countdownTextView'", CountdownTextView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.share_tip1, "field 'mTip'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'mCode'", ImageView.class);
    // The back view has no field, so view7f0903fb is the only reference to it here.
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
    DifferChangeBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mShareBgIv = null;
    target.mBg = null;
    target.mDifferGoodIv = null;
    target.countdownTextView = null;
    target.mTip = null;
    target.mCode = null;

    // Detaching the listeners stops these views from calling into an activity whose fields are
    // already null.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
