/*
 * Connects WalkChallengeActivity to its layout: it finds each bound view in the given root and
 * stores it in the activity's field. For seven ids it also adds a debounced click listener that
 * passes the view to the activity's OnClick. Each clickable view is kept here so that unbind can
 * remove its listener; unbind also clears the activity's fields and the target, and a second call
 * throws.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class WalkChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private WalkChallengeActivity target;

  /**
   * These views are held only so that unbind can detach their listeners.
   */
  private View view7f0900b5;

  private View view7f0900b6;

  private View view7f0904ed;

  private View view7f0902a0;

  private View view7f0903fb;

  private View view7f0904eb;

  private View view7f0904ec;

  @UiThread
  public WalkChallengeActivity_ViewBinding(WalkChallengeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkChallengeActivity_ViewBinding(final WalkChallengeActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.challenge_3000_tv, "field 'mChalleng3000' and method 'OnClick'");
    target.mChalleng3000 = Utils.castView(view, R.id.challenge_3000_tv, "field 'mChalleng3000'", TextView.class);
    view7f0900b5 = view;
    // Every listener forwards to the same OnClick, which switches on the view id; debouncing drops
    // quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_8000_tv, "field 'mChalleng8000' and method 'OnClick'");
    target.mChalleng8000 = Utils.castView(view, R.id.challenge_8000_tv, "field 'mChalleng8000'", TextView.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that only need a field, and no click, are found and cast in one call.
    target.mWalkBanner = Utils.findRequiredViewAsType(source, R.id.walk_banner, "field 'mWalkBanner'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.walk_banner_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.mGoldNumber = Utils.findRequiredViewAsType(source, R.id.my_challenge_gold_number, "field 'mGoldNumber'", TextView.class);
    target.my_challenge_gold = Utils.findRequiredViewAsType(source, R.id.my_challenge_gold, "field 'my_challenge_gold'", TextView.class);
    target.mApplyPersonNumber = Utils.findRequiredViewAsType(source, R.id.apply_person_number, "field 'mApplyPersonNumber'", TextView.class);
    target.mCountDown1 = Utils.findRequiredViewAsType(source, R.id.count_down_1, "field 'mCountDown1'", TextView.class);
    target.mCountDown2 = Utils.findRequiredViewAsType(source, R.id.count_down_2, "field 'mCountDown2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.walk_immediate_challenges_btn, "field 'walk_immediate_challenges_btn' and method 'OnClick'");
    target.walk_immediate_challenges_btn = Utils.castView(view, R.id.walk_immediate_challenges_btn, "field 'walk_immediate_challenges_btn'", TextView.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_challenge_tv, "field 'my_challenge_tv' and method 'OnClick'");
    target.my_challenge_tv = Utils.castView(view, R.id.my_challenge_tv, "field 'my_challenge_tv'", ImageView.class);
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    // Views bound only for clicks have no field in the activity and are kept just for unbind.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walk_close, "method 'OnClick'");
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walk_description, "method 'OnClick'");
    view7f0904ec = view;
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
    WalkChallengeActivity target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer points at the released layout.
    target.mChalleng3000 = null;
    target.mChalleng8000 = null;
    target.mWalkBanner = null;
    target.relativeLayout = null;
    target.mGoldNumber = null;
    target.my_challenge_gold = null;
    target.mApplyPersonNumber = null;
    target.mCountDown1 = null;
    target.mCountDown2 = null;
    target.walk_immediate_challenges_btn = null;
    target.my_challenge_tv = null;
    target.mExpressContainer = null;

    // The listeners hold the activity, so removing them lets the views stop holding it.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
  }
}
