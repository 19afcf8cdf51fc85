/*
 * Slides the panel 170 px to the right over 500 ms when its close button is tapped. The end of the
 * slide is handed to the close animation listener. The activity's status flag is cleared at once,
 * not when the slide finishes.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.priderex.common.Utils.LogUtils
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class WatchAdDialogCloseClickListener(val activity:WorldCupActivity) : View.OnClickListener{
    override fun onClick(view: View?) {
        LogUtils.e("点击了关闭弹窗")
        var animation: Animation = TranslateAnimation(0f, 170F, 0f, 0f)
        animation.duration = 500
        activity.findViewById<ConstraintLayout>(R.id.watch_ad_dialog).startAnimation(animation)
        // This is set after startAnimation, but the slide only runs when the view next draws, so
        // this listener still gets the end callback.
        animation.setAnimationListener(WatchAdDialogCloseAnimationListener(this))
        activity.mWatchADDialogStatus = false
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
