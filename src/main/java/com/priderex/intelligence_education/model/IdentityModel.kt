package com.priderex.intelligence_education.model

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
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
 * Same chain as BooksRecModel for every request: the scheduler transformer, the lifecycle owner's scope, then
 * the caller's observer, which receives the whole ResponseBean.
 */
class IdentityModel : IdentityContact.IdentityModel {

    /**
     * Set only through setLifecycleOwner; a request made before that throws
     * UninitializedPropertyAccessException when the scope is built.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner
    }

    override fun getIdentityHomeData(param: TreeMap<String, String>, observer: Observer<ResponseBean<IdentityHomeDatBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getIdentityHomeData(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getIdentityRecords(param: TreeMap<String, String>, observer: Observer<ResponseBean<IdentityRecordsListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getIdentityRecords(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getIdentityRecordsNew(param: TreeMap<String, String>, observer: Observer<ResponseBean<IdentityRecordsListNewBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getIdentityRecordsNew(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getIdentityRecordsV2(param: TreeMap<String, String>, observer: Observer<ResponseBean<IdentifyHistoryListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getIdentityRecordsV2(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getIdentitySchoolType(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<String>>>) {
        okHttpHelper.mLuxgenApiServiceV2.getIdentitySchoolType(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun identityCommitParticaler(param: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.identityCommitParticaler(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun identityCommitTeacher(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.identityCommitTeacher(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun logParticulerDetail(param: TreeMap<String, String>, observer: Observer<ResponseBean<LogParticulerBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.logParticulerDetail(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun logTeacherDetail(param: TreeMap<String, String>, observer: Observer<ResponseBean<LogTeacherBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.logTeacherDetail(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun identityPreInit(param: TreeMap<String, String>, observer: Observer<ResponseBean<TempCampaignIdBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.identityPreInit(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getIdentifyHomeData(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<IdentifyHomeBean>>>) {
        okHttpHelper.mLuxgenApiServiceV2.getIdentifyHomeData(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * One client per service, shared by all instances and created when the class is first initialized.
     */
    companion object {
        var okHttpHelper = OkhttpFactory.create("release", IntelligenceEduApiV2::class.java)
    }
}
