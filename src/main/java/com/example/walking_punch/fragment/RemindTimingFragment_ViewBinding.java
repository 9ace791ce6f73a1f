/*
 * Binder for RemindTimingFragment. It looks up the recycler view, the tip text and the second tip
 * layout by id in the given source view and assigns them to the fragment's fields. unbind releases
 * all three references, and a repeated call throws.
 */
package com.example.walking_punch.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class RemindTimingFragment_ViewBinding implements Unbinder {
    private RemindTimingFragment target;

    @UiThread
    public RemindTimingFragment_ViewBinding(RemindTimingFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'recyclerView'", RecyclerView.class);
        target.fragment_tip = Utils.findRequiredViewAsType(source, R.id.fragment_tip, "field 'fragment_tip'", TextView.class);
        target.fragment_tip2 = Utils.findRequiredViewAsType(source, R.id.fragment_tip2, "field 'fragment_tip2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemindTimingFragment target = this.target;
        // The first unbind clears target, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.fragment_tip = null;
        target.fragment_tip2 = null;
    }
}
