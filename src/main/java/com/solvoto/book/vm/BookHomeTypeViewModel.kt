package com.solvoto.book.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvoto.book.present.BooksRecPresent
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.RecordBokBeanV2
import kotlinx.coroutines.launch

/**
 * One category tab of the textbook home: the books of the category (an empty id is "all"), paged, filtered
 * by perfectStatus (0 only books still to be completed, 1 all). Refresh asks for page 1, load-more for
 * pageIndex, which the page advances as results arrive. Answers, or ResponseBean(-1, ...) on failure, go to
 * bookRes.
 */
class BookHomeTypeViewModel : BaseViewModel() {

    val bokPresent = BooksRecPresent()

    var classifyId = ""
    var perfectStatus = 1
    var pageIndex = 1
    var pageSize = 10
    val data = ArrayList<MultiItemEntity>()
    val bookRes = MutableLiveData<ResponseBean<BokListBeanV2>>()

    fun refreshData() {
        search(1)
    }

    fun loadMore() {
        search(pageIndex)
    }

    private fun search(page: Int) {
        coroutineScope.launch {
            try {
                bookRes.value = bokPresent.searchBook(classifyId, page, pageSize, perfectStatus)!!
            } catch (e: Exception) {
                bookRes.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * The cached first page of the unfiltered list is type 2.
     */
    fun getRecordBokCache(type: Int): List<RecordBokBeanV2>? = bokPresent.getRecordBokCache(type)
}
