/*
 * Requests province suggestions for whatever tempKeyStr holds when getProvinceLenovo is called,
 * then publishes the list response to R. On any exception, R gets a ResponseBean with code -1.
 */
package com.solvoto.school.vm

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.ResponseBean
import com.solvoto.school.present.SchoolPresent

import java.util.ArrayList

import kotlinx.coroutines.launch

class SchoolMoreViewModel : BaseViewModel() {
    val schoolPresent:SchoolPresent = SchoolPresent()
    var R: MutableLiveData<ResponseBean<List<String>>> = MutableLiveData()
    var data: ArrayList<MultiItemEntity> = arrayListOf()
    /**
     * Set this before calling getProvinceLenovo; an empty value is sent unchanged as the name
     * parameter.
     */
    var tempKeyStr = ""

    fun getProvinceLenovo() {
        coroutineScope.launch {
            try {
                val bean = schoolPresent.getProvinceLenovo(tempKeyStr)
                R.value = bean
            } catch (e: Exception) {
                R.value = ResponseBean<List<String>>(-1, "网络连接错误")
            }
        }
    }



}
