/*
 * Loads one college's details and sends an invitation for it as the current user, publishing each
 * result to its own LiveData. Set collegeId before calling either method. Both launch in
 * coroutineScope, and any exception becomes a ResponseBean with code -1 and a fixed message.
 */
package com.solvoto.school.vm

import androidx.lifecycle.MutableLiveData

import com.priderex.common.Utils.UserInfoManager
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.solvoto.school.present.SchoolPresent

import kotlinx.coroutines.launch

class SchoolDetailViewModel : BaseViewModel() {
    val schoolPresent:SchoolPresent = SchoolPresent()
    var R: MutableLiveData<ResponseBean<SchoolBean>> = MutableLiveData()
    var RInvite: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var collegeId = ""// 学校id

    fun getSchoolDetails() {
        coroutineScope.launch {
            try {
                val bean = schoolPresent.getSchoolDetails(collegeId)
                R.value = bean
            } catch (e: Exception) {
                R.value = ResponseBean<SchoolBean>(-1, "网络连接错误")
            }
        }
    }

    fun inviteSchool() {
        coroutineScope.launch {
            try {
                // This read happens inside the try, so a failure while getting the user id is
                // reported through RInvite in the same way as a network error.
                val userId = UserInfoManager.getIns().userInfo.userId.toString()

                val bean = schoolPresent.inviteSchool(collegeId,userId)
                RInvite.value = bean
            } catch (e: Exception) {
                RInvite.value = ResponseBean<Any>(-1, "网络连接错误")
            }
        }
    }



}
