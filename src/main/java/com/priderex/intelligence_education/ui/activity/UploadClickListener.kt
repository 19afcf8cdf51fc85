/*
 * Starts a video upload from ReleaseVideoActivity, using isUploadIng to drop clicks while an
 * upload is running.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UploadClickListener(val activity: ReleaseVideoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isUploadIng) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The flag is set before checkData, so repeated clicks are ignored; it is cleared again if
        // checkData returns false.
        activity.isUploadIng = true
        val info = activity.checkData()
        if (info) {
            activity.showLoading(false, false)
            activity.basePresent!!.getSignature(SignatureCallback(this))
        } else {
            activity.isUploadIng = false
        }
        // Every click, ignored or not, is reported to the tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
