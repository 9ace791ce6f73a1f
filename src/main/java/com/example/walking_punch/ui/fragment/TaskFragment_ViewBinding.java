/*
 * Connects the task fragment's layout to its fields. The constructor looks up each required view
 * under source, stores it on the TaskFragment, and routes taps on five views to target.OnClick.
 * Two groups of seven TextViews are gathered into the lists textViews and textDay in a fixed
 * order. unbind reverses all of this and may run only once, after which the fragment's view fields
 * are null.
 */
package com.example.walking_punch.ui.fragment;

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

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings are already gone, so a second unbind throws.
   */
  private TaskFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the R.id.task_open_red_envelope view.
   * The other four view fields play the same role for their own ids.
   */
  private View view7f0903ca;

  private View view7f0903c9;

  private View view7f09037a;

  private View view7f0903ce;

  private View view7f0903c4;

  /**
   * Runs on the main thread. Each findRequired call throws IllegalStateException if its id is
   * absent from source or the view has another type, and the quoted text names the field or method
   * in that message, so one missing view fails the whole binding.
   */
  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.mSingDay = Utils.findRequiredViewAsType(source, R.id.sing_day_number, "field 'mSingDay'", TextView.class);
    target.mDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_recycler_day, "field 'mDayRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.task_recycler, "field 'recyclerView'", RecyclerView.class);
    // A view that has both a field and a click method is looked up once and then cast, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.task_open_red_envelope, "field 'mOpenRedEnvelope' and method 'OnClick'");
    target.mOpenRedEnvelope = Utils.castView(view, R.id.task_open_red_envelope, "field 'mOpenRedEnvelope'", ImageView.class);
    view7f0903ca = view;
    // The debouncing listener filters out rapid repeat taps before they reach target.OnClick. All
    // five taps share that method, so it must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.task_my_3 = Utils.findRequiredViewAsType(source, R.id.task_my_3, "field 'task_my_3'", TextView.class);
    target.task_open_red_tv = Utils.findRequiredViewAsType(source, R.id.task_open_red_tv, "field 'task_open_red_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_my_gold_iv, "field 'task_my_gold_iv' and method 'OnClick'");
    target.task_my_gold_iv = Utils.castView(view, R.id.task_my_gold_iv, "field 'task_my_gold_iv'", ImageView.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.task_my_3000_tv = Utils.findRequiredViewAsType(source, R.id.task_my_3000_tv, "field 'task_my_3000_tv'", TextView.class);
    target.mMyGold = Utils.findRequiredViewAsType(source, R.id.task_my_gold, "field 'mMyGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tv, "field 'sign_tv' and method 'OnClick'");
    target.sign_tv = Utils.castView(view, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // task_red_fram_iv and task_answer_iv have no field on the target; only their listeners and
    // the kept references exist.
    view = Utils.findRequiredView(source, R.id.task_red_fram_iv, "method 'OnClick'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_answer_iv, "method 'OnClick'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // List order follows argument order: gold_1 is at index 0, then gold_day2 through gold_day7 at
    // 1 to 6. Every lookup is required, so none is null and the filtered list always holds seven
    // views.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day5, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day6, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day7, "field 'textViews'", TextView.class));
    // Same pattern: gold_day_tv1 to gold_day_tv7 land at indices 0 to 6.
    target.textDay = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv1, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv2, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv3, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv4, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv5, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv6, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv7, "field 'textDay'", TextView.class));
  }

  /**
   * Clears target before anything else so a repeat call hits the exception. Nulling the fields
   * drops the fragment's hold on views it no longer shows, and removing the listeners frees the
   * anonymous listeners, each of which captures target.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingDay = null;
    target.mDayRecyclerView = null;
    target.recyclerView = null;
    target.mOpenRedEnvelope = null;
    target.task_my_3 = null;
    target.task_open_red_tv = null;
    target.task_my_gold_iv = null;
    target.task_my_3000_tv = null;
    target.mMyGold = null;
    target.sign_tv = null;
    target.textViews = null;
    target.textDay = null;

    // Listener removal needs the kept references because two of these views have no field on the
    // target.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
  }
}
