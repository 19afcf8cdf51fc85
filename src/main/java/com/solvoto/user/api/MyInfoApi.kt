/*
 * Declares the Retrofit endpoints for scores, redemption, sign-in, balance, account binding and
 * account management, all as suspend functions returning a ResponseBean wrapper. A TreeMap
 * argument is either serialized as the request body (@Body) or expanded into query parameters
 * (@QueryMap). In the query form, the parameters come out in key order.
 */
package com.solvoto.user.api

import com.zalbenex.beans.MyScoreListBean
import com.zalbenex.beans.MyScoreStatus
import com.zalbenex.beans.RedeemRuleAllBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.MyAicListOutBean
import com.solvoto.user.bean.SignInBean
import com.solvoto.user.bean.SignInScoreBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.ArrayList
import java.util.TreeMap

interface MyInfoApi {

    @GET("v2/book/app/mascot/redeem/rule")
    suspend fun getRedeemRule(): ResponseBean<RedeemRuleAllBean>

    @POST("v2/book/app/mascot/user/score/log")
    suspend fun getMyScoreList(@Body params: TreeMap<String, String>): ResponseBean<MyScoreListBean>

    @GET("v2/wallet/award/manage/redeem/score")
    suspend fun commitRedeem(@QueryMap params: TreeMap<String, String>): ResponseBean<Any>

    /**
     * Uses the same path as getScoreStatus, but leaves the payload untyped, while getScoreStatus
     * parses it into MyScoreStatus.
     */
    @GET("v2/book/app/mascot/user/score")
    suspend fun getScoreHomePage(): ResponseBean<Any>

    @GET("v2/book/app/mascot/user/score")
    suspend fun getScoreStatus(): ResponseBean<MyScoreStatus>

    @GET("v1/opus/admin/sign/params")
    suspend fun getSevenScore(@QueryMap params: TreeMap<String, String>): ResponseBean<ArrayList<SignInScoreBean>>

    @GET("v1/opus/app/sign/query/queryUserSign")
    suspend fun SearchUserSignInRecord(@QueryMap params: TreeMap<String, String>): ResponseBean<SignInBean>

    @GET("v1/opus/app/sign/query/userSign")
    suspend fun UserSignIn(@QueryMap params: TreeMap<String, String>): ResponseBean<Any>

    @POST("v2/wallet/award/manage/myAic")
    suspend fun SearchMyAic(@Body params: TreeMap<String, String>):ResponseBean<MyAicListOutBean>

    /**
     * Retrofit resolves a path with a leading slash from the host root, so any path segment in the
     * base URL is dropped for this call and for the later /v5 calls. cancelAccount2 has no leading
     * slash and stays relative.
     */
    @GET("/v5/user/userBinding/bindingWeChar")
    suspend fun BindingWeChar(@Query("code") code:String): ResponseBean<Any>

    @GET("/v5/user/userBinding/bindingYzb")
    suspend fun BindingYZB():ResponseBean<Any>

    @POST("/v5/user/userBinding/updPhone")
    suspend fun updPhone(@Body params: TreeMap<String, String>): ResponseBean<Any>

    @GET("/v5/user/userBinding/unBundle")
    suspend fun unBundle(@Query("thirdType") thirdType: Int):ResponseBean<Any>

    @GET("/v5/user/register/cancelAccount")
    suspend fun cancelAccount():ResponseBean<Any>

    @POST("v5/user/register/cancelAccount2")
    suspend fun cancelAccount2(@Body params: TreeMap<String, String>):ResponseBean<Any>

    @POST("/v5/user/userAuth/realNameAuth")
    suspend fun RealNameAuth(@Body params: TreeMap<String, String>):ResponseBean<Any>

    /**
     * Unlike the other calls, this body map takes Any values, and the response payload is a
     * String.
     */
    @POST("/v5/user/verificationCode/checkUserByPhone")
    suspend fun checkUserByPhone(@Body params: TreeMap<String, Any>):ResponseBean<String>

}
