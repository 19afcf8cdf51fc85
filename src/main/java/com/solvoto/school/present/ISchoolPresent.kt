package com.solvoto.school.present

import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean

/**
 * The school contract the school screens call through their ViewModels. Every member suspends and returns
 * the raw ResponseBean for the caller to check.
 */
interface ISchoolPresent {
    suspend fun getSchoolRegion(pageNum: Int, pageSize: Int): ResponseBean<SchoolRegionListBean>

    suspend fun searchCollege(nameOrRegion: String, pageNum: Int, pageSize: Int): ResponseBean<SchoolListBean>

    suspend fun getProvinceLenovo(tempKeyStr: String): ResponseBean<List<String>>

    suspend fun getSchoolDetails(collegeId: String): ResponseBean<SchoolBean>

    suspend fun inviteSchool(collegeId: String, userId: String): ResponseBean<Any>
}
