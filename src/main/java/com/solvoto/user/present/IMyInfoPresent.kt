/*
 * Declares the contract the info screens call: suspend operations that take plain values such as
 * page numbers, codes, phone numbers and names, and return the server's ResponseBean.
 * Implementations turn these values into request parameters. The AIC list and sign-in calls are
 * not part of this contract and are reached only through MyInfoPresent itself.
 */
package com.solvoto.user.present

import com.zalbenex.beans.MyScoreListBean
import com.zalbenex.beans.MyScoreStatus
import com.zalbenex.beans.RedeemRuleAllBean
import com.zalbenex.beans.ResponseBean

interface IMyInfoPresent {

    suspend fun getScoreStatus(): ResponseBean<MyScoreStatus>

    suspend fun getMyScoreList(pageIndex:Int,pageSize:Int): ResponseBean<MyScoreListBean>

    suspend fun getRedeemRule(): ResponseBean<RedeemRuleAllBean>

    suspend fun getScoreHomePage(): ResponseBean<Any>

    suspend fun commitRedeem(aicCount: Int,redeemScore:Int): ResponseBean<Any>
    /**
     * type identifies which binding to remove and is passed on as given.
     */
    suspend fun CancelBinding( type:Int): ResponseBean<Any>

    suspend fun BindingWeChar(code:String): ResponseBean<Any>
    suspend fun BindingYZB(): ResponseBean<Any>


    suspend fun checkUserByPhone(type:Int,phone:String): ResponseBean<String>
    /**
     * The argument order is code, then old phone, then new phone. Swapping the two phones silently
     * swaps what is sent.
     */
    suspend fun updPhone(code:String,oldphone:String,newPhone:String): ResponseBean<Any>

    suspend fun cancelAccount(): ResponseBean<Any>
    suspend fun cancelAccount2(code:String,phone:String): ResponseBean<Any>
    suspend fun RealNameAuth(idCard:String,phone:String,name:String): ResponseBean<Any>




}
