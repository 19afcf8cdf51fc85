/*
 * Fetches the first page of school regions, eight per page, and publishes the response to R. If
 * anything throws, R instead gets a ResponseBean with code -1 and a fixed message.
 */
package com.solvoto.school.vm

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.solvoto.school.present.SchoolPresent

import java.util.ArrayList

import kotlinx.coroutines.launch

class SchoolMoreFragmentViewModel : BaseViewModel() {
    val schoolPresent:SchoolPresent = SchoolPresent()
    var R: MutableLiveData<ResponseBean<SchoolRegionListBean>> = MutableLiveData()
    /**
     * This list starts empty, and nothing in this class writes to it.
     */
    var data: ArrayList<MultiItemEntity> = arrayListOf()

    fun getSchoolRegion() {
        coroutineScope.launch {
            try {
                val bean = schoolPresent.getSchoolRegion(1, 8)
                R.value = bean
            } catch (e: Exception) {
                R.value = ResponseBean<SchoolRegionListBean>(-1, "网络连接错误")
            }
        }
    }



}
