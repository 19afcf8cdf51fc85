/*
 * Runs a paged school search for nameOrRegion and posts each result, or a code -1 error bean, to
 * RSchools for observers. Callers set nameOrRegion and pageIndex first; the page counter is not
 * advanced here.
 */
package com.solvoto.school.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.solvoto.school.present.SchoolPresent
import java.util.ArrayList
import kotlinx.coroutines.launch

class SchoolSearchViewModel : BaseViewModel() {
    val schoolPresent = SchoolPresent()
    var pageSize = 10
    var pageIndex = 1
    var nameOrRegion = ""
    var RSchools: MutableLiveData<ResponseBean<SchoolListBean>> = MutableLiveData()
    var data = ArrayList<MultiItemEntity>()
    var canLoadMore = true

    fun searchCollege(isRefresh: Boolean) {
        getCoroutineScope().launch {
            try {
                val bean = schoolPresent.searchCollege(nameOrRegion, if (isRefresh) 1 else pageIndex, pageSize)
                // A null response makes the !! throw, and the catch turns that into the same error
                // bean as a network failure.
                RSchools.value = bean!!
            } catch (e: Exception) {
                RSchools.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
