/*
 * Uploads locally stored video-watch records one at a time. Each record found is sent through
 * mLivePresent as a video point. Only after a successful upload is that record deleted and the
 * search run again, so the next stored record follows.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.Utils.LogUtils
import com.priderex.common.contact.IBaseViewT
import com.zalbenex.beans.point.WatchVideoBean
import java.util.TreeMap

class SearchWatchVideoCallback(private val activity: MainActivity) : IBaseViewT<WatchVideoBean> {
    override fun onsucess(obj: WatchVideoBean) {
        LogUtils.e("查询用户观看视频成功" + obj.userId + "  " + obj.id)
        //将数据上传
        val map = TreeMap<String, Any>()
        map["userId"] = obj.userId
        map["functionId"] = 1
        map["extensionField1"] = obj.duration
        map["remark"] = obj.videoId

        activity.mLivePresent!!.sendVideoPoint(map, object : IBaseViewT<Any> {
            override fun onsucess(response: Any) {
                com.priderex.intelligence_education.utils.LogUtils.e("上传成功")
                // The record is deleted only after the upload succeeds, so a failed upload leaves
                // it stored for a later search.
                activity.mLivePresent.deleteWatchVideo(obj.id)
                activity.searchWatchVideo()
            }

            override fun onfailed(msg: String) {
                com.priderex.intelligence_education.utils.LogUtils.e("上传失败")
            }

        })
    }

    override fun onfailed(msg: String) {
        LogUtils.e("查询用户观看视频失败")
    }

}
