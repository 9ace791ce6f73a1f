/*
 * Butter Knife binding for UpdaloadActivity: the constructor finds the grid and text field in the
 * given root view, assigns them to the activity, and routes clicks on close and upload to its
 * OnClick through debouncing listeners; unbind reverses this once.
 */
package com.example.walking_punch.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class UpdaloadActivity_ViewBinding implements Unbinder {
  private UpdaloadActivity target;

  private View closeView;

  private View uploadView;

  @UiThread
  public UpdaloadActivity_ViewBinding(UpdaloadActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdaloadActivity_ViewBinding(final UpdaloadActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is absent or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.dialog_user_id, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'OnClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdaloadActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.editText = null;

    // Removing the listeners stops the retained views from referencing the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
