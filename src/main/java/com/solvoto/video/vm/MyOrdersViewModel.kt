/*
 * Loads the user's orders and sponsor orders page by page through VideoPresent on coroutineScope,
 * each into its own LiveData. On any exception it falls back to code -1 with a network-error
 * message. Both requests share pageIndex and pageSize, and nothing here advances pageIndex or
 * fills data.
 */
package com.solvoto.video.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.MyOrdersListBean
import com.zalbenex.beans.ResponseBean
import com.solvoto.video.bean.SponsorOrderBean
import com.solvoto.video.present.VideoPresent
import kotlinx.coroutines.launch

class MyOrdersViewModel : BaseViewModel() {
    val myCoursesPresent = VideoPresent()
    var R: MutableLiveData<ResponseBean<MyOrdersListBean>> = MutableLiveData()
    var R_sponsor: MutableLiveData<ResponseBean<SponsorOrderBean>> = MutableLiveData()
    var pageSize: Int = 10
    var pageIndex: Int = 1
    var data: ArrayList<MultiItemEntity> = ArrayList()
    var canLoadMore: Boolean = true


    fun getMyorders(isRefresh: Boolean) {
        coroutineScope.launch {
            try {
                // Refresh requests page 1 without resetting pageIndex. A null result trips !! and
                // becomes the fallback.
                R.value = myCoursesPresent.getMyorders(if (isRefresh) 1 else pageIndex, pageSize)!!
            } catch (e: Exception) {
                R.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    fun getMySponsorOrders(isRefresh: Boolean, initIndex: Int, index: Int) {
        coroutineScope.launch {
            try {
                // initIndex and index pass through unchanged, while paging and null handling
                // follow getMyorders.
                R_sponsor.value = myCoursesPresent.getMySponsorOrders(if (isRefresh) 1 else pageIndex, pageSize, initIndex, index)!!
            } catch (e: Exception) {
                R_sponsor.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

}
