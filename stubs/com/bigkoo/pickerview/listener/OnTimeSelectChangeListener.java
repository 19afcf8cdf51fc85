/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry here serves:
 * hears each time the wheels of a TimePickerView settle on another time.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
