/*
 * Stand-in for Android-PickerView's wheel module (com.contrarywind), which no registry here serves:
 * told which item a WheelView settled on after the user turned it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
