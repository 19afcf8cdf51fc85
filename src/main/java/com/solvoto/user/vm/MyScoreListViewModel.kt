/*
 * Fetches one page of the user's score list through MyInfoPresent on the view model's coroutine
 * scope and posts the response to r. Any exception becomes a ResponseBean with code -1 and the
 * network error message.
 */
package com.solvoto.user.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.MyScoreListBean
import com.zalbenex.beans.ResponseBean
import com.solvoto.user.present.MyInfoPresent
import kotlinx.coroutines.launch

class MyScoreListViewModel : BaseViewModel() {
    //远程仓库操作接口
    val myInfoPresent = MyInfoPresent()
    //返回结果
    var r:MutableLiveData<ResponseBean<MyScoreListBean>> = MutableLiveData()
    var pageSize = 10
    var pageIndex = 1
    var data = arrayListOf<MultiItemEntity>()
    var canLoadMore : Boolean = true


    fun getMyScoreList(isRefresh:Boolean) {
        // A refresh restarts at page 1; otherwise the current pageIndex is requested unchanged.
        if (isRefresh) pageIndex = 1
        coroutineScope.launch {
            try {
                // The !! turns a null result into an exception, which is reported as the error
                // response.
                r.value = myInfoPresent.getMyScoreList(pageIndex, pageSize)!!
            } catch (e: Exception) {
                r.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
