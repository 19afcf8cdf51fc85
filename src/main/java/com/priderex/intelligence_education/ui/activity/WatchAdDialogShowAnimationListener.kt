/*
 * Pairs with the show click: the second panel is hidden as soon as the slide starts, and the full
 * panel is marked visible when the slide ends.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.priderex.intelligence_education.R

internal class WatchAdDialogShowAnimationListener(private val clickListener: WatchAdDialogShowClickListener) : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        clickListener.activity.findViewById<ConstraintLayout>(R.id.watch_ad_dialog).visibility= View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation) {
        // Hiding the second panel at the start keeps it off screen during the whole 500 ms slide.
        clickListener.activity.findViewById<ConstraintLayout>(R.id.watch_ad_dialog_2).visibility= View.GONE

    }
}
