/*
 * Serves two kinds of caller, chosen by the public constructor used: an UploadClickListener's
 * activity or a CreateExpandActivity. Both paths upload the local video through TXUGCPublish
 * behind a progress dialog when the reply's type is 0. Both then fill the activity's
 * uploadProductionBean with the cloud id, URL and video hash and call
 * basePresent.uploadProduction. In the listener path, isUploadIng is cleared on every shown
 * failure.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.bean.UploadVideoResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonLoadingProgressDialog
import com.priderex.common.videoupload.TXUGCPublish
import com.priderex.common.videoupload.TXUGCPublishTypeDef
import com.priderex.common.videoupload.TXUGCPublishTypeDef.ITXVideoPublishListener
import com.priderex.common.videoupload.TXUGCPublishTypeDef.TXPublishParam
import com.priderex.common.videoupload.TXUGCPublishTypeDef.TXPublishResult
import com.priderex.intelligence_education.utils.LogUtils

/**
 * Same upload flow as the release callback, but it creates a production from uploadProductionBean
 * and then opens its course page. Made for CreateExpandActivity, it saves the video as an
 * "expand" of the course mCourseId instead (expandSucess).
 */
class VideoUploadCallback private constructor(handler: UploadClickListener?, private val expandActivity: CreateExpandActivity?) : IBaseViewT<UploadVideoResultBean> {
    /**
     * Only the UploadClickListener constructor sets this, so reading it in expand mode would
     * throw. Every use comes after an expandActivity check that returns first.
     */
    private lateinit var handler: UploadClickListener

    init {
        // A null handler leaves the property uninitialized instead of failing here.
        if (handler != null) this.handler = handler
    }

    /**
     * Exactly one of the two primary-constructor arguments is non-null, depending on which of
     * these is called.
     */
    constructor(handler: UploadClickListener) : this(handler, null)
    constructor(activity: CreateExpandActivity) : this(null, activity)

    override fun onsucess(obj: UploadVideoResultBean) {
        // Expand mode takes over completely, including its own type check.
        if (expandActivity != null) return expandSucess(expandActivity, obj)
        // Any type other than 0 leaves the reply unused.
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
                        // For 512 of 2048 bytes this gives 512 * 100 / 2048 = 25, shown as 25.
                        dialog.setProgress((uploadBytes * 100 / totalBytes).toString())
                    }

                }

                override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {

                    dialog.dismiss()
                    if (result == null) {
                        throw NullPointerException()
                    }

                    if (0 != result.retCode) {
                        handler.activity.toast(result.descMsg)
                        handler.activity.showCommonTipDialog("上传视频失败")
                        // This flag is cleared here, on a failed uploadProduction and in onfailed.
                        // It is not cleared on success, where the activity is finished instead.
                        handler.activity.isUploadIng = false
                        return
                    }else{
                        LogUtils.e("视频上传腾讯云成功 " + result.videoId + "  " + result.videoURL)
                        // The bean is changed in place, and the video-cloud fields and
                        // fileID/playUrl both get the same id and URL.
                        val resultBean = handler.activity.uploadProductionBean!!
                        resultBean.videoCloudId = result.videoId
                        resultBean.videoCloudPath = result.videoURL
                        resultBean.fileID = result.videoId
                        resultBean.playUrl = result.videoURL
                        resultBean.videoHash = handler.activity.videoHash
                        handler.activity.basePresent!!.uploadProduction(resultBean, object : IBaseViewT<Int> {

                            // obj is the id returned for the new production, and it is passed on
                            // as courseId to the course page.
                            override fun onsucess(obj : Int) {

                                handler.activity.toast("发布成功")
                                val intent = Intent()
                                intent.putExtra("type", 1)
                                intent.putExtra("position", -1)
                                handler.activity.setResult(Activity.RESULT_OK ,intent)
                                // The caller receives type 1 and position -1, and navigation to
                                // the course page is started right after finish().
                                handler.activity.finish()

                                ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", obj.toString()).withBoolean("openCoursechoosed", true).navigation()

                            }

                            override fun onfailed(msg: String) {

                                handler.activity.showCommonTipDialog(msg)
                                handler.activity.isUploadIng = false

                            }

                        })
                    }
                }
            })
            publish.publishVideo(param)
        }
    }

    private fun expandSucess(activity: CreateExpandActivity, obj: UploadVideoResultBean) {
        // Loading ends before the type check, so it ends even when the type is not 0 and nothing
        // is uploaded.
        activity.finishLoading()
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
                    // This uses the same percent rule as the listener path, with the zero test
                    // inverted.
                    if (uploadBytes.toString() != "0" && totalBytes.toString() != "0") {
                        val progress = uploadBytes * 100 / totalBytes
                        dialog.setProgress(progress.toString())
                    } else {
                        dialog.setProgress("0")
                    }

                }

                override fun onPublishComplete(result: TXPublishResult) {
                    dialog.dismiss()
                    // Nothing is reset on this failure, and the activity stays open behind the tip
                    // dialog.
                    if (result.retCode != 0) {
                        val msg = result.descMsg
                        activity.toast(msg)
                        activity.showCommonTipDialog("上传视频失败")
                    } else {
                        LogUtils.e("视频上传腾讯云成功 ${result.videoId}  ${result.videoURL}")
                        activity.uploadProductionBean!!.videoCloudId = result.videoId
                        activity.uploadProductionBean!!.videoCloudPath = result.videoURL
                        activity.uploadProductionBean!!.fileID = result.videoId
                        activity.uploadProductionBean!!.playUrl = result.videoURL
                        // expandState 1 and sourceOpusId link the new production to the course
                        // being expanded. mCourseId is read with !!, so it must be set before this
                        // runs.
                        activity.uploadProductionBean!!.expandState = 1
                        activity.uploadProductionBean!!.sourceOpusId = activity.mCourseId!!.toLong()
                        activity.uploadProductionBean!!.videoHash = activity.videoHash
                        activity.basePresent!!.uploadProduction(
                            activity.uploadProductionBean!!,
                            object : IBaseViewT<Int> {
                                override fun onsucess(obj: Int) {
                                    // The two requests run in sequence: the id returned by
                                    // uploadProduction is the first argument of createExpand, and
                                    // the course id is the second.
                                    activity.basePresent!!.createExpand(
                                        obj,
                                        activity.mCourseId!!.toInt(),
                                        object : IBaseViewT<Any> {
                                            override fun onsucess(obj: Any) {
                                                activity.toast("创建拓展成功")
                                                val intent = Intent()
                                                intent.putExtra("type", 1)
                                                // The caller gets result code 102 with type 1 once
                                                // the expand is created.
                                                activity.setResult(102, intent)
                                                activity.finish()
                                            }

                                            // A createExpand failure only toasts, although
                                            // uploadProduction has already succeeded, and the
                                            // activity stays open.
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
            txVideoPublish.publishVideo(param)
        }
    }

    override fun onfailed(msg: String) {
        // Expand mode ends its loading state and toasts, while listener mode clears isUploadIng
        // instead.
        if (expandActivity != null) {
            expandActivity.finishLoading()
            expandActivity.toast("上传视频失败")
            return
        }
        handler.activity.isUploadIng = false
        handler.activity.toast("上传视频失败")
    }

}
