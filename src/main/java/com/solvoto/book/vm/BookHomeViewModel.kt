package com.solvoto.book.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvoto.book.present.BooksRecPresent
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.zalbenex.beans.kotlin.HomeSubRecBokListBean
import kotlinx.coroutines.launch

/**
 * The textbook home: its category tabs (from the server, with the cached ones shown first) and the latest
 * and hot book lists kept in the cache.
 */
class BookHomeViewModel : BaseViewModel() {

    val bokPresent = BooksRecPresent()

    private val categoriesR = MutableLiveData<ResponseBean<List<BokCategoryBean>>>()

    /**
     * The cached latest (type 0) and hot (type 1) books, read once when first asked for.
     */
    private val subRecCache: HomeSubRecBokListBean by lazy {
        HomeSubRecBokListBean(
            ArrayList(bokPresent.getRecordBokCache(0)),
            ArrayList(bokPresent.getRecordBokCache(1))
        )
    }

    fun getBookCategoryR(): LiveData<ResponseBean<List<BokCategoryBean>>> = categoriesR

    fun getBookSubRecTemp(): HomeSubRecBokListBean? = subRecCache

    fun getBokTypeCache(): List<BokCategoryBean> = bokPresent.getBokTypeCache()

    /**
     * Loads the categories; the presenter caches a non-empty answer.
     */
    fun getBokCategories() {
        coroutineScope.launch {
            try {
                categoriesR.value = bokPresent.getBokCategories()!!
            } catch (e: Exception) {
                categoriesR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
