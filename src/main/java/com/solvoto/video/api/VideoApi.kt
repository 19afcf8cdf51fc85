/*
 * Declares Retrofit endpoints for order lists, study lists, course details, payment and comments
 * as suspend functions, so each call must run inside a coroutine and yields the reply wrapped in
 * ResponseBean. Parameters travel as TreeMap, so keys are written in sorted order into the query
 * string or request body. Replies typed as ResponseBean<Any> leave the payload untyped, and
 * callers must read its shape themselves. The sponsor order query uses a path with a leading
 * slash, which Retrofit resolves from the host root instead of appending it to the base URL's
 * path.
 */
package com.solvoto.video.api

import com.zalbenex.beans.MyCourseListBean
import com.zalbenex.beans.MyOrdersListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GCourseDetailsBean
import com.zalbenex.beans.gaocourbeans.GaoCourseCommentListBean
import com.zalbenex.beans.gaocourbeans.GaoCourseListBean
import com.solvoto.video.bean.SponsorOrderBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.TreeMap

interface VideoApi {

    @GET("v2/pay/app/order/list")
    suspend fun getMyorders(@QueryMap params: TreeMap<String, String>): ResponseBean<MyOrdersListBean>


    /*视频接口*/
    @GET("v2/pay/app/study/list")
    suspend fun getMyCoursesList(@QueryMap params: TreeMap<String, String>):ResponseBean<MyCourseListBean>

    @GET("v2/pay/app/isPayAll")
    suspend fun queryIsPayAll(): ResponseBean<Any>

    @GET("v2/pay/app/user/medal")
    suspend fun getMedalInfo(@QueryMap params: TreeMap<String, String>): ResponseBean<Any>

    @GET("v2/wallet/app/course/course/detail")
    suspend fun getGaoCourseDetails(@QueryMap type: TreeMap<String, String>): ResponseBean<GCourseDetailsBean>

    /*获取课时信息*/
    @GET("v2/wallet/app/course/courseHour/detail")
    suspend fun queryForPay(@QueryMap type: TreeMap<String, String>): ResponseBean<Any>

    /*获取支付宝支付订单*/
    @POST("v2/pay/ali/create/order")
    suspend fun createOrder(@Body type: TreeMap<String, String>): ResponseBean<Any>

    /*支付宝支付*/
    @POST("v2/pay/ali/android/pay")
    suspend fun getAliPayParams(@QueryMap type: TreeMap<String, String>): ResponseBean<Any>

    @GET("v2/pay/ali/free")
    suspend fun videoFree(@QueryMap type: TreeMap<String, String>): ResponseBean<Any>

    /*查询课程的评论*/
    @GET("v2/wallet/app/course/list/comment")
    suspend fun getGaoCourseCommentList(@QueryMap type: TreeMap<String, String>): ResponseBean<GaoCourseCommentListBean>


    /*获取课时列表*/
    @GET("v2/wallet/app/course/list/courseHour")
    suspend fun getGaoCourseList(@QueryMap type: TreeMap<String, String>): ResponseBean<GaoCourseListBean>

    @POST("v2/wallet/app/course/add/comment")
    suspend fun addComment(@Body type: TreeMap<String, String>): ResponseBean<Any>

    /**
     * This is the one endpoint whose map values are Any, so non-string values reach the configured
     * body converter unchanged.
     */
    @POST("v2/wallet/app/course/add/courseBrowse")
    suspend fun courseBrowse(@Body type: TreeMap<String, Any>): ResponseBean<Any>

    /*我的赞助订单查询*/
    @POST("/v1/opus/order/queryGoodsOrder")
    suspend fun getMySponsorOrders(@Body params: TreeMap<String, String>): ResponseBean<SponsorOrderBean>

}
