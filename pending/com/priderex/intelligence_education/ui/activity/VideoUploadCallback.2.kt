package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import com.priderex.common.bean.UploadVideoResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonLoadingProgressDialog
import com.priderex.common.videoupload.TXUGCPublish
import com.priderex.common.videoupload.TXUGCPublishTypeDef.ITXVideoPublishListener
import com.priderex.common.videoupload.TXUGCPublishTypeDef.TXPublishParam
import com.priderex.common.videoupload.TXUGCPublishTypeDef.TXPublishResult
import com.priderex.intelligence_education.utils.LogUtils

internal class VideoUploadCallback(var activity: CreateExpandActivity) :
    IBaseViewT<UploadVideoResultBean> {

    override fun onsucess(obj: UploadVideoResultBean) {
        activity.finishLoading()
        // Only type 0 starts the cloud upload. Any other type ends here with the loading indicator
        // closed and nothing else shown.
        if (obj.type == 0) {
            val txVideoPublish =
                TXUGCPublish(activity, "independence_android")
            val param = TXPublishParam()
            param.videoPath = activity.videoLocalPath
            param.signature = obj.signature
            val dialog = CommonLoadingProgressDialog(activity)
            dialog.show()
            dialog.setTipsContent("正在上传视频")
            txVideoPublish.setListener(object : ITXVideoPublishListener {
                override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                    LogUtils.e("uploadBytes->$uploadBytes  totalBytes->$totalBytes")
                    // Comparing the text against "0" keeps the division from running when
                    // totalBytes is zero. The percent is an integer, e.g. 512 of 2048 bytes gives
                    // 25.
                    if (uploadBytes.toString() != "0" && totalBytes.toString() != "0") {
                        val progress = uploadBytes * 100 / totalBytes
                        dialog.setProgress(progress.toString())
                    } else {
                        dialog.setProgress("0")
                    }

                }

                override fun onPublishComplete(result: TXPublishResult) {
                    dialog.dismiss()
                    if (result.retCode != 0) {
                        val msg = result.descMsg
                        activity.toast(msg)
                        activity.showCommonTipDialog("上传视频失败")
                    } else {
                        LogUtils.e("视频上传腾讯云成功 ${result.videoId}  ${result.videoURL}")
                        // videoId fills both videoCloudId and fileID, and videoURL fills both
                        // videoCloudPath and playUrl. uploadProductionBean must already be set, or
                        // `!!` throws.
                        activity.uploadProductionBean!!.videoCloudId = result.videoId
                        activity.uploadProductionBean!!.videoCloudPath = result.videoURL
                        activity.uploadProductionBean!!.fileID = result.videoId
                        activity.uploadProductionBean!!.playUrl = result.videoURL
                        activity.uploadProductionBean!!.expandState = 1
                        // mCourseId must be non-null, or `!!` throws.
                        activity.uploadProductionBean!!.sourceOpusId = activity.mCourseId!!.toLong()
                        activity.uploadProductionBean!!.videoHash = activity.videoHash
                        // Two steps run in sequence: the Int returned by uploadProduction is
                        // passed to createExpand as the first argument.
                        activity.basePresent!!.uploadProduction(
                            activity.uploadProductionBean!!,
                            object : IBaseViewT<Int> {
                                override fun onsucess(obj: Int) {
                                    activity.basePresent!!.createExpand(
                                        obj,
                                        activity.mCourseId!!.toInt(),
                                        object : IBaseViewT<Any> {
                                            override fun onsucess(obj: Any) {
                                                activity.toast("创建拓展成功")
                                                val intent = Intent()
                                                intent.putExtra("type", 1)
                                                // Result code 102 with extra type=1 is what the
                                                // caller receives when creation succeeds.
                                                activity.setResult(102, intent)
                                                activity.finish()
                                            }

                                            override fun onfailed(msg: String) {
                                                activity.toast(msg)
                                            }
                                        })
                                }

                                override fun onfailed(msg: String) {
                                    activity.showCommonTipDialog(msg)
                                }
                            })
                    }
                }
            })
            // The listener is attached before publishing starts, so every progress and completion
            // callback reaches the dialog.
            txVideoPublish.publishVideo(param)
        }
    }

    override fun onfailed(msg: String) {
        activity.finishLoading()
        activity.toast("上传视频失败")
    }


}
