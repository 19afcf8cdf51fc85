package com.priderex.intelligence_education.model

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.contract.ComplainContact
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.ComplainListBean
import com.zalbenex.beans.kotlin.NoticeListBean
import io.reactivex.Observer
import java.util.TreeMap

/**
 * Same chain as BooksRecModel for every request: the scheduler transformer, the lifecycle owner's scope, then
 * the caller's observer, which receives the whole ResponseBean.
 */
class ComplainModel : ComplainContact.IComplainModel {

    /**
     * Set only through setLifecycleOwner; a request made before that throws
     * UninitializedPropertyAccessException when the scope is built.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner
    }

    override fun pageComplain(param: TreeMap<String, Any>, observer: Observer<ResponseBean<ComplainListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.pageComplain(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addComplain(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.addComplain(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getNoticeList(param: TreeMap<String, String>, observer: Observer<ResponseBean<NoticeListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getNoticeList(param)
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
