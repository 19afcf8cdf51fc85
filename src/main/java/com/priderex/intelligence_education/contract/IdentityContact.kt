/*
 * Declares the identity-verification contract. IdentityPresent takes application fields, IDs or
 * paging values plus a view. IdentityModel's matching methods take a sorted TreeMap of parameters
 * and an RxJava Observer of ResponseBean. Results go from the model's Observer to the view the
 * presenter call was given. The preinit, home, record, school-type and submit methods report
 * through the untyped IBaseView, while the detail, V2 record and identify-home methods use a typed
 * IBaseViewT.
 */
package com.priderex.intelligence_education.contract

import com.priderex.common.baseview.present.BasePresent
import com.priderex.common.contact.IBaseViewT
import com.zalbenex.beans.IdentifyHistoryListBean
import com.zalbenex.beans.IdentifyHomeBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.TempCampaignIdBean
import com.zalbenex.beans.kotlin.IdentityHomeDatBean
import com.zalbenex.beans.kotlin.IdentityRecordsListBean
import com.zalbenex.beans.kotlin.IdentityRecordsListNewBean
import com.zalbenex.beans.kotlin.LogParticulerBean
import com.zalbenex.beans.kotlin.LogTeacherBean

import io.reactivex.Observer

import java.util.TreeMap

/**
 * Holder class with no members of its own; the interfaces are reached as
 * IdentityContact.IdentityPresent and IdentityContact.IdentityModel.
 */
class IdentityContact {
    /**
     * Presenter side. getIdentityHomeData and getIdentifyHomeData are different methods despite
     * near-identical names: the first reports through IBaseView, and the second through IBaseViewT
     * with a List of IdentifyHomeBean. getIdentityRecordsNew carries a Kotlin Deprecated
     * annotation whose ReplaceWith points callers to getIdentityRecordsV2.
     */
    interface IdentityPresent:BasePresent{
        /**
         * 用户角色未初始化校验接口
         */
        fun identityPreInit(type:Int,liveView:IBaseView)
        /**
         * 获取身份认证首页信息
         */
        fun getIdentityHomeData(liveView: IBaseView)
        /**
         * 获取支教者申请信息
         */
        fun getIdentityRecords(pageNum:Int,pageSize:Int,liveView: IBaseView)
        /**
         * 获取支教者申请信息(新)
         */
        @Deprecated("1.1.5之后用新的注册接口",replaceWith = ReplaceWith("getIdentityRecordsV2()"))
        fun getIdentityRecordsNew(pageNum:Int,pageSize:Int,liveView: IBaseView)
        /**
         * 获取支教者申请信息(新)
         */
        fun getIdentityRecordsV2(pageNum:Int,pageSize:Int,type:Int,liveView: IBaseViewT<IdentifyHistoryListBean>)
        /**
         * 获取教师类别
         */
        fun getIdentitySchoolType(liveView:IBaseView)
        /**
         * 时间团员提交
         */
        fun identityCommitParticaler( campaignId: String,
                                      isTimeBankOwner:Int,
                                      isGroupOfficer:Int,
                                      bankType:Int,
                                      introduce:String,
                                      pictureIdList:List<String>,
                                      liveView:IBaseView)
        /**
         * 教师端申请
         */
        fun identityCommitTeacher(category: String,
                                  introduce: String,
                                  jobCardImageId: String,
                                  major: String,
                                  region: String,
                                  schoolName:String,
                                  teacherCardImageId: String,
                                  teacherCardNo: String,
                                  area:String,liveView:IBaseView)
        /**
         * 获取支教申请详情
         */
        fun logParticulerDetail(logId: String,liveView: IBaseViewT<LogParticulerBean>)
        /**
         * 获取教师申请详情
         */
        fun logTeacherDetail(logId: String,liveView: IBaseViewT<LogTeacherBean>)
        /**
         * 支教身份认证首页数据
         */
        fun getIdentifyHomeData(liveView: IBaseViewT<List<IdentifyHomeBean>>)

    }
    /**
     * Model side. getIdentityHomeData returns IdentityHomeDatBean, while getIdentifyHomeData
     * returns a List of IdentifyHomeBean. The identityCommitParticaler map takes Any values, which
     * can hold the Int flags and the picture ID List. The identityCommitTeacher map is
     * String-only, matching its all-String presenter parameters. getIdentityRecordsV2's presenter
     * form adds a type argument that the deprecated New variant lacks. identityPreInit answers
     * with TempCampaignIdBean, while its presenter form reports through the untyped IBaseView.
     */
    interface IdentityModel:IBaseModel{
        /**
         * 获取身份认证首页信息
         */
        fun getIdentityHomeData(param: TreeMap<String, String>,observer: Observer<ResponseBean<IdentityHomeDatBean>>)
        /**
         * 获取支教者申请信息
         */
        fun getIdentityRecords(param: TreeMap<String, String>,observer: Observer<ResponseBean<IdentityRecordsListBean>>)

        /**
         * 获取支教者申请信息(New)
         */
        @Deprecated("1.1.5之后用新的注册接口",replaceWith = ReplaceWith("getIdentityRecordsV2()"))
        fun getIdentityRecordsNew(param: TreeMap<String, String>,observer: Observer<ResponseBean<IdentityRecordsListNewBean>>)
        /**
         * 获取支教者申请信息(New)
         */
        fun getIdentityRecordsV2(param: TreeMap<String, String>,observer: Observer<ResponseBean<IdentifyHistoryListBean>>)
        /**
         * 获取教师类别
         */
        fun getIdentitySchoolType(param: TreeMap<String, String>,observer: Observer<ResponseBean<List<String>>>)
        /**
         * 时间团员提交
         */
        fun identityCommitParticaler(param: TreeMap<String, Any>,observer: Observer<ResponseBean<String>>)
        /**
         * 教师端申请
         */
        fun identityCommitTeacher(param: TreeMap<String, String>,observer: Observer<ResponseBean<String>>)
        /**
         * 获取支教申请详情
         */
        fun logParticulerDetail(param: TreeMap<String, String>,observer: Observer<ResponseBean<LogParticulerBean>>)
        /**
         * 获取教师申请详情
         */
        fun logTeacherDetail(param: TreeMap<String, String>,observer: Observer<ResponseBean<LogTeacherBean>>)
        /**
         * 用户角色未初始化校验接口
         */
        fun identityPreInit(param: TreeMap<String, String>,observer: Observer<ResponseBean<TempCampaignIdBean>>)

        /**
         * 支教身份认证首页数据
         */
        fun getIdentifyHomeData(param: TreeMap<String, String>,observer: Observer<ResponseBean<List<IdentifyHomeBean>>>)

    }
}
