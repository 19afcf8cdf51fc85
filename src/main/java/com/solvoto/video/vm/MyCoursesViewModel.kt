/*
 * Loads the user's courses page by page, and runs a pay query, through VideoPresent on
 * coroutineScope, posting each result, or a fallback with code -1 and a network-error message, to
 * its LiveData. Nothing here advances pageIndex or fills data.
 */
package com.solvoto.video.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.MyCourseListBean
import com.zalbenex.beans.ResponseBean
import com.solvoto.video.present.VideoPresent
import kotlinx.coroutines.launch

class MyCoursesViewModel : BaseViewModel() {
    val myCoursesPresent = VideoPresent()
    var R: MutableLiveData<ResponseBean<MyCourseListBean>> = MutableLiveData()
    var pageSize: Int = 10
    var pageIndex: Int = 1
    var data: ArrayList<MultiItemEntity> = ArrayList()
    var canLoadMore: Boolean = true
    var R_QUERY: MutableLiveData<ResponseBean<Any>> = MutableLiveData()


    fun getMyCoursesList(isRefresh: Boolean) {
        coroutineScope.launch {
            try {
                // Refresh requests page 1 but leaves pageIndex unchanged. A null result trips !!
                // and becomes the fallback.
                R.value = myCoursesPresent.getMyCoursesList(if (isRefresh) 1 else pageIndex, pageSize)!!
            } catch (e: Exception) {
                R.value = ResponseBean(-1, "网络连接错误")
            }
        }

    }

    fun queryForPay(toString: String) {
        coroutineScope.launch {
            try {
                R_QUERY.value = myCoursesPresent.queryForPay(toString)
            } catch (e: Exception) {
                R_QUERY.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

}
