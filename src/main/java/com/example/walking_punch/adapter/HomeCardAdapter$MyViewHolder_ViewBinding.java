/*
 * Connects a HomeCardAdapter.MyViewHolder to its item view's image, title text and container
 * layout, and later cuts that link.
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

/**
 * The constructor finds each of the three views by id. A missing id or a wrong widget type fails
 * at once, naming the field. unbind sets the fields back to null and drops the holder.
 */
public class HomeCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeCardAdapter.MyViewHolder target;

  @UiThread
  public HomeCardAdapter$MyViewHolder_ViewBinding(HomeCardAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.CardIv = Utils.findRequiredViewAsType(source, R.id.item_card_iv, "field 'CardIv'", ImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.item_card_tv, "field 'mCardName'", TextView.class);
    target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCardAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CardIv = null;
    target.mCardName = null;
    target.card_item = null;
  }
}
