package com.solvoto.video.vm

import androidx.lifecycle.MutableLiveData
import com.priderex.common.Utils.SpUtil
import com.solvoto.video.present.VideoPresent
import com.zalbenex.beans.ResponseBean
import kotlinx.coroutines.launch

/**
 * The lesson player: commenting on the lesson playing (answer in r), reporting watch time, and ordering a
 * paid lesson or the whole course (answer in rCreateOrder, where the video base activity takes it to the
 * cashier). Failures post ResponseBean(-1, "网络连接错误"), so observers get a value either way.
 */
class GaoCoursePlayerVM : BaseViewModel() {
    val videoPresent = VideoPresent()

    var r = MutableLiveData<ResponseBean<Any>>()
    var rCreateOrder = MutableLiveData<ResponseBean<Any>>()

    /** The lesson the next comment is about, and the comment's text. */
    var videoId: String = ""
    var msgContent: String? = null

    fun addComment() {
        coroutineScope.launch {
            try {
                r.value = videoPresent.addComment(videoId, msgContent ?: "")!!
            } catch (e: Exception) {
                r.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * Reports the seconds watched of a lesson. Once the server has taken them, the counter the player keeps
     * for the video path is cleared, so the same seconds are not reported again.
     */
    fun courseBrowse(courseId: String, duration: Int, endTime: String, hourId: String, startTime: String, videoPath: String?) {
        coroutineScope.launch {
            try {
                val res = videoPresent.courseBrowse(courseId, duration, endTime, hourId, startTime)!!
                if (res.code == 200 && videoPath != null) {
                    SpUtil.ins.removeContent(videoPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Orders lesson id (type 0) or the whole course (type 1); a 200 answer carries the order id.
     */
    fun createOrder(id: Int, type: Int) {
        coroutineScope.launch {
            try {
                rCreateOrder.value = videoPresent.createOrder(id, type)!!
            } catch (e: Exception) {
                rCreateOrder.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
