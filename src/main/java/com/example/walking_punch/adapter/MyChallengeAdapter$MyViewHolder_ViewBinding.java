/*
 * Binds the seven text views of a challenge row by id into MyChallengeAdapter.MyViewHolder and
 * clears them again in unbind. The constructor expects the inflated row as source. Once unbind has
 * run, target is null and any further unbind throws IllegalStateException.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class MyChallengeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyChallengeAdapter.MyViewHolder target;

  @UiThread
  public MyChallengeAdapter$MyViewHolder_ViewBinding(MyChallengeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first id that is missing from source, or is not a TextView,
    // stops binding with an error naming the quoted field, and the fields before it stay set.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'mState'", TextView.class);
    target.mTotalGold = Utils.findRequiredViewAsType(source, R.id.item_total_gold, "field 'mTotalGold'", TextView.class);
    target.mNumberStandard = Utils.findRequiredViewAsType(source, R.id.item_number_standard, "field 'mNumberStandard'", TextView.class);
    target.mBounty = Utils.findRequiredViewAsType(source, R.id.item_bounty, "field 'mBounty'", TextView.class);
    target.item_total_bonus = Utils.findRequiredViewAsType(source, R.id.item_total_bonus, "field 'item_total_bonus'", TextView.class);
    target.item_award = Utils.findRequiredViewAsType(source, R.id.item_award, "field 'item_award'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChallengeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeat call fail at once instead of
    // clearing the fields again.
    this.target = null;

    target.mTitle = null;
    target.mState = null;
    target.mTotalGold = null;
    target.mNumberStandard = null;
    target.mBounty = null;
    target.item_total_bonus = null;
    target.item_award = null;
  }
}
