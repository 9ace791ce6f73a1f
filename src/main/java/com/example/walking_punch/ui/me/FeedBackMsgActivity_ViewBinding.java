/*
 * Connects a FeedBackMsgActivity to its layout: the constructor looks up the recycler list and
 * title views by id, stores them in the activity's fields, and wires the back button so its clicks
 * call the activity's OnClick. unbind undoes both steps and may run only once.
 */
package com.example.walking_punch.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class FeedBackMsgActivity_ViewBinding implements Unbinder {
  private FeedBackMsgActivity target;

  private View backView;

  @UiThread
  public FeedBackMsgActivity_ViewBinding(FeedBackMsgActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackMsgActivity_ViewBinding(final FeedBackMsgActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_back_msg_recycler, "field 'recyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    backView = view;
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
    FeedBackMsgActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
