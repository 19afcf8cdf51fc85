/*
 * A single shared time-picker listener that logs each change and ignores the chosen date.
 */
package cn.dalrizo.live.ui

import android.util.Log
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import java.util.Date

internal object TimeSelectChangeListener : OnTimeSelectChangeListener {
    override fun onTimeSelectChanged(date: Date?) {

        Log.i("pvTime", "onTimeSelectChanged")
    }
}
