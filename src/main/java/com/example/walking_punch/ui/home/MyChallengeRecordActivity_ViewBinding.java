/*
 * Connects the activity's annotated fields and click handler to real views. The constructor looks
 * up each id under the source view, which defaults to the window's decor view, stores the result
 * in the activity's fields, and gives three click views listeners that forward to OnClick. unbind
 * reverses all of it: it nulls the fields and removes the listeners. The binding must be made
 * after the layout is set, and unbind may run only once.
 */
package com.example.walking_punch.ui.home;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyChallengeRecordActivity_ViewBinding implements Unbinder {
  private MyChallengeRecordActivity target;

  /**
   * The click views are kept so that unbind can detach their listeners later.
   */
  private View record3000LayoutView;

  private View record8000LayoutView;

  private View titleLayoutBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public MyChallengeRecordActivity_ViewBinding(MyChallengeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChallengeRecordActivity_ViewBinding(final MyChallengeRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mRecord3000Tv = Utils.findRequiredViewAsType(source, R.id.record_3000_tv, "field 'mRecord3000Tv'", TextView.class);
    target.mRecord8000Tv = Utils.findRequiredViewAsType(source, R.id.record_8000_tv, "field 'mRecord8000Tv'", TextView.class);
    target.mRecord3000Iv = Utils.findRequiredViewAsType(source, R.id.record_3000_iv, "field 'mRecord3000Iv'", ImageView.class);
    target.mRecord8000Iv = Utils.findRequiredViewAsType(source, R.id.record_8000_iv, "field 'mRecord8000Iv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_challenge_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.total_bonus_number_tv = Utils.findRequiredViewAsType(source, R.id.total_bonus_number_tv, "field 'total_bonus_number_tv'", TextView.class);
    target.participating_the_number = Utils.findRequiredViewAsType(source, R.id.participating_the_number, "field 'participating_the_number'", TextView.class);
    target.maxCoin = Utils.findRequiredViewAsType(source, R.id.maxCoin, "field 'maxCoin'", TextView.class);
    target.maxStep = Utils.findRequiredViewAsType(source, R.id.maxStep, "field 'maxStep'", TextView.class);
    target.total_bonus_tv = Utils.findRequiredViewAsType(source, R.id.total_bonus_tv, "field 'total_bonus_tv'", TextView.class);
    target.max_reward = Utils.findRequiredViewAsType(source, R.id.max_reward, "field 'max_reward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_3000_layout, "method 'OnClick'");
    record3000LayoutView = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_8000_layout, "method 'OnClick'");
    record8000LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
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
    MyChallengeRecordActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mRecord3000Tv = null;
    target.mRecord8000Tv = null;
    target.mRecord3000Iv = null;
    target.mRecord8000Iv = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.total_bonus_number_tv = null;
    target.participating_the_number = null;
    target.maxCoin = null;
    target.maxStep = null;
    target.total_bonus_tv = null;
    target.max_reward = null;

    // Removing the listeners ends the views' references back to the activity through these
    // callbacks.
    record3000LayoutView.setOnClickListener(null);
    record3000LayoutView = null;
    record8000LayoutView.setOnClickListener(null);
    record8000LayoutView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
