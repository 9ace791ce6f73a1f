/*
 * Finds the main image and the second image of a more-task detail row by id and stores them in
 * MoreTaskDetailAdapter.MyViewHolder. unbind nulls both fields and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class MoreTaskDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskDetailAdapter.MyViewHolder target;

  @UiThread
  public MoreTaskDetailAdapter$MyViewHolder_ViewBinding(MoreTaskDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If either id is missing from source or is not an ImageView, the lookup fails with the quoted
    // field name.
    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.more_icon2 = Utils.findRequiredViewAsType(source, R.id.item_icon_2, "field 'more_icon2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTaskDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_icon = null;
    target.more_icon2 = null;
  }
}
