package com.priderex.intelligence_education.model

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.bean.GuessEventInfo
import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.contract.UtilContract
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.zalbenex.beans.ClassifyBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.DownloadBean
import com.zalbenex.beans.kotlin.HomeSearchAllListBean
import com.zalbenex.beans.kotlin.HomeSearchTypeListBean
import io.reactivex.Observer
import java.util.TreeMap

/**
 * Same chain as BooksRecModel for every request: the scheduler transformer, the lifecycle owner's scope, then
 * the caller's observer, which receives the whole ResponseBean.
 */
class UtilModel : UtilContract.IUtilModel {

    /**
     * Set only through setLifecycleOwner; a request made before that throws
     * UninitializedPropertyAccessException when the scope is built.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner
    }

    override fun getVersionInfo(param: TreeMap<String, String>, observer: Observer<ResponseBean<DownloadBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVersionInfo(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryGuessEventInfo(guessEventGroupId: Int, observer: Observer<ResponseBean<GuessEventInfo>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryGuessEventInfo(guessEventGroupId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getFirstClassify(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<ClassifyBean>>>) {
        okHttpHelper.mLuxgenApiServiceV2.getFirstClassify(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getClassify(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<ClassifyBean>>>) {
        okHttpHelper.mLuxgenApiServiceV2.getClassify(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun homeSearchAll(param: TreeMap<String, String>, observer: Observer<ResponseBean<HomeSearchAllListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.homeSearchAll(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun homeSearchByType(param: TreeMap<String, String>, observer: Observer<ResponseBean<HomeSearchTypeListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.homeSearchByType(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * One client per service, shared by all instances and created when the class is first initialized.
     */
    companion object {
        var okHttpHelper = OkhttpFactory.create("release", IntelligenceEduApiV2::class.java)
        var okHttpHelperV3 = OkhttpFactory.create("release", IntelligenceEduApiV3::class.java)
    }
}
