/*
 * Binds a LuckyDrawActivity's views and click handlers using ButterKnife's Utils helpers, and
 * clears them again on unbind. The constructor finds each required view in the source hierarchy
 * and writes it into the activity's fields. Each clickable view also gets a
 * DebouncingOnClickListener that forwards the tap to target.OnClick, and is kept in this object's
 * own fields so unbind can detach its listener. unbind works once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.example.walking_punch.ui.task;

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
import com.lwang.library.LuckyPanelView;
import com.superluo.textbannerlibrary.TextBannerView;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already cleared.
   */
  private LuckyDrawActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener; they are
   * written only in the constructor and nulled only in unbind.
   */
  private View view2131297276;

  private View view2131297275;

  private View view2131296882;

  private View view2131296589;

  private View view2131296588;

  private View view2131296590;

  private View view2131296587;

  @UiThread
  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout that drops one of these ids fails at bind time rather than later.
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);
    target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.lucky_panel_view, "field 'luckyPanelView'", LuckyPanelView.class);
    target.remaining_numbe = Utils.findRequiredViewAsType(source, R.id.remaining_numbe, "field 'remaining_numbe'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // One view serves both the mRightTitle field and a click handler, so it is found once and then
    // cast to RelativeLayout instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.title_layout_right, "field 'mRightTitle' and method 'OnClick'");
    target.mRightTitle = Utils.castView(view, R.id.title_layout_right, "field 'mRightTitle'", RelativeLayout.class);
    view2131297276 = view;
    // ButterKnife's debouncing ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this binding calls the same OnClick, which has to tell the tapped view
        // apart by p0's id.
        target.OnClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw_invite_iv, "method 'OnClick'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_5, "method 'OnClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_30, "method 'OnClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_60, "method 'OnClick'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_100, "method 'OnClick'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four draw_ views, already wired to OnClick above, are looked up again as ImageViews.
    // Their order here (5, 30, 60, 100) fixes each one's index in imageViews. listFilteringNull
    // drops nulls, but none can occur because each lookup is required and throws instead.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.draw_5, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.draw_30, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.draw_60, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.draw_100, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyDrawActivity target = this.target;
    // target was nulled by the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later access to these views sees null instead of a
    // detached view.
    target.textBannerView = null;
    target.luckyPanelView = null;
    target.remaining_numbe = null;
    target.mTitle = null;
    target.mRightTitle = null;
    target.mTitleTv = null;
    target.imageViews = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the activity reachable.
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
