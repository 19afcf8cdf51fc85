package com.priderex.intelligence_education.ui.activity

import android.view.View

/**
 * The publish button of CreateExpandActivity: once the form checks out, asks for the upload
 * signature; VideoUploadCallback then uploads the video and saves the expand.
 */
class ReleaseClickListener(private val activity: CreateExpandActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.checkData()) {
            activity.showLoading(false, false)
            activity.basePresent!!.getSignature(VideoUploadCallback(activity))
        }
    }
}
