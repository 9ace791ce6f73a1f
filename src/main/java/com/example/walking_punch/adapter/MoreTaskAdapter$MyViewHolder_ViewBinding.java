/*
 * Looks up each view of a more-task row by id and stores it in the matching field of
 * MoreTaskAdapter.MyViewHolder, and unbind clears those fields again. The constructor runs on the
 * UI thread with the inflated row as source. Unbind may run only once, because a second call finds
 * target null and throws.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class MoreTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskAdapter.MyViewHolder target;

  @UiThread
  public MoreTaskAdapter$MyViewHolder_ViewBinding(MoreTaskAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error carrying the quoted field description if the id is absent
    // from source or the view found is not of the requested class.
    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.more_title = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'more_title'", TextView.class);
    target.more_time = Utils.findRequiredViewAsType(source, R.id.more_time, "field 'more_time'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTaskAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_icon = null;
    target.more_title = null;
    target.more_time = null;
    target.more_coin = null;
    target.constraintLayout = null;
  }
}
