package com.priderex.intelligence_education.model

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.contract.FortuneContract
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.zalbenex.beans.AICDetail
import com.zalbenex.beans.CreatorCenterListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.ExchangeNedDatBean
import com.zalbenex.beans.kotlin.MyAicListOutBean
import com.zalbenex.beans.kotlin.MyStockListOutBean
import com.zalbenex.beans.kotlin.ReceiveCenterListOutBean
import com.zalbenex.beans.kotlin.ShareStockInfoBean
import com.zalbenex.beans.kotlin.StockBean
import com.zalbenex.beans.kotlin.StockListBean
import com.zalbenex.beans.kotlin.TaskListBean
import io.reactivex.Observer
import java.util.TreeMap

/**
 * Same chain as BooksRecModel for every request: the scheduler transformer, the lifecycle owner's scope, then
 * the caller's observer, which receives the whole ResponseBean.
 */
class FortuneModel : FortuneContract.IFortuneModel {

    /**
     * Set only through setLifecycleOwner; a request made before that throws
     * UninitializedPropertyAccessException when the scope is built.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner
    }

    override fun getAIC(param: TreeMap<String, String>, observer: Observer<ResponseBean<AICDetail>>) {
        okHttpHelper.mLuxgenApiServiceV2.getAIC(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getStock(param: TreeMap<String, String>, observer: Observer<ResponseBean<StockListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getStock(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getStockShareInof(observer: Observer<ResponseBean<ShareStockInfoBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getStockShareInof()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryStockBean(param: TreeMap<String, String>, observer: Observer<ResponseBean<StockBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryStockBean(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getTask(param: TreeMap<String, String>, observer: Observer<ResponseBean<TaskListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getTask(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun receiveBearingAic(aicId: String, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.receiveBearingAic(aicId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getReceiveCenter(param: TreeMap<String, String>, observer: Observer<ResponseBean<ReceiveCenterListOutBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getReceiveCenter(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getCreatorCenterData(param: TreeMap<String, String>, observer: Observer<ResponseBean<CreatorCenterListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getCreatorCenterData(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun fetchCreatorCenterAic(param: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.fetchCreatorCenterAic(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun aicStockExchange(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.aicStockExchange(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun exchangeStock(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.exchangeStock(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun fetchAIC(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.fetchAIC(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun fetchAicNew(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.fetchAicNew(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getMyAic(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyAicListOutBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMyAic(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getMyStock(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyStockListOutBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMyStock(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun returnExchangeMsg(param: TreeMap<String, String>, observer: Observer<ResponseBean<ExchangeNedDatBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.returnExchangeMsg()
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
