package com.solvoto.book.vm

import androidx.lifecycle.MutableLiveData
import com.solvoto.book.present.BooksRecPresent
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.MissionBean
import com.zalbenex.beans.book.MissionListBean
import kotlinx.coroutines.launch

/**
 * 我的任务: my book missions of one type (0 recommend, 1 complete), a page at a time; one mission's detail and
 * the check that lets it be continued. Failures post ResponseBean(-1, "网络连接错误").
 */
class MyMissionsViewModel : BaseViewModel() {
    val bokPresent = BooksRecPresent()
    val missionsR = MutableLiveData<ResponseBean<MissionListBean>>()
    val optVerifyR = MutableLiveData<ResponseBean<Any>>()
    val missionR = MutableLiveData<ResponseBean<MissionBean>>()

    fun getMissionsList(pageIndex: Int, pageSize: Int, type: Int) {
        coroutineScope.launch {
            try {
                missionsR.value = bokPresent.getMissionsList(pageIndex, pageSize, type)!!
            } catch (e: Exception) {
                missionsR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    fun optVerify(isbn: String) {
        coroutineScope.launch {
            try {
                optVerifyR.value = bokPresent.optVerify(isbn)!!
            } catch (e: Exception) {
                optVerifyR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    fun getMissionDetail(isbn: String) {
        coroutineScope.launch {
            try {
                missionR.value = bokPresent.getMissionDetail(isbn)!!
            } catch (e: Exception) {
                missionR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
