package com.priderex.intelligence_education.ui.activity

import android.view.View

/**
 * Opens the quiz dialog for the left option (type 1) of the match, with the user's credits and ad
 * bets; a placed bet comes back through QuizLeftDialogListener.
 */
class QuizLeftClickListener(val activity: WorldCupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val quizDialog = activity.quizDialog!!
        quizDialog.setType(activity.guessEventInfo, activity.guessEventMatchLeft, activity.mineaic, activity.usableBettingAd, 1)
        quizDialog.setOnClickListener(QuizLeftDialogListener(this))
        quizDialog.show()
    }
}
