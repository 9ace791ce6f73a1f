/*
 * Keeps the holder from construction until unbind so that unbind can clear it. Every lookup goes
 * through findRequiredViewAsType, which fails at once with the field's name if an id is missing
 * from the item view or the widget has another type. After unbind, the holder's fields are null
 * until it is bound again.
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
 * Binds the six views of InvitationAdapter.MyViewHolder by id and sets them back to null on
 * unbind.
 */
public class InvitationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InvitationAdapter.MyViewHolder target;

  @UiThread
  public InvitationAdapter$MyViewHolder_ViewBinding(InvitationAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The first five lookups expect TextView. Only item_exercise_iv, the last one, expects an
    // ImageView.
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
    target.item_title_tv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'item_title_tv'", TextView.class);
    target.copy1 = Utils.findRequiredViewAsType(source, R.id.copy1, "field 'copy1'", TextView.class);
    target.copy2 = Utils.findRequiredViewAsType(source, R.id.copy2, "field 'copy2'", TextView.class);
    target.item_exercise_iv = Utils.findRequiredViewAsType(source, R.id.item_exercise_iv, "field 'item_exercise_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so each binding can be unbound once only; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_time = null;
    target.item_title = null;
    target.item_title_tv = null;
    target.copy1 = null;
    target.copy2 = null;
    target.item_exercise_iv = null;
  }
}
