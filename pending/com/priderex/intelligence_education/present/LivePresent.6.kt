package com.priderex.intelligence_education.present

import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.bean.VideoCatalogBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.ResponseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.TreeMap

/**
 * Each method builds its request parameters and calls the matching model method. The single
 * ResponseBean outcome is then turned into an onsucess or onfailed call on the given view.
 */
class LivePresent : LiveContact.ILivePresent {

    /**
     * Every query dereferences this with !!. It has to be non-null before any query runs, or a
     * NullPointerException is thrown on the calling thread.
     */
    private var mBooksRecModel: LiveContact.ILiveModel? = null

    override fun queryOpusListBySeriesId(
        seriesId: String,
        iBaseViewT: IBaseViewT<RecommendVideoBean>
    ) {
        mBooksRecModel!!.queryOpusListBySeriesId(seriesId,object : Observer<ResponseBean<RecommendVideoBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<RecommendVideoBean>) {
                // Results reach the view only while canBackToView() returns true; otherwise the
                // response is dropped and the view gets no callback at all.
                if (canBackToView()) {

                    // Only code 200 counts as success. Any other code, including other 2xx values,
                    // hands the server's msg to onfailed, and t.data is ignored.
                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    // Every network or parsing failure is reported as the same localized
                    // network-error string. The Throwable itself is not passed on, so the view
                    // cannot tell failure kinds apart.
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            // Completion does nothing. A stream that completes without emitting gives the view
            // neither onsucess nor onfailed.
            override fun onComplete() {
            }

        })
    }

    override fun queryFollowUser(userId: String, iBaseViewT: IBaseViewT<Int>) {
        // The userId is passed to the model directly, without a parameter map; t.data is handed to
        // the view as received.
        mBooksRecModel!!.queryFollowUser(userId,object : Observer<ResponseBean<Int>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<Int>) {
                if (canBackToView()) {
                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }


    override fun queryVideoCatalogById(opusId:Int, pageIndex:Int,pageSize:Int,initIndex:Int,index:Int,iBaseViewT: IBaseViewT<VideoCatalogBean>) {
        // TreeMap keeps its keys sorted, so these parameters always iterate as index, initIndex,
        // opusId, pageIndex, pageSize, whatever order they are put in.
        val map= TreeMap<String,Any>()
        map["opusId"]=opusId
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize
        map["initIndex"]=initIndex
        map["index"]=index
        mBooksRecModel!!.queryCatalogByOpusId(map, object : Observer<ResponseBean<VideoCatalogBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<VideoCatalogBean>) {
                if (canBackToView()) {

                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * The map holds the same five keys as queryVideoCatalogById, so it iterates in the same sorted
     * order.
     */
    override fun queryVideoExpandById(opusId: Int, pageIndex: Int,pageSize:Int,initIndex:Int,index:Int, iBaseViewT: IBaseViewT<SearchExpandResultBean>) {
        val map= TreeMap<String,Any>()
        map["opusId"]=opusId
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize
        map["initIndex"]=initIndex
        map["index"]=index
        mBooksRecModel!!.queryExpandByOpusId(map,object : Observer<ResponseBean<SearchExpandResultBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<SearchExpandResultBean>) {
                if (canBackToView()) {

                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * The parameters and result handling are identical to queryVideoExpandById; only the model
     * call differs, going to queryExpandByOpusId2.
     */
    override fun queryVideoExpandById2(
        opusId: Int,
        pageIndex: Int,
        pageSize: Int,
        initIndex: Int,
        index: Int,
        iBaseViewT: IBaseViewT<SearchExpandResultBean>
    ) {
        val map= TreeMap<String,Any>()
        map["opusId"]=opusId
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize
        map["initIndex"]=initIndex
        map["index"]=index
        mBooksRecModel!!.queryExpandByOpusId2(map,object : Observer<ResponseBean<SearchExpandResultBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<SearchExpandResultBean>) {
                if (canBackToView()) {

                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun queryProductionByUser(
        state: Int,
        pageIndex: Int,
        pageSize: Int,
        iBaseViewT: IBaseViewT<SearchProductionResultBean>
    ) {
        // Only state and the two paging values are sent; no opusId is included. Sorted iteration
        // is pageIndex, pageSize, state.
        val map= TreeMap<String,Any>()
        map["state"]=state
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        mBooksRecModel!!.queryProductionByOpusId(map,object : Observer<ResponseBean<SearchProductionResultBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<SearchProductionResultBean>) {
                if (canBackToView()) {

                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun queryAllCommentByUser(
        pageIndex: Int,
        pageSize: Int,
        iBaseViewT: IBaseViewT<SearchProductionResultBean>
    ) {
        // Only paging goes into the map; nothing in it identifies a user or an opus.
        val map= TreeMap<String,Any>()
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        mBooksRecModel!!.queryAllCommentByOpusId(map,object : Observer<ResponseBean<SearchProductionResultBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<SearchProductionResultBean>) {
                if (canBackToView()) {

                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun queryAllCatalogByUser(
        pageIndex: Int,
        pageSize: Int,
        iBaseViewT: IBaseViewT<SearchProductionResultBean>
    ) {
        // Like queryAllCommentByUser, only pageIndex and pageSize are sent.
        val map= TreeMap<String,Any>()
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        mBooksRecModel!!.queryAllCatalogByOpusId(map,object : Observer<ResponseBean<SearchProductionResultBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<SearchProductionResultBean>) {
                if (canBackToView()) {

                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun queryAllExpandByUser(
        pageIndex: Int,
        pageSize: Int,
        iBaseViewT: IBaseViewT<SearchProductionResultBean>
    ) {
        // Like queryAllCommentByUser, only pageIndex and pageSize are sent.
        val map= TreeMap<String,Any>()
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        mBooksRecModel!!.queryAllExpandByOpusId(map,object : Observer<ResponseBean<SearchProductionResultBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<SearchProductionResultBean>) {
                if (canBackToView()) {

                    if (t.code == 200)
                        iBaseViewT!!.onsucess(t.data)
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun deleteOpusById(opusId: Int, iBaseViewT: IBaseViewT<Any>) {
        // The opusId is passed to the model directly, without a parameter map.
        mBooksRecModel!!.deleteOpusById(opusId,object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200)
                        // Success passes an empty string instead of t.data, so the view receives
                        // no payload from the delete response.
                        iBaseViewT!!.onsucess("")
                    else
                        iBaseViewT!!.onfailed(t.msg)


                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT!!.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }
}
