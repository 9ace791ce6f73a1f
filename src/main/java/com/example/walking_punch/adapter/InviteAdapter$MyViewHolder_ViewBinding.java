/*
 * Wires the avatar ImageView, the nickname TextView and the clickable LinearLayout of one invite
 * row into an InviteAdapter.MyViewHolder by view ID, and clears those three references on unbind.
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

public class InviteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.MyViewHolder target;

  @UiThread
  public InviteAdapter$MyViewHolder_ViewBinding(InviteAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the ID is missing or the view has another type.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_recycle_hot_iv, "field 'mAvatar'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.item_recycle_hot_tv, "field 'mNickName'", TextView.class);
    target.dialinvite_layout = Utils.findRequiredViewAsType(source, R.id.dialinvite_layout, "field 'dialinvite_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before the fields are cleared, so a second unbind finds null
    // and throws instead of clearing twice.
    InviteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNickName = null;
    target.dialinvite_layout = null;
  }
}
