/*
 * Binder for MyDrawFragment. It finds the refresh layout and the recycler view by id in the given
 * source view and assigns them to the fragment's fields. unbind nulls both fields, and a second
 * call throws.
 */
package com.example.walking_punch.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.walking_punch.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDrawFragment_ViewBinding implements Unbinder {
    private MyDrawFragment target;

    @UiThread
    public MyDrawFragment_ViewBinding(MyDrawFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDrawFragment target = this.target;
        // target is nulled by the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
