package com.priderex.intelligence_education.model

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.Utils.CacheManager
import com.priderex.common.bean.AlipayBindingBean
import com.priderex.common.bean.CacheUserBean
import com.priderex.common.bean.GuessEventInfo
import com.priderex.common.bean.LiveLabelBean
import com.priderex.common.bean.MedalBean
import com.priderex.common.bean.ProductionClassBean
import com.priderex.common.bean.ProductionResultInfoBean
import com.priderex.common.bean.SearchAllProductMessageResultBean
import com.priderex.common.bean.SearchBalanceDetailResultBean
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.common.bean.SearchGameProductionResultBean
import com.priderex.common.bean.SuggestionBean
import com.priderex.common.bean.TaskBean
import com.priderex.common.bean.UiConfig
import com.priderex.common.bean.UnReadProductMessageBean
import com.priderex.common.bean.UploadVideoResultBean
import com.priderex.common.bean.UserCertifyBean
import com.priderex.common.bean.UserGrowthValueBean
import com.priderex.common.http.IntelligenceEduApi
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.zalbenex.beans.CloudCourseListBean
import com.zalbenex.beans.CommentsListBean
import com.zalbenex.beans.HomeBean
import com.zalbenex.beans.MyVideoListBean
import com.zalbenex.beans.MyfocusListBean
import com.zalbenex.beans.ProfessionBean
import com.zalbenex.beans.RecAnchorsListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SuggestionsListBean
import com.zalbenex.beans.UserBean
import com.zalbenex.beans.WorksListBean
import com.zalbenex.beans.kotlin.ExchangeNedDatBean
import com.zalbenex.beans.kotlin.FBean
import com.zalbenex.beans.kotlin.PcenterUserBean
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observer

import okhttp3.MultipartBody

import java.util.TreeMap

/**
 * Same chain as BooksRecModel for every request: the scheduler transformer, the lifecycle owner's scope,
 * then the caller's observer, which receives the whole ResponseBean (queryUiConfig and
 * getHomePageItemDetail hand over just its data). The cache calls go to CacheManager.
 */
class PersonalModel : PersonalContract.IPersonalModel {

    /**
     * Set only through setLifecycleOwner; a request made before that throws
     * UninitializedPropertyAccessException when the scope is built.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        this.mLifecycleOwner = owner
    }

    override fun login(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.login(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun register(params: TreeMap<String, String>, token: String, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.register(params, token)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getVerifyCode(params: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVerifyCode(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getVerifyCodeReset(params: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVerifyCodeReset(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun foundPwd(params: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.foundPwd(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun upLoadFile(part: MultipartBody.Part, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.upLoadFile(part)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun modifyPersonal(params: TreeMap<String, String>, token: String, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.modifyPersonal(params, token)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun modifyYunPInfo(params: TreeMap<String, Any>, token: String, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.modifyYunPInfo(params, token)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserInfo(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getUserInfo(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getOpinionCount(params: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.getOpinionCount(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getModifyPwd(params: TreeMap<String, String>, token: String, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getModifyPwd(params, token)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun loginV2(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.loginV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun registerV2(params: TreeMap<String, String>, token: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.registerV2(params, token)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun foundPwdV2(params: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.foundPwdV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun foundPwdV5(params: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.foundPwdV5(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getVerifyCodeV2(params: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVerifyCodeV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getVerifyCodeResetV2(params: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVerifyCodeResetV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getModifyPwdV2(params: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.getModifyPwdV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getModifyPwdV5(params: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.getModifyPwdV5(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserInfoV2(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getUserInfoV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserInfoV5(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getUserInfoV5(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun updSecurityMsg(params: TreeMap<String, Any>, token: String, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.updSecurityMsg(params, token)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun updSecurityMsgV2(params: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.updSecurityMsgV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun updSecurityMsgV5(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.updSecurityMsgV5(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myCollectionWorks(params: TreeMap<String, Any>, observer: Observer<ResponseBean<WorksListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myCollectionWorks(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myCollectionCloudCourse(params: TreeMap<String, Any>, observer: Observer<ResponseBean<CloudCourseListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myCollectionCloudCourse(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserCourse(params: TreeMap<String, Any>, observer: Observer<ResponseBean<CloudCourseListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getUserCourse(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myFocus(params: TreeMap<String, Any>, observer: Observer<ResponseBean<MyfocusListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myFocus(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myFans(params: TreeMap<String, Any>, observer: Observer<ResponseBean<MyfocusListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myFans(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun focus(params: TreeMap<String, String>, observer: Observer<ResponseBean<FBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.focus(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserInfomation(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getUserInfomation(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserProduct(params: TreeMap<String, Any>, observer: Observer<ResponseBean<WorksListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getUserProduct(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserInteraction(params: TreeMap<String, Any>, observer: Observer<ResponseBean<CommentsListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getUserInteraction(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getReply(params: TreeMap<String, Any>, observer: Observer<ResponseBean<CommentsListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getReply(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addInteraction(params: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.addInteraction(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun professionList(params: TreeMap<String, String>, observer: Observer<ResponseBean<ProfessionBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.professionList(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getAuthenticationDetail(params: TreeMap<String, String>, observer: Observer<ResponseBean<ProfessionBean.RecordsBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getAuthenticationDetail(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun professionAuthentication(params: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.professionAuthentication(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun updateAuthentication(params: TreeMap<String, Any>, observer: Observer<ResponseBean<ProfessionBean.RecordsBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.updateAuthentication(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getPageComplain(params: TreeMap<String, Any>, observer: Observer<ResponseBean<SuggestionsListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getPageComplain(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addComplain(params: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.addComplain(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getHomePage(params: TreeMap<String, String>, observer: Observer<ResponseBean<HomeBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getHomePage(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun insertBannerInfoCache(list: List<HomeBean.AdvertisingInfoDtosBean>) {
        CacheManager.ins.insertBannerInfoCache(list)
    }

    override fun insertAuthInfos(list: List<HomeBean.HomePageAuthenDtosBean>) {
        CacheManager.ins.insertAuthInfos(list)
    }

    override fun getAuthInfoCache(observer: Observer<List<HomeBean.HomePageAuthenDtosBean>>) {
        CacheManager.ins.getAuthInfoCache()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getBannerCache(observer: Observer<List<HomeBean.AdvertisingInfoDtosBean>>) {
        CacheManager.ins.getBannerCache()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun otherCourseOrShare(userId: String, type: String, params: TreeMap<String, Any>, observer: Observer<ResponseBean<MyVideoListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.otherCourseOrShare(userId, type, params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun otherMsg(userId: String, observer: Observer<ResponseBean<PcenterUserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.otherMsg(userId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myFocusV2(params: TreeMap<String, Any>, observer: Observer<ResponseBean<MyfocusListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myFocusV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myFocusV5(pageIndex: Int, pageSize: Int, observer: Observer<ResponseBean<MyfocusListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myFocusV5(pageIndex, pageSize)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun focusV2(attentionUserId: String, observer: Observer<ResponseBean<FBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.focusV2(attentionUserId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun focusV5(attentionUserId: String, observer: Observer<ResponseBean<Int>>) {
        okHttpHelper.mLuxgenApiServiceV2.focusV5(attentionUserId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun unfocusV5(attentionUserId: String, observer: Observer<ResponseBean<Int>>) {
        okHttpHelper.mLuxgenApiServiceV2.unfocusV5(attentionUserId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myFansV2(params: TreeMap<String, Any>, observer: Observer<ResponseBean<MyfocusListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myFansV2(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun myFansV5(pageIndex: Int, pageSize: Int, observer: Observer<ResponseBean<MyfocusListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.myFansV5(pageIndex, pageSize)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getRecAnchorsList(params: TreeMap<String, Any>, observer: Observer<ResponseBean<RecAnchorsListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getRecAnchorsList(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun upLoadFileV1(part: MultipartBody.Part, observer: Observer<ResponseBean<Int>>) {
        okHttpHelper.mLuxgenApiServiceV2.uploadFileV1(part)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun upLoadFileV2(part: MultipartBody.Part, observer: Observer<ResponseBean<Int>>) {
        okHttpHelper.mLuxgenApiServiceV2.upLoadFileV2(part)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun upLoadFileV3(part: MultipartBody.Part, observer: Observer<ResponseBean<String>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.uploadFileV3(part)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun upLoadFileV5(part: MultipartBody.Part, observer: Observer<ResponseBean<Int>>) {
        okHttpHelper.mLuxgenApiServiceV2.upLoadFileV5(part)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun uploadSuggestionFileV3(part: MultipartBody.Part, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.uploadSuggestionFileV3(part)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getScoreHomePage(observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.getScoreHomePage()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getMedalInfo(params: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMedalInfo(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryAppPage(params: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryAppPage(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryUiConfig(observer: Observer<UiConfig>) {
        okHttpHelper.mLuxgenApiServiceV2.queryUiConfig()
                .map { it.data }
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getHomePageItemDetail(itemId: Int, observer: Observer<List<HomeBean.HomePageItemDetail>>) {
        okHttpHelper.mLuxgenApiServiceV2.getHomePageItemDetail(itemId)
                .map { it.data }
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getTaskAll(observer: Observer<ResponseBean<List<TaskBean>>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getAllTask()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserFinishTask(params: TreeMap<String, String>, observer: Observer<ResponseBean<List<TaskBean.UserFinishTaskBean>>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getFinishTask(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getAllMedalList(observer: Observer<ResponseBean<List<MedalBean.MedalItemBean>>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getMedalAllList()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserMedalList(params: TreeMap<String, String>, observer: Observer<ResponseBean<MedalBean.MyMedalResultBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.selMedalAllByUid(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserGrowthValues(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserGrowthValueBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getUserGrowthValue(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getVerifyCodeV5(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVerifyCodeV5(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun registerV5(params: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.registerV5(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun loginV5(params: TreeMap<String, Any>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.loginV5(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun checkYun(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.checkYun(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun loginV5ByYun(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.loginV5ByYun(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun checkWX(params: TreeMap<String, Any>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.checkWX(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun loginV5ByWX(params: TreeMap<String, String>, observer: Observer<ResponseBean<UserBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.loginV5ByWX(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addTokenDuration(duration: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.addTokenDuration(duration)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryOption(observer: Observer<ResponseBean<List<SuggestionBean.SuggestionItemBean>>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryOption()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getTagInfoList(observer: Observer<ResponseBean<LiveLabelBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getTagInfoList()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getSignature(observer: Observer<ResponseBean<UploadVideoResultBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getSignature()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getsortInfoList(observer: Observer<ResponseBean<List<ProductionClassBean>>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getSortInfoList()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun uploadProduction(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Int>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.addOpus(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getProductionList(params: TreeMap<String, Int>, observer: Observer<ResponseBean<ProductionResultInfoBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getProductionlist(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun createExpand(params: TreeMap<String, Int>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.addOpusExpand(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryOpusExpandByOpusId(params: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchExpandResultBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryOpusExpandByOpusId(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun updateProduction(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.updOpus(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryFollowState(targetUserId: Int, observer: Observer<ResponseBean<Int>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryFollowState(targetUserId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getGameProuctionList(params: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchGameProductionResultBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getGameProduction(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun checkOpus(uid: Int, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.checkOpus(uid)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getPersonProductionList(params: TreeMap<String, Int>, observer: Observer<ResponseBean<ProductionResultInfoBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getPersonProductionlist(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserAIC(userId: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getUserAIC(userId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUserCertify(userId: String, observer: Observer<ResponseBean<UserCertifyBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getUserCertify(userId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryOpusByName(params: TreeMap<String, Any>, observer: Observer<ResponseBean<ProductionResultInfoBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryOpusByName(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun returnExchangeMsg(observer: Observer<ResponseBean<ExchangeNedDatBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.returnExchangeMsg()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryUserAlipayBing(isRefresh: Boolean, observer: Observer<ResponseBean<AlipayBindingBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryUserAlipayBing(isRefresh)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun unBindingZFB(observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.unbindingZFB()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryWealth(observer: Observer<ResponseBean<AlipayBindingBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryWealth()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryWealthList(params: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchBalanceDetailResultBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryWealthList(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun wealthWithdrawal(cashOut: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.wealthWithdrawal(cashOut)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun bindingZFB(authCode: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.bindingZFB(authCode)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryAllProductMessage(params: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchAllProductMessageResultBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryAllProductMessage(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryProductMessageCount(observer: Observer<ResponseBean<UnReadProductMessageBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryProductMessageCount()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun updateReadState(id: Int, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.updateReadState(id)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryGuessEventInfo(eventId: Int, observer: Observer<ResponseBean<GuessEventInfo>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryGuessEventInfo(eventId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryGuessEventProportion(matchId: Int, observer: Observer<ResponseBean<List<GuessEventInfo.GuessEventMatch>>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryGuessEventProportion(matchId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryUserRecord(matchId: Int, observer: Observer<ResponseBean<GuessEventInfo.GuessMineData>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryUserRecord(matchId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun guessRankingList(eventId: Int, observer: Observer<ResponseBean<List<GuessEventInfo.GuessRankList>>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.guessRankingList(eventId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryUserUsableAic(observer: Observer<ResponseBean<Int>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryUserUsableAic()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun usableBettingAd(eventId: Int, observer: Observer<ResponseBean<Int>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.usableBettingAd(eventId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun lastTimeWatchAd(observer: Observer<ResponseBean<String>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.lastTimeWatchAd()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun watchAd(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.watchAd(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun generateAvPullUrl(matchId: Int, observer: Observer<ResponseBean<String>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.generateAvPullUrl(matchId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun funcRecord(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.funcRecord(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun uploadGroMore(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.uploadGroMore(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun adExtraReward(params: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.adExtraReward(params)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun migrateCheck(observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.migrateCheck()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun migrateAction(observer: Observer<ResponseBean<CacheUserBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.migrateAction()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * One client per service, shared by all instances and created when the class is first initialized.
     */
    companion object {
        var okHttpHelper = OkhttpFactory.create("release", IntelligenceEduApi::class.java)
        var okHttpHelperV3 = OkhttpFactory.create("release", IntelligenceEduApiV3::class.java)
    }
}
