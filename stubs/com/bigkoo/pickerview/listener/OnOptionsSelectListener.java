/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry here serves:
 * hears the option indexes (one per wheel, 0 for unused wheels) the user confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
