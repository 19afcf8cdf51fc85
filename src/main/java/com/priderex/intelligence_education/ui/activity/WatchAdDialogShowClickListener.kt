/*
 * Slides the panel over 500 ms from 170 px to the right back to its laid-out position when the
 * show button is tapped. The show animation listener switches panel visibility at the slide's
 * start and end.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class WatchAdDialogShowClickListener(val activity:WorldCupActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        var animation: Animation = TranslateAnimation(170f, 0F, 0f, 0f)
        animation.duration = 500
        activity.findViewById<ConstraintLayout>(R.id.watch_ad_dialog).startAnimation(animation)
        animation.setAnimationListener(WatchAdDialogShowAnimationListener(this))
        // Reports the click to the Sensors Data analytics SDK after the animation is set up.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
