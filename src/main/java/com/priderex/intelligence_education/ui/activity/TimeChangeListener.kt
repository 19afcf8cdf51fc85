/*
 * Logs each wheel change of the time picker; the confirmed selection is handled by
 * LiveCreateActivity's OnTimeSelectListener.
 */
package com.priderex.intelligence_education.ui.activity

import android.util.Log
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import java.util.Date

internal object TimeChangeListener : OnTimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date?) {
        Log.i("pvTime", "onTimeSelectChanged")
    }
}
