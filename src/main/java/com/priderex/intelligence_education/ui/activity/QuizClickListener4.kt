package com.priderex.intelligence_education.ui.activity

import android.view.View

/**
 * Opens the quiz dialog for the left option (type 1) of the match, with the user's credits and ad
 * bets; a placed bet comes back through QuizDialogListener4.
 */
class QuizClickListener4(val activity: WorldCupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val quizDialog = activity.quizDialog!!
        quizDialog.setType(activity.guessEventInfo, activity.guessEventMatchLeft, activity.mineaic, activity.usableBettingAd, 1)
        quizDialog.setOnClickListener(QuizDialogListener4(this))
        quizDialog.show()
    }
}
