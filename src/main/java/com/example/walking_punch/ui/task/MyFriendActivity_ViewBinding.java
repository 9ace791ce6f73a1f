/*
 * Binds MyFriendActivity's tab strip, pager, title and rouse view, and routes taps on rouse and
 * the back view through debouncing listeners to the activity's OnClick, which tells them apart by
 * id. unbind, allowed once, nulls those four fields and removes both listeners.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.google.android.material.tabs.TabLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  private View view2131297099;

  private View view2131297275;

  @UiThread
  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // The decor view is the search root, so the activity's layout must be set first or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.card_table, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_home_vp, "field 'viewPager'", ViewPager.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    // rouse is needed both as a field, whose visibility the activity switches, and as a click
    // source, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.rouse, "field 'rouse' and method 'OnClick'");
    target.rouse = Utils.castView(view, R.id.rouse, "field 'rouse'", TextView.class);
    view2131297099 = view;
    // The listener captures the final target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendActivity target = this.target;
    // Throws on a second call because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title_tv_title = null;
    target.rouse = null;

    // These two fields hold the rouse view and the back view; clearing them drops the last
    // references this binding keeps.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
  }
}
