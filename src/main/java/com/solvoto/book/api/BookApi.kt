package com.solvoto.book.api

import com.solvoto.book.bean.ResultIllegalBean
import com.solvoto.book.bean.ResultReportBean
import com.zalbenex.beans.BokAnchorLiveListBean
import com.zalbenex.beans.ClassifyDto
import com.zalbenex.beans.MyRecBokTestBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.CheckAutorityBean
import com.zalbenex.beans.book.MissionBean
import com.zalbenex.beans.book.MissionListBean
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.zalbenex.beans.kotlin.CommentListNewBean
import com.zalbenex.beans.kotlin.HomeSubRecBokListBean
import com.zalbenex.beans.kotlin.RecordAnchor
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.TreeMap

/**
 * Retrofit service of the book module. Calls are suspend functions returning the ResponseBean wrapper,
 * except the anchor live list, which the dialogs subscribe to as an Observable.
 */
interface BookApi {

    @POST("v2/book/app/recommend/bookTest")
    suspend fun bookTest(@Body params: TreeMap<String, String>): ResponseBean<MyRecBokTestBean>

    @GET("v2/book/app/recommend/checkAuthority")
    suspend fun checkAuthority(): ResponseBean<CheckAutorityBean>

    @GET("v2/book/app/classify/list")
    suspend fun getClassifyList(): ResponseBean<ArrayList<ClassifyDto>>

    @Multipart
    @POST("v2/upload/uploadFile")
    suspend fun uploadFileV2(@Part part: MultipartBody.Part): ResponseBean<Int>

    @POST("v2/book/app/recommend/commit")
    suspend fun bookRecCommit(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @GET("v2/book/app/book/details")
    suspend fun getBokDetails(@QueryMap params: TreeMap<String, String>): ResponseBean<RecordBokBeanV2>

    @GET("v2/book/app/book/categories")
    suspend fun getBokCategories(): ResponseBean<List<BokCategoryBean>>

    @GET("v2/book/app/book/search")
    suspend fun searchBook(@QueryMap params: TreeMap<String, String>): ResponseBean<BokListBeanV2>

    @GET("v2/book/app/book/recSub")
    suspend fun getBokRecSub(@QueryMap params: TreeMap<String, String>): ResponseBean<HomeSubRecBokListBean>

    @POST("v2/book/app/book/subscribe")
    suspend fun subBok(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @POST("v2/book/app/comment/add")
    suspend fun addComment(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @GET("v2/book/app/comment/list")
    suspend fun getComments(@QueryMap params: TreeMap<String, String>): ResponseBean<CommentListNewBean>

    @GET("v2/book/app/anchor/list/{bookId}")
    suspend fun getAnchorList2(@Path("bookId") bookId: String): ResponseBean<List<RecordAnchor>>

    @GET("v2/course/user/manage/verifyCreateRight/{type}")
    suspend fun verifyCreateRightV2(@Path("type") type: String): ResponseBean<Any>

    @GET("v2/book/app/mission/list")
    suspend fun getMissionsList(@QueryMap params: TreeMap<String, String>): ResponseBean<MissionListBean>

    @GET("v2/book/app/mission/detail")
    suspend fun getMissionDetail(@QueryMap params: TreeMap<String, String>): ResponseBean<MissionBean>

    @POST("v2/book/app/recommend/cancel")
    suspend fun cancleRec(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @GET("v2/book/app/opt/verify")
    suspend fun optVerify(@QueryMap params: TreeMap<String, String>): ResponseBean<Any>

    @POST("v2/book/app/opt/commit")
    suspend fun commitOpt(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @POST("v2/book/app/opt/cancel")
    suspend fun cancleOpt(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @GET("v2/book/app/report/model")
    suspend fun getBokReportModel(@QueryMap params: TreeMap<String, String>): ResponseBean<Any>

    @POST("v2/book/app/report/submit")
    suspend fun submitReport(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @GET("v2/book/app/report/list")
    suspend fun getReportList(@QueryMap params: TreeMap<String, String>): ResponseBean<ResultReportBean>

    @GET("v2/book/app/report/illegal")
    suspend fun getIllegalList(@QueryMap params: TreeMap<String, String>): ResponseBean<ResultIllegalBean>

    /*书目下的主播直播*/
    @GET("v2/book/app/anchor/live/{userId}/{bookId}")
    fun getBokAnchorLiveList(
        @Path("userId") userId: String,
        @Path("bookId") bookId: String,
        @QueryMap params: MutableMap<String, String>
    ): Observable<ResponseBean<BokAnchorLiveListBean?>>
}
