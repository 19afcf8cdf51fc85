/*
 * Loads pages of comments for the course id in videoId through VideoPresent. It posts each
 * response, or a -1 error bean on any exception, to the single LiveData R.
 */
package com.solvoto.video.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GaoCourseCommentListBean
import com.solvoto.video.present.VideoPresent
import kotlinx.coroutines.launch
import java.util.ArrayList

class GaoCommentListFragmentVM : BaseViewModel() {
    val videoPresent = VideoPresent()
    var R = MutableLiveData<ResponseBean<GaoCourseCommentListBean>>()
    var data: ArrayList<MultiItemEntity> =  ArrayList()
    var pageIndex = 1
    var pageSize = 10
    var canLoadMore = true
    var videoId :String = ""

    fun refresData() {
        getCoroutineScope().launch {
            try {
                // Always asks for page 1 with 10 items, whatever pageIndex and pageSize hold.
                val responseBeans = videoPresent.getGaoCourseCommentList(videoId,1,10)
                R.setValue(responseBeans!!)
            } catch (e: Exception){
                R.setValue(ResponseBean<GaoCourseCommentListBean>(-1,"网络连接错误"))
            }
        }
    }
    fun laodMoreData() {
        getCoroutineScope().launch {
            try {
                // Uses the current pageIndex but a fixed size of 10; neither method here advances
                // pageIndex or changes canLoadMore or data.
                val responseBeans = videoPresent.getGaoCourseCommentList(videoId,pageIndex,10)
                R.setValue(responseBeans!!)
            } catch (e: Exception){
                R.setValue(ResponseBean<GaoCourseCommentListBean>(-1,"网络连接错误"))
            }
        }
    }
}
