/*
 * Drives the activity's on-screen countdown. Each tick rewrites the remaining time in whole
 * seconds, and on expiry the countdown block is hidden and the activity is asked to reload its
 * guess info.
 */
package com.priderex.intelligence_education.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.intelligence_education.R
import kotlin.jvm.internal.Ref

class MatchCountdownTimer(private val activity:WorldCupActivity,private val matchStartSec:Ref.LongRef,millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the milliseconds, so 59,999 ms left is shown as 59 seconds.
        activity.findViewById<TextView>(R.id.txt_countdown_time)!!.text = TextUtilsHelper.timeConversion((millisUntilFinished / 1000).toInt())
    }
    override fun onFinish() {
        activity.findViewById<LinearLayout>(R.id.ll_countdown_game_start)!!.visibility=View.GONE
        activity.getGuessInfo(false)
    }
}
