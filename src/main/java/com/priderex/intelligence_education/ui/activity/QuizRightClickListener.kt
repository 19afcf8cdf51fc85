package com.priderex.intelligence_education.ui.activity

import android.view.View

/**
 * Opens the quiz dialog for the right option (type 2) of the match, with the user's credits and ad
 * bets; a placed bet comes back through QuizRightDialogListener.
 */
class QuizRightClickListener(val activity: WorldCupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val quizDialog = activity.quizDialog!!
        quizDialog.setType(activity.guessEventInfo, activity.guessEventMatchRight, activity.mineaic, activity.usableBettingAd, 2)
        quizDialog.setOnClickListener(QuizRightDialogListener(this))
        quizDialog.show()
    }
}
