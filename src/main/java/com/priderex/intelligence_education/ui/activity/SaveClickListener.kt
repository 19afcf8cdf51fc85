package com.priderex.intelligence_education.ui.activity

import android.view.View

/**
 * The save button of CompileReleaseVideoSuccussActivity: once the form checks out, a newly picked
 * video is uploaded first (ReleaseUploadCallback, after the upload signature); otherwise only the
 * edited details are saved (EditReleaseCallback).
 */
class SaveClickListener(val activity: CompileReleaseVideoSuccussActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity.checkData()) {
            return
        }
        val detail = activity.mVideoRollbackBean!!
        if (activity.videoLocalPath != detail.videoUrl) {
            activity.basePresent!!.getSignature(ReleaseUploadCallback(this))
        } else {
            activity.basePresent!!.updateProduction(detail, EditReleaseCallback(this))
        }
    }
}
