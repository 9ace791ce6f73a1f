/*
 * ButterKnife-style binder for HistoryDataActivity. It looks up the record list and the title view
 * by id in a source view, and it routes debounced clicks on the back view to the activity's
 * OnClick. unbind clears every reference and the listener, and a second call throws.
 */
package com.example.walking_punch.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.walking_punch.R;

public class HistoryDataActivity_ViewBinding implements Unbinder {
    private HistoryDataActivity target;
    /**
     * Keeps the back view so that unbind can remove its click listener.
     */
    private View view7f0903fb;

    @UiThread
    public HistoryDataActivity_ViewBinding(HistoryDataActivity target) {
        // Without an explicit source view, the window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryDataActivity_ViewBinding(final HistoryDataActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.with_draw_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
        // findRequiredView fails if the id is not found, so the layout must contain the back view.
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        view7f0903fb = view;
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
        HistoryDataActivity target = this.target;
        // The first unbind nulls target, so any later call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitle = null;

        view7f0903fb.setOnClickListener(null);
        view7f0903fb = null;
    }
}
