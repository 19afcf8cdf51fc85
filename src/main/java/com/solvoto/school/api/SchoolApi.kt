package com.solvoto.school.api

import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.TreeMap

/**
 * Retrofit service of the school module; suspend calls returning the ResponseBean wrapper.
 */
interface SchoolApi {

    @GET("v2/school/app/region/list")
    suspend fun getSchoolRegion(@QueryMap params: TreeMap<String, String>): ResponseBean<SchoolRegionListBean>

    @GET("v2/school/app/college/search/{nameOrRegion}")
    suspend fun searchCollege(
        @Path("nameOrRegion") nameOrRegion: String,
        @QueryMap params: TreeMap<String, String>
    ): ResponseBean<SchoolListBean>

    @GET("v2/school/app/province/lenovo")
    suspend fun getProvinceLenovo(@QueryMap params: TreeMap<String, String>): ResponseBean<List<String>>

    @GET("v2/school/app/college/details")
    suspend fun getSchoolDetails(@QueryMap params: TreeMap<String, String>): ResponseBean<SchoolBean>

    @POST("v2/school/app/college/invite")
    suspend fun inviteSchool(@Body params: TreeMap<String, String>): ResponseBean<Any>
}
