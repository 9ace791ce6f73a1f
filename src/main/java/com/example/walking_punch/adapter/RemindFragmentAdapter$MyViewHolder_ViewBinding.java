/*
 * Wires a RemindFragmentAdapter.MyViewHolder to its row views and later releases them. The
 * constructor looks up each view by id and stores it in the holder's field, and unbind clears
 * those fields and the stored target.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class RemindFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RemindFragmentAdapter.MyViewHolder target;

  @UiThread
  public RemindFragmentAdapter$MyViewHolder_ViewBinding(RemindFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into that error message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mName'", TextView.class);
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindFragmentAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.item_iv = null;
    target.item_layout = null;
  }
}
