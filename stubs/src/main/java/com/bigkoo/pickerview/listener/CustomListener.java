/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
 * given the caller's picker layout once it is inflated, to wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
