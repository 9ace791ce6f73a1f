/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry here serves:
 * told the index a WheelView comes to rest on after the user turns it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
