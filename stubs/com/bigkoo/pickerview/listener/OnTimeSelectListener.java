/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry here serves:
 * hears the time the user confirmed in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
