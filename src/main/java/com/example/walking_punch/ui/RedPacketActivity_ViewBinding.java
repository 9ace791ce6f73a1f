/*
 * Connects RedPacketActivity's four view fields to the views with matching ids, and clears them
 * again on unbind. Each lookup requires a view with that id and of the expected type under the
 * source view. After unbind the target is gone, so a second call throws IllegalStateException.
 */
package com.example.walking_punch.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Uses the decor view as the root, so the ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    target.giftRainView = Utils.findRequiredViewAsType(source, R.id.giftrain_view, "field 'giftRainView'", LinearLayout.class);
    target.mCountDownNumView = Utils.findRequiredViewAsType(source, R.id.iv_count_timer, "field 'mCountDownNumView'", ImageView.class);
    target.iv_count_prepare = Utils.findRequiredViewAsType(source, R.id.iv_count_prepare, "field 'iv_count_prepare'", ImageView.class);
    target.loot_gold_tv = Utils.findRequiredViewAsType(source, R.id.loot_gold_tv, "field 'loot_gold_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRainView = null;
    target.mCountDownNumView = null;
    target.iv_count_prepare = null;
    target.loot_gold_tv = null;
  }
}
