/*
 * Implements IMyInfoPresent on top of a MyInfoModel. Methods that take values copy them into a
 * TreeMap under fixed request keys and hand the map to the model. Methods without arguments
 * forward directly. A TreeMap iterates its keys in sorted order whatever order they were put in.
 * The presenter adds no validation or error handling, so empty strings, zero or negative numbers,
 * and model exceptions all pass through unchanged.
 */
package com.solvoto.user.present

import com.zalbenex.beans.MyScoreListBean
import com.zalbenex.beans.MyScoreStatus
import com.zalbenex.beans.RedeemRuleAllBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.MyAicListOutBean
import com.solvoto.user.bean.SignInBean
import com.solvoto.user.bean.SignInScoreBean
import com.solvoto.user.model.MyInfoModel
import java.util.TreeMap

class MyInfoPresent : IMyInfoPresent {
    /**
     * Each presenter creates its own model, but all models share the companion's api instance.
     */
    var mMyInfoModel = MyInfoModel()
    override suspend fun getScoreStatus(): ResponseBean<MyScoreStatus> {
        return  mMyInfoModel.getScoreStatus()
    }

    /**
     * For example, pageIndex 2 and pageSize 20 give {pageIndex=2, pageOrder=false, pageSize=20,
     * pageSort=create_time}, with numbers sent as strings. The sort key and order are fixed, not
     * chosen by the caller.
     */
    override suspend fun getMyScoreList(pageIndex: Int, pageSize: Int): ResponseBean<MyScoreListBean> {
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        map["pageOrder"] = "false"
        map["pageSort"] = "create_time"
        return  mMyInfoModel.getMyScoreList(map)
    }

    /**
     * Sends only the paging keys. Unlike the score list, it sets no sort or order.
     */
    suspend fun getMyAIC( pageIndex: Int, pageSize: Int): ResponseBean<MyAicListOutBean> {
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        return  mMyInfoModel.getMyAIC(map)
    }
/**
 * Sends an empty map. The same holds for the two sign-in methods below.
 */
suspend fun getSevenScore( ): ResponseBean<ArrayList<SignInScoreBean>> {
        val map = TreeMap<String, String>()
        return  mMyInfoModel.getSevenScore(map)
    }
    suspend fun searchSignInRecord( ): ResponseBean<SignInBean> {
        val map = TreeMap<String, String>()
        return  mMyInfoModel.SearchSignInRecord(map)
    }
    suspend fun UserSignIn( ): ResponseBean<Any> {
        val map = TreeMap<String, String>()
        return  mMyInfoModel.UserSignIn(map)
    }


    override suspend fun getRedeemRule(): ResponseBean<RedeemRuleAllBean> {
        return  mMyInfoModel.getRedeemRule()
    }
    override suspend fun getScoreHomePage(): ResponseBean<Any> {
        return  mMyInfoModel.getScoreHomePage()
    }

    /**
     * For example, aicCount 5 and redeemScore 500 give {aic=5, score=500}.
     */
    override suspend fun commitRedeem(aicCount: Int, redeemScore: Int): ResponseBean<Any> {
        val map = TreeMap<String, String>()
        map["aic"] = aicCount.toString()
        map["score"] = redeemScore.toString()
        return  mMyInfoModel.commitRedeem(map)
    }
    /**
     * Not map based: thirdType goes to the model's unBundle as a raw Int.
     */
    override suspend fun CancelBinding( thirdType: Int): ResponseBean<Any> {
        return  mMyInfoModel.unBundle(thirdType)
    }
    override suspend fun BindingWeChar( code: String): ResponseBean<Any> {
        return  mMyInfoModel.BindingWeChar(code)
    }
    override suspend fun BindingYZB(): ResponseBean<Any> {
        return  mMyInfoModel.BindingYZB()
    }
    /**
     * pageType is stored as an Int, not a string, which is why this map is TreeMap<String, Any>.
     */
    override suspend fun checkUserByPhone(type: Int,phone: String): ResponseBean<String> {
        val map = TreeMap<String, Any>()
        map["pageType"] = type
        map["phoneNumber"] = phone
        return  mMyInfoModel.checkUserByPhone(map)
    }
    /**
     * newPhone goes under phoneNumber and oldphone under oldPhoneNumber.
     */
    override suspend fun updPhone(code:String,oldphone:String,newPhone: String): ResponseBean<Any> {
        val map = TreeMap<String, String>()
        map["code"] = code
        map["phoneNumber"] = newPhone
        map["oldPhoneNumber"] = oldphone
        return  mMyInfoModel.updPhone(map)
    }

    override suspend fun cancelAccount(): ResponseBean<Any> {
        return  mMyInfoModel.cancelAccount()
    }
    /**
     * This call uses the key phone, while updPhone uses phoneNumber. Each method's keys must be
     * kept exactly as written.
     */
    override suspend fun cancelAccount2(code:String,phone:String): ResponseBean<Any> {
        val map = TreeMap<String, String>()
        map["code"] = code
        map["phone"] = phone
        return  mMyInfoModel.cancelAccount2(map)
    }
    /**
     * The keys here do not match the parameter names: idCard is sent as idNum and phone as mobile.
     */
    override suspend fun RealNameAuth(idCard:String,phone:String,name: String): ResponseBean<Any> {
        val map = TreeMap<String, String>()
        map["idNum"] = idCard
        map["mobile"] = phone
        map["name"] = name
        return  mMyInfoModel.RealNameAuth(map)
    }

}
