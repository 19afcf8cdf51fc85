/*
 * Finishes the close slide: once the panel's animation ends, the full panel is removed and the
 * second panel is shown in its place.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.priderex.intelligence_education.R

internal class WatchAdDialogCloseAnimationListener(private val clickListener: WatchAdDialogCloseClickListener) : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // A TranslateAnimation moves only the drawing, so without hiding here the panel would snap
        // back to its layout position once the 500 ms slide ends.
        clickListener.activity.findViewById<ConstraintLayout>(R.id.watch_ad_dialog).visibility= View.GONE
        clickListener.activity.findViewById<ConstraintLayout>(R.id.watch_ad_dialog_2).visibility= View.VISIBLE

    }

    override fun onAnimationStart(animation: Animation) {
    }
}
