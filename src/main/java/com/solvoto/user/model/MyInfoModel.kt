/*
 * Wraps one shared MyInfoApi instance and exposes each of its account, score, sign-in, redeem and
 * binding calls as a suspend method. The api lives in the companion object, so every MyInfoModel
 * instance uses the same one. Each method passes its argument unchanged to a single api method and
 * returns that method's ResponseBean as it comes back. Nothing is caught, so any exception the api
 * throws reaches the caller. MyInfoPresent builds the parameter maps.
 */
package com.solvoto.user.model

import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.OkhttpHelper
import com.zalbenex.beans.MyScoreListBean
import com.zalbenex.beans.MyScoreStatus
import com.zalbenex.beans.RedeemRuleAllBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.MyAicListOutBean
import com.solvoto.user.api.MyInfoApi
import com.solvoto.user.bean.SignInBean
import com.solvoto.user.bean.SignInScoreBean
import java.util.TreeMap

class MyInfoModel {
    companion object {
        /**
         * Runs once, when the companion is first used. Because schoolApi is a val read from this
         * helper at that moment, assigning a new helper here later does not change schoolApi.
         */
        var schoolRequestService: OkhttpHelper<MyInfoApi> = OkhttpFactory.create("release", MyInfoApi::class.java)
        /**
         * The cast throws ClassCastException at companion initialization if the helper's service
         * is not a MyInfoApi. Every method below then fails.
         */
        val schoolApi = schoolRequestService.mLuxgenApiServiceV2 as MyInfoApi
    }


    suspend fun getScoreStatus(): ResponseBean<MyScoreStatus> {
        return schoolApi.getScoreStatus()
    }


    suspend fun getMyScoreList(params: TreeMap<String, String>): ResponseBean<MyScoreListBean> {
        return schoolApi.getMyScoreList(params)
    }

    suspend fun getMyAIC(params: TreeMap<String, String>): ResponseBean<MyAicListOutBean> {
        // Forwards to SearchMyAic. The api method name differs from this method's name.
        return schoolApi.SearchMyAic(params)
    }

 suspend fun getSevenScore(params: TreeMap<String, String>): ResponseBean<ArrayList<SignInScoreBean>> {
        return schoolApi.getSevenScore(params)
    }

    suspend fun UserSignIn(params: TreeMap<String, String>): ResponseBean<Any> {
        return schoolApi.UserSignIn(params)
    }

    /**
     * Forwards to SearchUserSignInRecord, not to a method with the same name.
     */
    suspend fun SearchSignInRecord(params: TreeMap<String, String>): ResponseBean<SignInBean> {
        return schoolApi.SearchUserSignInRecord(params)
    }

    suspend fun getRedeemRule(): ResponseBean<RedeemRuleAllBean> {
        return schoolApi.getRedeemRule()
    }
    suspend fun getScoreHomePage(): ResponseBean<Any> {
        return schoolApi.getScoreHomePage()
    }

    suspend fun commitRedeem(params: TreeMap<String, String>): ResponseBean<Any> {
        return schoolApi.commitRedeem(params)
    }

    /**
     * Takes a bare Int rather than a map. The presenter passes its thirdType value straight
     * through.
     */
    suspend fun unBundle(params: Int): ResponseBean<Any> {
        return schoolApi.unBundle(params)
    }
    /**
     * The map's values are typed Any because the presenter stores an Int and a String in it.
     */
    suspend fun checkUserByPhone(params: TreeMap<String, Any>): ResponseBean<String> {
        return schoolApi.checkUserByPhone(params)
    }

    suspend fun updPhone(params: TreeMap<String, String>): ResponseBean<Any> {
        return schoolApi.updPhone(params)
    }

    suspend fun cancelAccount(): ResponseBean<Any> {
        return schoolApi.cancelAccount()
    }
    suspend fun cancelAccount2(params: TreeMap<String, String>): ResponseBean<Any> {
        return schoolApi.cancelAccount2(params)
    }

    suspend fun RealNameAuth(params: TreeMap<String, String>): ResponseBean<Any> {
        return schoolApi.RealNameAuth(params)
    }

    suspend fun BindingWeChar(code:String): ResponseBean<Any> {
        return schoolApi.BindingWeChar(code)
    }
    suspend fun BindingYZB(): ResponseBean<Any> {
        return schoolApi.BindingYZB()
    }


}
