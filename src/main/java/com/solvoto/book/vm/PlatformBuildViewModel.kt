package com.solvoto.book.vm

import androidx.lifecycle.MutableLiveData
import com.solvoto.book.bean.ResultIllegalBean
import com.solvoto.book.bean.ResultReportBean
import com.solvoto.book.present.BooksRecPresent
import com.zalbenex.beans.ResponseBean
import kotlinx.coroutines.launch

/**
 * 平台共建: my reports on books and my violation records, a page at a time. Failures post
 * ResponseBean(-1, "网络连接错误").
 */
class PlatformBuildViewModel : BaseViewModel() {
    val bokPresent = BooksRecPresent()
    val reportR = MutableLiveData<ResponseBean<ResultReportBean>>()
    val illegalR = MutableLiveData<ResponseBean<ResultIllegalBean>>()

    fun getReportList(pageIndex: Int, pageSize: Int) {
        coroutineScope.launch {
            try {
                reportR.value = bokPresent.getReportList(pageIndex, pageSize)!!
            } catch (e: Exception) {
                reportR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    fun getIllegalList(pageIndex: Int, pageSize: Int) {
        coroutineScope.launch {
            try {
                illegalR.value = bokPresent.getIllegalList(pageIndex, pageSize)!!
            } catch (e: Exception) {
                illegalR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
