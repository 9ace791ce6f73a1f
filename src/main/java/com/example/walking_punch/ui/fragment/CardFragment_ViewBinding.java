/*
 * Connects CardFragment to its layout. It looks up four views by id, stores them in the fragment's
 * fields, and makes the poerfect_day_iv image forward clicks to the fragment's no-argument
 * OnClick. The image view is also kept in poerfectDayClickView, so that unbind can detach the
 * listener after the fields are set to null.
 */
package com.example.walking_punch.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.youth.banner.Banner;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View poerfectDayClickView;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.poerfect_day_iv, "field 'mPoerfectDay' and method 'OnClick'");
    target.mPoerfectDay = Utils.castView(view, R.id.poerfect_day_iv, "field 'mPoerfectDay'", ImageView.class);
    poerfectDayClickView = view;
    // The debouncing listener drops a click that follows another too quickly, so OnClick runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.card_banner, "field 'banner'", Banner.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // A null target marks bindings that are already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoerfectDay = null;
    target.recyclerView = null;
    target.banner = null;
    target.mExpressContainer = null;

    poerfectDayClickView.setOnClickListener(null);
    poerfectDayClickView = null;
  }
}
