/*
 * Binds the three text views of a draw row by id into MyDrawAdapter.MyViewHolder and nulls them in
 * unbind. A second unbind finds target already null and throws IllegalStateException.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class MyDrawAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDrawAdapter.MyViewHolder target;

  @UiThread
  public MyDrawAdapter$MyViewHolder_ViewBinding(MyDrawAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error carrying the quoted field description if the id is absent
    // from source or names a view that is not a TextView.
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.time_state = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'time_state'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDrawAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_time = null;
    target.time_state = null;
    target.item_type = null;
  }
}
