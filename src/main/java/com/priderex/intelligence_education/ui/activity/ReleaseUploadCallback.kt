/*
 * Takes the upload-signature reply and, when its type is 0, sends the activity's local video
 * through TXUGCPublish while a progress dialog tracks it. When the upload ends without error, the
 * returned video id and URL, plus the activity's duration and size, go into mVideoRollbackBean,
 * which is sent through basePresent.updateProduction. Success of that request closes the activity
 * with RESULT_OK and the position. A failure at either stage ends in a toast or tip dialog and
 * leaves the activity open.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import com.priderex.common.bean.UploadVideoResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonLoadingProgressDialog
import com.priderex.common.videoupload.TXUGCPublish
import com.priderex.common.videoupload.TXUGCPublishTypeDef
import com.priderex.intelligence_education.utils.LogUtils

class ReleaseUploadCallback(private  val handler: SaveClickListener) : IBaseViewT<UploadVideoResultBean> {

    override fun onsucess(obj: UploadVideoResultBean) {
        // Any other type does nothing: no upload starts and no dialog appears.
        if (obj.type == 0) {
            val publish = TXUGCPublish(handler.activity,"independence_android")
            val param = TXUGCPublishTypeDef.TXPublishParam()
            param.videoPath = handler.activity.videoLocalPath
            param.signature = obj.signature

            val dialog = CommonLoadingProgressDialog(handler.activity)
            dialog.show()
            dialog.setTipsContent("正在上传视频")

            publish.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
                override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                    LogUtils.e("uploadBytes->" + uploadBytes + "  totalBytes->" + totalBytes)

                    // progress is shown as a whole percentage
                    if (uploadBytes.toString() == "0" || totalBytes.toString() == "0") {
                        dialog.setProgress("0")
                    } else {
                        // Multiplying before dividing keeps the whole percent, and integer
                        // division truncates it: 1023 of 2048 bytes gives 102300 / 2048 = 49.
                        dialog.setProgress((uploadBytes * 100 / totalBytes).toString())
                    }

                }

                override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
                    // The dialog is dismissed first, so it closes on both failure and success.
                    dialog.dismiss()
                    if (result == null) {
                        throw NullPointerException()
                    }

                    // A nonzero retCode counts as a failed upload; descMsg goes to a toast, and
                    // the return stops before any production update.
                    if (0 != result.retCode) {
                        handler.activity.toast(result.descMsg)
                        handler.activity.showCommonTipDialog("上传视频失败")
                        return
                    }else{
                        LogUtils.e("视频上传腾讯云成功 " + result.videoId + "  " + result.videoURL)
                        // The bean is changed in place, so mVideoRollbackBean keeps the new fileID
                        // and playUrl even if updateProduction later fails.
                        val resultBean = handler.activity.mVideoRollbackBean!!
                        resultBean.fileID = result.videoId
                        resultBean.playUrl = result.videoURL
                        resultBean.duration = handler.activity.videoDuration
                        resultBean.size = handler.activity.videoSize.toLong()
                        handler.activity.basePresent!!.updateProduction(resultBean, object : IBaseViewT<Any> {

                            override fun onsucess(obj: Any) {

                                handler.activity.toast("发布成功")
                                val intent = Intent()
                                intent.putExtra("position", handler.activity.position)
                                intent.putExtra("position", handler.activity.position)
                                handler.activity.setResult(Activity.RESULT_OK ,intent)
                                handler.activity.finish()

                            }

                            override fun onfailed(msg: String) {

                                handler.activity.showCommonTipDialog(msg)

                            }

                        })
                    }
                }
            })
            publish.publishVideo(param)
        }
    }

    /**
     * A failed signature request only toasts, because no dialog or upload exists yet.
     */
    override fun onfailed(msg: String) {
        handler.activity.toast("上传视频失败")
    }


}
