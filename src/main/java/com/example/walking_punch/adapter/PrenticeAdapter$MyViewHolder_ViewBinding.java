/*
 * Binds the avatar image, name text and clickable layout of an invited-user row by id into
 * PrenticeAdapter.MyViewHolder, and nulls them again in unbind. Unbind may run once per binding.
 * After that target is null and a repeat call throws IllegalStateException.
 */
package com.example.walking_punch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class PrenticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrenticeAdapter.MyViewHolder target;

  @UiThread
  public PrenticeAdapter$MyViewHolder_ViewBinding(PrenticeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class, such as prentice_layout not being a LinearLayout,
    // fails with an error naming the quoted field.
    target.prentice_invite_iv_1 = Utils.findRequiredViewAsType(source, R.id.prentice_invite_iv_1, "field 'prentice_invite_iv_1'", ImageView.class);
    target.item_prentice_name = Utils.findRequiredViewAsType(source, R.id.item_prentice_name, "field 'item_prentice_name'", TextView.class);
    target.prentice_layout = Utils.findRequiredViewAsType(source, R.id.prentice_layout, "field 'prentice_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrenticeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prentice_invite_iv_1 = null;
    target.item_prentice_name = null;
    target.prentice_layout = null;
  }
}
