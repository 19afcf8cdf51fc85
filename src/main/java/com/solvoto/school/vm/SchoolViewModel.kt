/*
 * Loads a paged region list into R and a paged school search for nameOrRegion into RSchools, each
 * posted as a LiveData value. Both requests share pageIndex and pageSize, so paging one list also
 * moves the other. Any exception, including a null response, posts a ResponseBean with code -1.
 */
package com.solvoto.school.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.solvoto.school.present.SchoolPresent
import java.util.ArrayList
import kotlinx.coroutines.launch

class SchoolViewModel : BaseViewModel() {
    val schoolPresent = SchoolPresent()
    var pageSize = 10
    var pageIndex = 1
    var nameOrRegion = "北京"
    var R: MutableLiveData<ResponseBean<SchoolRegionListBean>> = MutableLiveData()
    var RSchools: MutableLiveData<ResponseBean<SchoolListBean>> = MutableLiveData()
    var data = ArrayList<MultiItemEntity>()
    var dataSchools = ArrayList<MultiItemEntity>()
    var canLoadMore = true
    fun getSchoolRegion() {
        getCoroutineScope().launch {
            try {
                val bean = schoolPresent.getSchoolRegion(pageIndex, pageSize)
                R.value = bean!!
            } catch (e: Exception) {
                R.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

     fun searchCollege(isRefresh:Boolean) {
        getCoroutineScope().launch {
            try {
                // A refresh requests page 1 but leaves pageIndex as it was: with pageIndex 3, a
                // refresh fetches page 1 and the next non-refresh call fetches page 3.
                val bean = schoolPresent.searchCollege(nameOrRegion, if (isRefresh) 1 else pageIndex, pageSize)
                RSchools.value = bean!!
            } catch (e: Exception) {
                RSchools.value = ResponseBean(-1, "网络连接错误")
            }
        }
     }

}
