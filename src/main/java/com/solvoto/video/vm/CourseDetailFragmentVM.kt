package com.solvoto.video.vm

import androidx.lifecycle.MutableLiveData
import com.solvoto.video.present.VideoPresent
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GCourseDetailsBean
import kotlinx.coroutines.launch

/**
 * The course package's details (the detail tab of the course page). A failure posts
 * ResponseBean(-1, "网络连接错误").
 */
class CourseDetailFragmentVM : BaseViewModel() {
    val videoPresent = VideoPresent()
    var R_DETAIL = MutableLiveData<ResponseBean<GCourseDetailsBean>>()

    fun getGaoCourseDetails() {
        coroutineScope.launch {
            try {
                R_DETAIL.value = videoPresent.getGaoCourseDetails()!!
            } catch (e: Exception) {
                R_DETAIL.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
