/*
 * Binds HomeFragment2's six text fields to views by id and routes clicks on the
 * home_step_challenge_iv image to OnClick(View), passing the clicked view so that method's id
 * switch can match it. The image has no field, so its view is kept in
 * homeStepChallengeIvClickView. unbind then sets the fields to null, removes that listener and
 * rejects a second call.
 */
package com.example.walking_punch.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class HomeFragment2_ViewBinding implements Unbinder {
  private HomeFragment2 target;

  private View homeStepChallengeIvClickView;

  @UiThread
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    View view;
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.stepTextView, "field 'stepTextView'", TextView.class);
    target.home_mileage = Utils.findRequiredViewAsType(source, R.id.home_mileage, "field 'home_mileage'", TextView.class);
    target.mHomeHour = Utils.findRequiredViewAsType(source, R.id.home_hour, "field 'mHomeHour'", TextView.class);
    target.home_minute = Utils.findRequiredViewAsType(source, R.id.home_minute, "field 'home_minute'", TextView.class);
    target.home_kilocalorie = Utils.findRequiredViewAsType(source, R.id.home_kilocalorie, "field 'home_kilocalorie'", TextView.class);
    target.target_number = Utils.findRequiredViewAsType(source, R.id.target_number, "field 'target_number'", TextView.class);
    // Looked up without a cast because only the click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.home_step_challenge_iv, "method 'OnClick'");
    homeStepChallengeIvClickView = view;
    // Debouncing drops a quick second tap, so one burst opens at most one challenge screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; OnClick switches on its id.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepTextView = null;
    target.home_mileage = null;
    target.mHomeHour = null;
    target.home_minute = null;
    target.home_kilocalorie = null;
    target.target_number = null;

    // Removing the listener stops the view from keeping this binding and the fragment reachable.
    homeStepChallengeIvClickView.setOnClickListener(null);
    homeStepChallengeIvClickView = null;
  }
}
