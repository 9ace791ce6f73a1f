/*
 * Wires WithDrawRecordActivity's views to its fields and its back button to OnClick, and undoes
 * both in unbind. The constructor must run after the layout is set, because each required lookup
 * throws if its view is missing or has the wrong type.
 */
package com.example.walking_punch.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithDrawRecordActivity_ViewBinding implements Unbinder {
  private WithDrawRecordActivity target;

  /**
   * Back button view, kept so unbind can detach its listener.
   */
  private View view7f0901bb;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target) {
    // Looks views up from the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordActivity_ViewBinding(final WithDrawRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mWithdrawnTotal = Utils.findRequiredViewAsType(source, R.id.accumulated_withdrawal_amount, "field 'mWithdrawnTotal'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.with_draw_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click reaches OnClick, which finishes the activity.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.mWithdrawnTotal = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mNoData = null;

    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
