/*
 * Each request method follows the same path: pass the caller's parameter map (or a book id) to the
 * matching call on the shared API service, switch threads with RxSchedulersHelper.io_main, bind
 * the stream to a lifecycle through AutoDispose, and subscribe the caller's Observer. Results and
 * errors reach the caller only through that Observer. setLifecycleOwner must be called before any
 * request. mLifecycleOwner is lateinit, so a request made earlier throws
 * UninitializedPropertyAccessException before anything is sent. The service object lives in the
 * companion, so every instance sends requests through the same one.
 */
package com.priderex.intelligence_education.model

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.contract.BooksRecContact
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.zalbenex.beans.MyRecBokTestBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.BCMyBCDraftBean
import com.zalbenex.beans.kotlin.BCRankBean
import com.zalbenex.beans.kotlin.BCTaskListBean
import com.zalbenex.beans.kotlin.BCWaitToComBean
import com.zalbenex.beans.kotlin.BillBoardBean
import com.zalbenex.beans.kotlin.MyCheckListBean
import com.zalbenex.beans.kotlin.MyRecBokListBean
import com.zalbenex.beans.kotlin.TaskRecord
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observer

import java.util.TreeMap

class BooksRecModel : BooksRecContact.IBooksRecModel {

    /**
     * Read afresh by every request when it builds its scope provider, so replacing the owner
     * affects only requests made afterwards.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner


    /**
     * 我的排名
     */
    override fun bcRankList(param: TreeMap<String, String>, observer: Observer<ResponseBean<BCRankBean>>) {
        // compose runs before as(...), so the scheduler switch is part of the stream that
        // AutoDispose wraps. AndroidLifecycleScopeProvider.from(owner) disposes at the lifecycle
        // event matching the one current at subscribe time: subscribing in onResume disposes in
        // onPause, and subscribing in onCreate disposes in onDestroy. After disposal the Observer
        // gets no further callbacks.
        okHttpHelper.mLuxgenApiServiceV2.bcRankList(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 撤回投稿
     */
    override fun cancleTask(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        // Like delUnPassRecommend, toRecommend and commitTask, the server's reply is typed as a
        // plain String, so the caller judges success from the ResponseBean wrapper rather than
        // from a payload bean.
        okHttpHelper.mLuxgenApiServiceV2.cancleTask(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 待审核的任务列表
     */
    override fun getWaitToComTaskList(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<BCWaitToComBean>>>) {
        // The only request here whose payload is a bare List; the others return one bean.
        okHttpHelper.mLuxgenApiServiceV2.getWaitToComTaskList(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 删除未通过审核的荐书
     */
    override fun delUnPassRecommend(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.delUnPassRecommend(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 任务投稿
     */
    override fun toRecommend(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.toRecommend(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 荐书檢測
     */
    override fun bookTest(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyRecBokTestBean>>) {
        // The response is a MyRecBokTestBean rather than a String, so the check returns structured
        // data to the caller.
        okHttpHelper.mLuxgenApiServiceV2.bookTest(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 获取我的荐书详情
     */
    override fun getMyRecBookDetail(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyRecBokListBean.RecordsBean>>) {
        // Returns a single RecordsBean, the element type nested in MyRecBokListBean, which
        // getMyRecommend returns below as a whole list.
        okHttpHelper.mLuxgenApiServiceV2.getMyRecBookDetail(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 获取我荐书的记录
     */
    override fun getMyRecommend(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyRecBokListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMyRecommend(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 接单
     */
    override fun acceptTask(param: TreeMap<String, String>, observer: Observer<ResponseBean<TaskRecord>>) {
        // Shares the TaskRecord response type with getBCTaskDetails, so one Observer type can
        // handle both results.
        okHttpHelper.mLuxgenApiServiceV2.acceptTask(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 获取任务详情
     */
    override fun getBCTaskDetails(param: TreeMap<String, String>, observer: Observer<ResponseBean<TaskRecord>>) {
        okHttpHelper.mLuxgenApiServiceV2.getBCTaskDetails(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 任务列表
     */
    override fun getTaskPoolList(param: TreeMap<String, String>, observer: Observer<ResponseBean<BCTaskListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getTaskPoolList(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * Must be called before the first request; calling it again only changes the scope of later
     * subscriptions.
     */
    override fun setLifecycleOwner(mLifecycleOwner: LifecycleOwner) {
        this.mLifecycleOwner = mLifecycleOwner
    }

    /**
     * 查询该书籍是否是自己被荐的书籍
     */
    override fun checkBookSelf(bookId: String, observer: Observer<ResponseBean<String>>) {
        // The only request that takes a bare id instead of a TreeMap, so nothing is sorted or
        // merged before the call.
        okHttpHelper.mLuxgenApiServiceV2.checkBookSelf(bookId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 获取荐者的草稿
     */
    override fun getMyBCDraft(param: TreeMap<String, String>, observer: Observer<ResponseBean<BCMyBCDraftBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMyBCDraft(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 获取我的评审列表
     */
    override fun getMyCheckList(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyCheckListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMyCheckList(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 荐者任务提交
     */
    override fun commitTask(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.commitTask(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * 荐手排行榜
     */
    override fun recoRankList(param: TreeMap<String, String>, observer: Observer<ResponseBean<BillBoardBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.recoRankList(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }


    companion object {
        /**
         * Built once when the companion is initialised, with the literal "release" as the
         * factory's first argument. Because it is a var, assigning a new service here redirects
         * requests from every BooksRecModel instance.
         */
        var okHttpHelper =
            OkhttpFactory.create("release", IntelligenceEduApiV2::class.java)
    }
}
