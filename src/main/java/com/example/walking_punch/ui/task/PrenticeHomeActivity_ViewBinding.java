/*
 * Binds PrenticeHomeActivity's eight disciple counters, a RecyclerView and six clickable views,
 * and routes every click through a debouncing listener to the activity's single OnClick. The
 * constructor writes the found views into the activity's fields and also keeps each click view
 * here, so unbind can detach its listener. unbind nulls target before clearing anything, so
 * calling it twice throws IllegalStateException.
 */
package com.example.walking_punch.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class PrenticeHomeActivity_ViewBinding implements Unbinder {
  private PrenticeHomeActivity target;

  /**
   * Like the other bindings, each of these fields holds a click view only so unbind can remove its
   * listener.
   */
  private View view2131297099;

  private View view2131297275;

  private View view2131297140;

  private View view2131296609;

  private View view2131296579;

  private View view2131296999;

  @UiThread
  public PrenticeHomeActivity_ViewBinding(PrenticeHomeActivity target) {
    // Lookups start at the decor view, which needs the content layout already in place, since a
    // missing required id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrenticeHomeActivity_ViewBinding(final PrenticeHomeActivity target, View source) {
    this.target = target;

    View view;
    // The disciple fields and the disciples fields are separate views with separate ids, and their
    // names differ only by the trailing s, so swapping them would bind the wrong counter.
    target.discipleNum = Utils.findRequiredViewAsType(source, R.id.discipleNum, "field 'discipleNum'", TextView.class);
    target.discipleShare = Utils.findRequiredViewAsType(source, R.id.discipleShare, "field 'discipleShare'", TextView.class);
    target.discipleTodayCoin = Utils.findRequiredViewAsType(source, R.id.discipleTodayCoin, "field 'discipleTodayCoin'", TextView.class);
    target.discipleTotalCoin = Utils.findRequiredViewAsType(source, R.id.discipleTotalCoin, "field 'discipleTotalCoin'", TextView.class);
    target.disciplesNum = Utils.findRequiredViewAsType(source, R.id.disciplesNum, "field 'disciplesNum'", TextView.class);
    target.disciplesShare = Utils.findRequiredViewAsType(source, R.id.disciplesShare, "field 'disciplesShare'", TextView.class);
    target.disciplesTodayCoin = Utils.findRequiredViewAsType(source, R.id.disciplesTodayCoin, "field 'disciplesTodayCoin'", TextView.class);
    target.disciplesTotalCoin = Utils.findRequiredViewAsType(source, R.id.disciplesTotalCoin, "field 'disciplesTotalCoin'", TextView.class);
    // rouse is both a field and a click target, so it is found once with findRequiredView and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.rouse, "field 'rouse' and method 'OnClick'");
    target.rouse = Utils.castView(view, R.id.rouse, "field 'rouse'", TextView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.prentice_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // share_tv, explain, disciple_more and prentice_more have no field on the activity; the only
    // reference to each is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'OnClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disciple_more, "method 'OnClick'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prentice_more, "method 'OnClick'");
    view2131296999 = view;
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
    PrenticeHomeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields here and removing the listeners below together mean this binding no
    // longer links the activity and its views.
    target.discipleNum = null;
    target.discipleShare = null;
    target.discipleTodayCoin = null;
    target.discipleTotalCoin = null;
    target.disciplesNum = null;
    target.disciplesShare = null;
    target.disciplesTodayCoin = null;
    target.disciplesTotalCoin = null;
    target.rouse = null;
    target.recyclerView = null;

    // Each setOnClickListener(null) drops an anonymous listener that captured target.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}
