/*
 * Connects a FriendAdapter.MyViewHolder to its item view's avatar, name and steps widgets, and
 * later cuts that link.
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
 * The constructor finds each view by id and stores it in the holder's field.
 * findRequiredViewAsType fails, naming the field, if an id is absent or the widget has another
 * type. unbind sets all three fields back to null.
 */
public class FriendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FriendAdapter.MyViewHolder target;

  @UiThread
  public FriendAdapter$MyViewHolder_ViewBinding(FriendAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.friend_avatar = Utils.findRequiredViewAsType(source, R.id.friend_avatar, "field 'friend_avatar'", ImageView.class);
    target.friend_name = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friend_name'", TextView.class);
    target.friend_steps = Utils.findRequiredViewAsType(source, R.id.friend_steps, "field 'friend_steps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend_avatar = null;
    target.friend_name = null;
    target.friend_steps = null;
  }
}
