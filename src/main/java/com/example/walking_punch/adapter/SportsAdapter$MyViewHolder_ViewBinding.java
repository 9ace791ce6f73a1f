/*
 * Connects a SportsAdapter.MyViewHolder to its item view's button text, two other texts, a title
 * and an image, and later cuts that link.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

/**
 * The constructor finds the five views by id. A missing id or a wrong widget type fails at once
 * with the field's name. unbind sets them back to null.
 */
public class SportsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.MyViewHolder target;

  @UiThread
  public SportsAdapter$MyViewHolder_ViewBinding(SportsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The field mBtn is filled from the view with id copy2.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.copy2, "field 'mBtn'", TextView.class);
    target.item_item = Utils.findRequiredViewAsType(source, R.id.item_item, "field 'item_item'", TextView.class);
    target.item_exercise_iv = Utils.findRequiredViewAsType(source, R.id.item_exercise_iv, "field 'item_exercise_iv'", ImageView.class);
    target.item_calorie = Utils.findRequiredViewAsType(source, R.id.item_calorie, "field 'item_calorie'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn = null;
    target.item_item = null;
    target.item_exercise_iv = null;
    target.item_calorie = null;
    target.title_tv = null;
  }
}
