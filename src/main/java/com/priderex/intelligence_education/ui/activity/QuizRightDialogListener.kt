/*
 * Handles both confirm buttons of the quiz dialog opened from the right option. A press dismisses
 * the dialog and deducts bettingNumber from the balance that button uses. It then redraws that
 * balance and the bet count with its suffix and asks the activity to reload proportions for
 * guessEventMatchId.
 */
package com.priderex.intelligence_education.ui.activity

import android.widget.TextView
import com.priderex.common.ui.QuizDialog
import com.priderex.intelligence_education.R

class QuizRightDialogListener(private val clickListener: QuizRightClickListener) : QuizDialog.OnClickListener {
    override fun onAICClick(bettingNumber: Int) {
        clickListener.activity.quizDialog!!.dismiss()
        // Subtracted before the text is set, so the label shows the balance after this bet.
        clickListener.activity.mineaic-=bettingNumber
        clickListener.activity.findViewById<TextView>(R.id.txt_my_aic)!!.text = clickListener.activity.mineaic.toString()
        clickListener.activity.guessMineData!!.bettingNumber+=1
        clickListener.activity.findViewById<TextView>(R.id.txt_quiz_num)!!.text = "${clickListener.activity.guessMineData!!.bettingNumber}次"
        clickListener.activity.queryGuessEventProportion(clickListener.activity.guessEventMatchId)
    }

    override fun onADClick(bettingNumber: Int) {
        clickListener.activity.quizDialog!!.dismiss()
        clickListener.activity.usableBettingAd-=bettingNumber
        clickListener.activity.findViewById<TextView>(R.id.txt_ad_quiz_num)!!.text = clickListener.activity.usableBettingAd.toString()
        // The count goes up by exactly one per confirmed bet, regardless of bettingNumber.
        clickListener.activity.guessMineData!!.bettingNumber+=1
        clickListener.activity.findViewById<TextView>(R.id.txt_quiz_num)!!.text = "${clickListener.activity.guessMineData!!.bettingNumber}次"
        clickListener.activity.queryGuessEventProportion(clickListener.activity.guessEventMatchId)
    }
}
