/*
 * Connects a TaskAdapter.MyViewHolder to the icon and button views of its task row.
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
 * Fills the holder's view fields from its item view and clears them again on unbind.
 */
public class TaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.MyViewHolder target;

  @UiThread
  public TaskAdapter$MyViewHolder_ViewBinding(TaskAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Both lookups fail with the field's name if the id is missing or the widget has another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_task_iv, "field 'mIcon'", ImageView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_task_btn, "field 'mBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so each binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mBtn = null;
  }
}
