/*
 * Receives the upload signature that UploadClickListener requests and starts the cloud video
 * upload with it. When type is 0 it opens a progress dialog and hands the activity's
 * videoLocalPath and the signature to TXUGCPublish. TXUGCPublish sends its events to a
 * PublishListener that holds this dialog. Any other type, or a failed request, ends the attempt by
 * clearing isUploadIng.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.bean.UploadVideoResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonLoadingProgressDialog
import com.priderex.common.videoupload.TXUGCPublish
import com.priderex.common.videoupload.TXUGCPublishTypeDef

class SignatureCallback(val clickListener: UploadClickListener) :
    IBaseViewT<UploadVideoResultBean> {
    override fun onsucess(obj: UploadVideoResultBean) {
        val activity = clickListener.activity
        activity.finishLoading()
        if (obj.type == 0) {
            var commonLoadingProgressDialog: CommonLoadingProgressDialog? = null
            commonLoadingProgressDialog = CommonLoadingProgressDialog(activity)
            commonLoadingProgressDialog?.show()
            commonLoadingProgressDialog?.setTipsContent("正在上传视频")
            var txuGCPublish = TXUGCPublish(activity, "independence_android")
            val param = TXUGCPublishTypeDef.TXPublishParam()
            param.videoPath = activity.videoLocalPath
            param.signature = obj.signature
            txuGCPublish.setListener(PublishListener(this, commonLoadingProgressDialog))
            txuGCPublish.publishVideo(param)
        } else {
            // No upload starts on this branch and no message is shown; only the flag is cleared.
            activity.isUploadIng = false
        }
    }

    override fun onfailed(msg: String) {
        val activity = clickListener.activity
        activity.isUploadIng = false
        activity.finishLoading()
        activity.toast("上传视频失败")
    }

}
