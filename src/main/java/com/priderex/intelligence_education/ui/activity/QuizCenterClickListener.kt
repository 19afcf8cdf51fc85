package com.priderex.intelligence_education.ui.activity

import android.view.View

/**
 * Opens the quiz dialog for the center option (type 0) of the match, with the user's credits and ad
 * bets; a placed bet comes back through QuizCenterDialogListener.
 */
class QuizCenterClickListener(val activity: WorldCupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val quizDialog = activity.quizDialog!!
        quizDialog.setType(activity.guessEventInfo, activity.guessEventMatchCenter, activity.mineaic, activity.usableBettingAd, 0)
        quizDialog.setOnClickListener(QuizCenterDialogListener(this))
        quizDialog.show()
    }
}
