/*
 * Copies three TextView references from an inflated row into a HistoryAdapter.MyViewHolder by view
 * ID, then clears them on unbind. Unbind works once only: a second call finds the target already
 * null and throws.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.MyViewHolder target;

  @UiThread
  public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the ID is absent or the view is not a TextView; the
    // quoted text names the field in that error.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'mState'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mState = null;
    target.item_type = null;
  }
}
