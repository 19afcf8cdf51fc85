package com.priderex.intelligence_education.present

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SeriesFirstItemBean
import com.zalbenex.beans.VideoRollbackBean
import com.zalbenex.beans.kotlin.RecordAnchor
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.TreeMap

// Presenter for live and school requests: fetches series, live, anchor, school
// and region data and passes the results to the views.
class LivePresent : LiveContact.ILivePresent {

    /**
     * Every request dereferences this with !!, so it must be assigned before any request method
     * runs, or the call throws NullPointerException.
     */
    private var mBooksRecModel: LiveContact.ILiveModel? = null

    override fun getSeriesNew(pid: String, type: String, iBaseViewT: IBaseViewT<List<SeriesFirstItemBean>>) {
        // TreeMap keeps keys sorted, so parameters are iterated alphabetically, e.g. pid before
        // type.
        val map = TreeMap<String, String>()
        map["pid"] = pid
        map["type"] = type
        mBooksRecModel!!.getSeriesNew(map, object : Observer<ResponseBean<List<SeriesFirstItemBean>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(responseBean: ResponseBean<List<SeriesFirstItemBean>>) {
                // Results reach the view only while canBackToView() returns true; otherwise the
                // response is dropped. Only code 200 counts as success. Any other code passes the
                // server msg to onfailed.
                if (canBackToView()) {
                    if (responseBean.code == 200)
                        iBaseViewT.onsucess(responseBean.data)
                    else
                        iBaseViewT.onfailed(responseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    // Transport errors always show the localized network-error string. The
                    // Throwable itself is not passed to the view.
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })
    }


    override fun getLiveDetails(id: String, liveView: IBaseView) {
        mBooksRecModel!!.getLiveDetails(id, object : Observer<ResponseBean<VideoRollbackBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<VideoRollbackBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
                        liveView.onsucess(listResponseBean.data)
                    else
                        liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {

            }
        })
    }

    override fun getAnchorList2(bookId: String, liveView: LiveContact.ILiveView) {
        mBooksRecModel!!.getAnchorList2(bookId, object : Observer<ResponseBean<List<RecordAnchor>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<List<RecordAnchor>>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
                        liveView.onsucess(listResponseBean.data)
                    else
                        liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })

    }

    override fun getSchoolDetails(collegeId: String, liveView: IBaseView) {
        val map = TreeMap<String, String>()
        map["collegeId"] = collegeId
        mBooksRecModel!!.getSchoolDetails(map, object : Observer<ResponseBean<SchoolBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<SchoolBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
                        liveView.onsucess(listResponseBean.data)
                    else
                        liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })

    }

    override fun enterLiveRoom(liveRoomId: String, liveView: IBaseView) {
        val map = TreeMap<String, String>()
        map["liveRoomId"] = liveRoomId
        mBooksRecModel!!.enterLiveRoom(map, object : Observer<ResponseBean<String>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
                        // Unlike the other requests, success hands the view the response msg, not
                        // data.
                        liveView.onsucess(listResponseBean.msg)
                    else
                        liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })

    }

    override fun getProvinceLenovo(name: String, liveView: IBaseView) {
        val map = TreeMap<String, String>()
        map["name"] = name
        mBooksRecModel!!.getProvinceLenovo(map, object : Observer<ResponseBean<List<String>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<List<String>>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
                        liveView.onsucess(listResponseBean.data)
                    else
                        liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })
    }

    override fun getHotSpotProvince(liveView: IBaseView) {
        val map = TreeMap<String, String>()
        // The map stays empty, so this request carries no query parameters.
        mBooksRecModel!!.getHotSpotProvince(map, object : Observer<ResponseBean<SchoolListBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<SchoolListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
                        liveView.onsucess(listResponseBean.data)
                    else
                        liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })
    }

    override fun getSchoolRegion(pageNum: Int, pageSize: Int, liveView: IBaseView) {
        val map = TreeMap<String, String>()
        // Paging values are sent as decimal strings, e.g. pageNum 1 and pageSize 20 become "1" and
        // "20".
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        mBooksRecModel!!.getSchoolRegion(map, object : Observer<ResponseBean<SchoolRegionListBean>> {
            override fun onSubscribe(d: Disposable) {
            }


            override fun onNext(listResponseBean: ResponseBean<SchoolRegionListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // The view gets the page before the cache is written, so nothing in the
                        // caching step can stop onsucess from being called. A null records list
                        // skips the cache write. An empty list writes an empty cache list.
                        liveView.onsucess(listResponseBean.data)
                        // cache the returned regions locally
                        if (listResponseBean.data.records != null) {
                            val list = ArrayList<SchoolRegionRecorderBean>()
                            for (i in 0 until listResponseBean.data.records.size) {
                                // Each record is cast to String. A record of any other type throws
                                // here, after the view has already been notified.
                                list.add(SchoolRegionRecorderBean(listResponseBean.data.records[i] as String))
                            }
                            // Insert runs only once every record has been converted, so a failed
                            // cast never leaves a partial list in the cache.
                            mBooksRecModel!!.insertHomeSchoolRegionCache(list)

                        }
                    } else
                        liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

        })
    }

    override fun searchCollege(nameOrRegion: String, pageNum: Int, pageSize: Int, liveView: IBaseView) {
        val map = TreeMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // nameOrRegion is passed beside the map, not inside it, so the map holds only pageNum and
        // pageSize.
        mBooksRecModel!!.searchCollege(nameOrRegion, map, object : Observer<ResponseBean<SchoolListBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<SchoolListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
                        liveView.onsucess(listResponseBean.data)
                    else
                        liveView.onfailed(listResponseBean.msg)
                }
            }


            override fun onError(e: Throwable) {
                if (canBackToView())
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })
    }


}
