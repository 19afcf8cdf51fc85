package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.bean.UploadVideoResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonLoadingProgressDialog
import com.priderex.common.videoupload.TXUGCPublish
import com.priderex.common.videoupload.TXUGCPublishTypeDef
import com.priderex.intelligence_education.utils.LogUtils

/**
 * Same upload flow as the release callback, but it creates a production from uploadProductionBean
 * and then opens its course page.
 */
class VideoUploadCallback(private val handler: UploadClickListener) : IBaseViewT<UploadVideoResultBean> {

    override fun onsucess(obj: UploadVideoResultBean) {
        // Only type 0 starts an upload; any other type does nothing here.
        if (obj.type == 0) {

            val publish = TXUGCPublish(handler.activity,"independence_android")
            val param = TXUGCPublishTypeDef.TXPublishParam()
            param.videoPath = handler.activity.videoLocalPath
            param.signature = obj.signature

            // The dialog is created before the listener so that progress callbacks can update it.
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
                        // Multiplying before dividing keeps the integer percentage, e.g. 512 of
                        // 2048 bytes gives 25. A zero total is filtered out above.
                        dialog.setProgress((uploadBytes * 100 / totalBytes).toString())
                    }

                }

                override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {

                    // The dialog is dismissed first so it closes on every outcome, including a
                    // null result.
                    dialog.dismiss()
                    if (result == null) {
                        throw NullPointerException()
                    }

                    // A nonzero retCode means the upload failed: descMsg is shown and nothing is
                    // saved.
                    if (0 != result.retCode) {
                        handler.activity.toast(result.descMsg)
                        handler.activity.showCommonTipDialog("上传视频失败")
                        return
                    }else{
                        LogUtils.e("视频上传腾讯云成功 " + result.videoId + "  " + result.videoURL)
                        // The video id and URL are written both to the cloud fields and to
                        // fileID/playUrl. uploadProductionBean must be non-null.
                        val resultBean = handler.activity.uploadProductionBean!!
                        resultBean.videoCloudId = result.videoId
                        resultBean.videoCloudPath = result.videoURL
                        resultBean.fileID = result.videoId
                        resultBean.playUrl = result.videoURL
                        resultBean.videoHash = handler.activity.videoHash
                        // On success the server returns the new production's id as an Int, which
                        // becomes courseId for the next screen.
                        handler.activity.basePresent!!.uploadProduction(resultBean, object : IBaseViewT<Int> {

                            override fun onsucess(obj : Int) {

                                handler.activity.toast("发布成功")
                                val intent = Intent()
                                intent.putExtra("type", 1)
                                intent.putExtra("position", handler.activity.position)
                                handler.activity.setResult(Activity.RESULT_OK ,intent)
                                handler.activity.finish()

                                // finish() only schedules the close, so this navigation still
                                // opens the course page.
                                ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", obj.toString()).withBoolean("openCoursechoosed", true).navigation()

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

    override fun onfailed(msg: String) {
        handler.activity.toast("上传视频失败")
    }

}
