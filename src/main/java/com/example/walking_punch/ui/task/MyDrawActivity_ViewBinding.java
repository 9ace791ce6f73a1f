/*
 * Binds MyDrawActivity's title, TabLayout and ViewPager, and routes taps on the back view to its
 * OnClick through a debouncing listener. unbind clears those three fields and removes the one
 * listener, and throws if called a second time.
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

public class MyDrawActivity_ViewBinding implements Unbinder {
  private MyDrawActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View view2131297275;

  @UiThread
  public MyDrawActivity_ViewBinding(MyDrawActivity target) {
    // Searches the decor view, so the content layout must already be in place or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDrawActivity_ViewBinding(final MyDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.card_table, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_home_vp, "field 'viewPager'", ViewPager.class);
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
    MyDrawActivity target = this.target;
    // target is nulled before anything is cleared, so a repeated unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view2131297275.setOnClickListener(null);
    view2131297275 = null;
  }
}
