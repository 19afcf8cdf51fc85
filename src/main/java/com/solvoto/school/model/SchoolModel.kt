/*
 * Forwards school region, college search, province suggestion, detail and invitation requests to
 * one SchoolApi that every SchoolModel instance shares through the companion object. Each method
 * passes its parameter map through unchanged and returns the api's ResponseBean. Nothing is caught
 * here, so any failure reaches the caller.
 */
package com.solvoto.school.model

import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.OkhttpHelper
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.solvoto.school.api.SchoolApi

import java.util.TreeMap

class SchoolModel {
    companion object {
        var schoolRequestService: OkhttpHelper<SchoolApi> =
            OkhttpFactory.create("release", SchoolApi::class.java)
        /**
         * This is read once when the companion initializes, after schoolRequestService is set.
         * Because schoolRequestService is a var, reassigning it later does not change this api.
         */
        val schoolApi: SchoolApi = schoolRequestService.mLuxgenApiServiceV2
    }

    suspend fun getSchoolRegion(
        params: TreeMap<String, String>
    ): ResponseBean<SchoolRegionListBean> {
        return schoolApi.getSchoolRegion(params)
    }

    suspend fun searchCollege(
        nameOrRegion: String,
        params: TreeMap<String, String>
    ): ResponseBean<SchoolListBean> {
        return schoolApi.searchCollege(nameOrRegion, params)
    }

    suspend fun getProvinceLenovo(
        params: TreeMap<String, String>
    ): ResponseBean<List<String>> {
        return schoolApi.getProvinceLenovo(params)
    }

    suspend fun getSchoolDetails(
        params: TreeMap<String, String>
    ): ResponseBean<SchoolBean> {
        return schoolApi.getSchoolDetails(params)
    }

    suspend fun inviteSchool(
        params: TreeMap<String, String>
    ): ResponseBean<Any> {
        return schoolApi.inviteSchool(params)
    }

}
