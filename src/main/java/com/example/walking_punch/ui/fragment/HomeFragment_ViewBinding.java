/*
 * Connects HomeFragment to its layout. Each view is found by id, checked for type and stored in a
 * fragment field, and every clickable view gets a debouncing listener that calls the single
 * OnClick(View) with the clicked view. Eleven views are clickable; nine of them also fill a field,
 * while home_step_challenge_iv and home_interesting_answer are bound for clicks only. Each
 * clickable view is also kept in a holder here, so unbind can remove its listener after the twenty
 * fragment fields are set to null.
 */
package com.example.walking_punch.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.example.walking_punch.view.MySwipeRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One holder per clickable view, each cleared in unbind; a view added to the click set needs a
   * holder here and a matching removal there.
   */
  private View redEnvelopeClickView;
  private View shufflingIvClickView;
  private View gold1ClickView;
  private View exchangeCoinClickView;
  private View coinGetStatusClickView;
  private View farmIvClickView;
  private View randomGoldClickView;
  private View zaoWanIvClickView;
  private View homeInviteFriendsIvClickView;
  private View homeStepChallengeIvClickView;
  private View homeInterestingAnswerClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each click view in turn; its value is copied into the matching holder before the
    // next lookup overwrites it.
    View view;
    target.mTopIcon = Utils.findRequiredViewAsType(source, R.id.top_icon, "field 'mTopIcon'", ImageView.class);
    // The type check is against MySwipeRefreshLayout, so the layout must use that class for this
    // id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    // The description names both the field and the method and appears in the error thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.red_envelope, "field 'mRedEnevlop' and method 'OnClick'");
    target.mRedEnevlop = Utils.castView(view, R.id.red_envelope, "field 'mRedEnevlop'", ImageView.class);
    redEnvelopeClickView = view;
    // Every listener calls the same OnClick, so that method must tell the sources apart by view
    // id; debouncing drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern as above: one lookup, a cast into the field, the view kept for unbind, then the
    // listener.
    view = Utils.findRequiredView(source, R.id.shuffling_iv, "field 'mShufflingIv' and method 'OnClick'");
    target.mShufflingIv = Utils.castView(view, R.id.shuffling_iv, "field 'mShufflingIv'", ImageView.class);
    shufflingIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_1, "field 'mGold1' and method 'OnClick'");
    target.mGold1 = Utils.castView(view, R.id.gold_1, "field 'mGold1'", TextView.class);
    gold1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain fields are found and cast in one step, with no click handling.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.stepTextView, "field 'stepTextView'", TextView.class);
    target.mStepsTip = Utils.findRequiredViewAsType(source, R.id.steps_tip, "field 'mStepsTip'", TextView.class);
    target.home_mileage = Utils.findRequiredViewAsType(source, R.id.home_mileage, "field 'home_mileage'", TextView.class);
    target.mHomeHour = Utils.findRequiredViewAsType(source, R.id.home_hour, "field 'mHomeHour'", TextView.class);
    target.home_kilocalorie = Utils.findRequiredViewAsType(source, R.id.home_kilocalorie, "field 'home_kilocalorie'", TextView.class);
    target.home_minute = Utils.findRequiredViewAsType(source, R.id.home_minute, "field 'home_minute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchangeCoin, "field 'exchangeCoin' and method 'OnClick'");
    target.exchangeCoin = Utils.castView(view, R.id.exchangeCoin, "field 'exchangeCoin'", TextView.class);
    exchangeCoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coinGetStatus, "field 'coinGetStatus' and method 'OnClick'");
    target.coinGetStatus = Utils.castView(view, R.id.coinGetStatus, "field 'coinGetStatus'", TextView.class);
    coinGetStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_iv, "field 'farm_iv' and method 'OnClick'");
    target.farm_iv = Utils.castView(view, R.id.farm_iv, "field 'farm_iv'", ImageView.class);
    farmIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.random_gold, "field 'random_gold' and method 'OnClick'");
    target.random_gold = Utils.castView(view, R.id.random_gold, "field 'random_gold'", TextView.class);
    randomGoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zao_wan_iv, "field 'zao_wan_iv' and method 'OnClick'");
    target.zao_wan_iv = Utils.castView(view, R.id.zao_wan_iv, "field 'zao_wan_iv'", ImageView.class);
    zaoWanIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_invite_friends_iv, "field 'home_invite_friends_iv' and method 'OnClick'");
    target.home_invite_friends_iv = Utils.castView(view, R.id.home_invite_friends_iv, "field 'home_invite_friends_iv'", ImageView.class);
    homeInviteFriendsIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both ad containers are fields only, with no listener to remove later.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    // Bound for clicks only, so there is no cast and no fragment field.
    view = Utils.findRequiredView(source, R.id.home_step_challenge_iv, "method 'OnClick'");
    homeStepChallengeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last click-only view; it too is reached in unbind only through its holder.
    view = Utils.findRequiredView(source, R.id.home_interesting_answer, "method 'OnClick'");
    homeInterestingAnswerClickView = view;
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
    HomeFragment target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment drop its views once its view hierarchy is
    // destroyed.
    target.mTopIcon = null;
    target.swipeRefreshLayout = null;
    target.mRedEnevlop = null;
    target.mShufflingIv = null;
    target.mGold1 = null;
    target.banner = null;
    target.stepTextView = null;
    target.mStepsTip = null;
    target.home_mileage = null;
    target.mHomeHour = null;
    target.home_kilocalorie = null;
    target.home_minute = null;
    target.exchangeCoin = null;
    target.coinGetStatus = null;
    target.farm_iv = null;
    target.random_gold = null;
    target.zao_wan_iv = null;
    target.home_invite_friends_iv = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;

    // Listeners are removed so the views no longer reference this binding or, through it, the
    // fragment.
    redEnvelopeClickView.setOnClickListener(null);
    redEnvelopeClickView = null;
    shufflingIvClickView.setOnClickListener(null);
    shufflingIvClickView = null;
    gold1ClickView.setOnClickListener(null);
    gold1ClickView = null;
    exchangeCoinClickView.setOnClickListener(null);
    exchangeCoinClickView = null;
    coinGetStatusClickView.setOnClickListener(null);
    coinGetStatusClickView = null;
    farmIvClickView.setOnClickListener(null);
    farmIvClickView = null;
    randomGoldClickView.setOnClickListener(null);
    randomGoldClickView = null;
    zaoWanIvClickView.setOnClickListener(null);
    zaoWanIvClickView = null;
    homeInviteFriendsIvClickView.setOnClickListener(null);
    homeInviteFriendsIvClickView = null;
    homeStepChallengeIvClickView.setOnClickListener(null);
    homeStepChallengeIvClickView = null;
    homeInterestingAnswerClickView.setOnClickListener(null);
    homeInterestingAnswerClickView = null;
  }
}
