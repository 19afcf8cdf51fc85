/*
 * Receives progress and completion events from the TXUGCPublish upload that SignatureCallback
 * starts. Progress is shown as a whole percentage in the dialog passed in, and that dialog is
 * dismissed on completion. A zero retCode copies the cloud video id and URL into the activity's
 * uploadProductionBean and submits it through uploadProduction with a ProductionPublishCallback.
 * Any other code ends the upload with a message and clears isUploadIng.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.ui.CommonLoadingProgressDialog
import com.priderex.common.videoupload.TXUGCPublishTypeDef
import com.priderex.intelligence_education.utils.LogUtils

class PublishListener(
    val signatureCallback: SignatureCallback,
    private val commonLoadingProgressDialog: CommonLoadingProgressDialog?
) : TXUGCPublishTypeDef.ITXVideoPublishListener {
    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
        LogUtils.e("uploadBytes->$uploadBytes  totalBytes->$totalBytes")
        // A missing or hidden dialog is skipped; a showing one is updated
        if (commonLoadingProgressDialog == null ||
            !commonLoadingProgressDialog.isShowing
        ) {
            return
        }
        // A zero total is caught here, so the division below never divides by zero.
        if ("0" == uploadBytes.toString() || "0" == totalBytes.toString()) {
            commonLoadingProgressDialog!!.setProgress("0")
        } else {
            // Long integer division truncates: 512 of 2048 bytes gives 25, and 2047 of 2048 gives
            // 99.
            val progress = 100 * uploadBytes / totalBytes
            commonLoadingProgressDialog!!.setProgress("$progress")
        }
    }

    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
        val activity = signatureCallback.clickListener.activity
        if (commonLoadingProgressDialog != null &&
            commonLoadingProgressDialog.isShowing
        ) {
            commonLoadingProgressDialog!!.dismiss()
        }
        if (result!!.retCode == 0) {
            LogUtils.e(
                "视频上传腾讯云成功 " +
                        "${result.videoId} " +
                        " ${result.videoURL} " +
                        " ${activity.videoHash}"
            )
            activity.uploadProductionBean!!.videoCloudId = result.videoId
            activity.uploadProductionBean!!.videoCloudPath = result.videoURL
            // videoId and videoURL each fill two fields of the bean.
            activity.uploadProductionBean!!.fileID = result.videoId
            activity.uploadProductionBean!!.playUrl = result.videoURL
            activity.uploadProductionBean!!.expandState = 0
            activity.uploadProductionBean!!.videoHash = activity.videoHash
            activity.basePresent!!.uploadProduction(
                activity.uploadProductionBean!!,
                ProductionPublishCallback(this)
            )
        } else {
            val descMsg = result.descMsg
            activity.toast(descMsg)
            activity.showCommonTipDialog("上传视频失败")
            activity.isUploadIng = false
        }

    }

}
