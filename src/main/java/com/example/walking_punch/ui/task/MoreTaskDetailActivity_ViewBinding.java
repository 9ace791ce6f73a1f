/*
 * Binds MoreTaskDetailActivity's icon, text fields, RecyclerView and task button, and wires three
 * click views to its OnClick through debouncing listeners. All lookups run in the constructor
 * against the source hierarchy. unbind, which may run only once, nulls the activity's fields and
 * detaches the three listeners saved here.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class MoreTaskDetailActivity_ViewBinding implements Unbinder {
  private MoreTaskDetailActivity target;

  private View view2131297236;

  private View view2131297275;

  private View view2131297490;

  @UiThread
  public MoreTaskDetailActivity_ViewBinding(MoreTaskDetailActivity target) {
    // Lookups start at the decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreTaskDetailActivity_ViewBinding(final MoreTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.more_title = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'more_title'", TextView.class);
    target.more_time = Utils.findRequiredViewAsType(source, R.id.more_time, "field 'more_time'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerView'", RecyclerView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    // The view with id textView is both stored as taskButton and made clickable; castView checks
    // that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.textView, "field 'taskButton' and method 'OnClick'");
    target.taskButton = Utils.castView(view, R.id.textView, "field 'taskButton'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back view and upload_screenshot have no field on the activity; this binding keeps the
    // only reference, for unbind.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_screenshot, "method 'OnClick'");
    view2131297490 = view;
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
    MoreTaskDetailActivity target = this.target;
    // The first unbind set target to null, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_icon = null;
    target.more_title = null;
    target.more_time = null;
    target.more_coin = null;
    target.flow = null;
    target.recyclerView = null;
    target.title_tv_title = null;
    target.taskButton = null;

    // Removing each listener releases its captured reference to the activity.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
