/*
 * Click listener that closes the given dialog when it is non-null and showing, then always reports
 * the clicked view to Sensors analytics.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Dialog
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VerticalShareDismissListener(private val alertDialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (alertDialog != null && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
