package com.priderex.intelligence_education.present

import android.text.TextUtils
import com.priderex.common.Utils.CacheManager
import com.priderex.common.Utils.LogUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.Anchors2SeriesBean
import com.zalbenex.beans.HomeAnchorBean
import com.zalbenex.beans.HomeBean
import com.zalbenex.beans.LiveDataBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SeriesBean
import com.zalbenex.beans.SeriesFirstItemBean
import com.zalbenex.beans.SingleVideoBean
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.zalbenex.beans.kotlin.WShareCreateBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap

/**
 * Presenter for live, share-room and cache calls. Network calls build a parameter map, hand it to
 * mBooksRecModel and map each ResponseBean to onsucess/onfailed. Cache calls go straight to
 * CacheManager.getIns(). View callbacks run only while canBackToView() returns true.
 */
class LivePresent : LiveContact.ILivePresent {
    private var mBooksRecModel: LiveContact.ILiveModel? = null

    override fun createLiveV2(
        bookId: Int, coverId: Int, intro: String,
        predictStartTime: String, title: String, type: Int,
        baseView: IBaseViewT<Int>
    ) {
        // TreeMap keeps keys in sorted order, so the parameters iterate alphabetically whatever
        // order they are put in.
        val map = TreeMap<String, String>()
        // A bookId of 0 leaves the key out rather than sending "0". Example: bookId=0, intro="",
        // predictStartTime="" gives a map with only coverId, title and type.
        if (0 != bookId) {
            map["bookId"] = bookId.toString() + ""
        }
        map["coverId"] = coverId.toString() + ""
        if (!TextUtils.isEmpty(intro)) {
            map["intro"] = intro.toString() + ""
        }
        if (!TextUtils.isEmpty(predictStartTime)) {
            map["predictStartTime"] = predictStartTime.toString() + ""
        }
        map["title"] = title.toString() + ""
        map["type"] = type.toString() + ""

        // Needs mBooksRecModel to be set first; the !! operator throws NullPointerException when
        // it is null.
        mBooksRecModel!!.createLiveV2(map, object : Observer<ResponseBean<Int>> {


            override fun onNext(listResponseBean: ResponseBean<Int>) {

                if (canBackToView()) {
                    // Only code 200 counts as success. Any other code passes the server's msg to
                    // onfailed, while transport errors in onError show the localized network-error
                    // string instead.
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    override fun getAllBokTypeCache(baseView: IBaseViewT<List<BokCategoryBean>>) {
        mBooksRecModel!!.getAllBokType(object : Observer<List<BokCategoryBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: List<BokCategoryBean>) {

                // Errors are dropped in onError, so on failure the view gets neither onsucess nor
                // onfailed.
                if (canBackToView()) baseView.onsucess(t)
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    override fun getLiveListCache(cacheType: Int, liveView: IBaseViewT<List<LiveDataBean>>) {
        mBooksRecModel!!.getLiveListCache(cacheType,object :
            Observer<List<LiveDataBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: List<LiveDataBean>) {

                if (canBackToView()) liveView.onsucess(t)
            }

            override fun onError(e: Throwable) {

            }
        })

    }

    override fun getRecordBokCache(persistentType:Int,liveView: IBaseViewT<List<RecordBokBeanV2>>) {
        mBooksRecModel!!.getRecordBokCache(persistentType,object : Observer<List<RecordBokBeanV2>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: List<RecordBokBeanV2>) {

                if (canBackToView()) {
                        liveView.onsucess(t)

                }
            }

            override fun onError(e: Throwable) {
                // Failures are only logged, falling back to toString() when the message is null;
                // the view is not told.
                LogUtils.d(e.message ?: e.toString())
            }

        })
    }

    override fun createShareRoomNew(
        liveDescription: String,
        liveTitle: String,
        coverUrl: String,
        liveView: IBaseView
    ) {
        val map = TreeMap<String, String>()
        // liveTitle is always sent, while an empty description or cover URL leaves its key out.
        // Example: ("", "T", "") sends only liveTitle=T.
        if (!TextUtils.isEmpty(liveDescription)) {
            map["liveDescription"] = liveDescription.toString() + ""
        }
        map["liveTitle"] = liveTitle.toString() + ""
        if (!TextUtils.isEmpty(coverUrl)) {
            map["coverUrl"] = coverUrl.toString() + ""
        }

        mBooksRecModel!!.createShareRoomNew(map, object :
            Observer<ResponseBean<WShareCreateBean>> {

            override fun onNext(listResponseBean: ResponseBean<WShareCreateBean>) {

                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))

                }
            }

            override fun onComplete() {
            }

        })
    }


    override fun verifyCreateRightWShare(liveView: IBaseViewT<String>) {//创建私塾文章权限验证
        // The request is sent with an empty parameter map.
        val map = TreeMap<String, String>()
        mBooksRecModel!!.verifyCreateRightWShare(map, object :
            Observer<ResponseBean<String>> {

            override fun onNext(listResponseBean: ResponseBean<String>) {

                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // On success the view receives msg, not data, so both branches report the
                        // server message string.
                        liveView.onsucess(listResponseBean.msg)
                    } else {
                        liveView.onfailed(listResponseBean.msg)                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun deleteVideo(courseId: String, liveView: IBaseViewT<String>) {
        mBooksRecModel!!.deleteVideo(courseId, object :Observer<ResponseBean<String>> {

            override fun onNext(listResponseBean: ResponseBean<String>) {

                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // As in verifyCreateRightWShare, success hands msg to the view; data is
                        // not read.
                        liveView.onsucess(listResponseBean.msg)
                    } else {
                        liveView.onfailed(listResponseBean.msg)                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {
            }

        })

    }


    override fun insertSeries2(seriesBeanList: List<SeriesBean>) {
        CacheManager.getIns().insertSeries2(seriesBeanList)
    }

    override fun insertSeries2New(seriesBeanList: List<SeriesFirstItemBean>) {
        CacheManager.getIns().insertSeries2New(seriesBeanList)
    }

    override fun insertHomePageItemDetail(type:Int,mBeanList: List<HomeBean.HomePageItemDetail>) {
        CacheManager.getIns().insertHomePageItemDetail(type,mBeanList)
    }

    override fun getAllCacheSeries(iBaseViewT: IBaseViewT<List<SeriesBean>>) {
        // The cache is read on the io scheduler and results arrive on the main thread. If
        // allCacheSeries is null, nothing is subscribed and the view gets no callback.
        CacheManager.getIns().allCacheSeries?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe(object :
            Observer<List<SeriesBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: List<SeriesBean>) {
                if(canBackToView())
                iBaseViewT.onsucess(t)
            }

            override fun onError(e: Throwable) {
            }

        })

    }

    /**
     * Returns the cached list directly, with no scheduler switch on this path.
     */
    override fun getAllCacheSeriesNew(): List<SeriesFirstItemBean> {
        return CacheManager.getIns().getAllCacheSeriesNew()
    }

    override fun insertSingleVideos(seriesBeanList: List<SingleVideoBean>) {
        CacheManager.getIns().insertSingleVideos(seriesBeanList)
    }

    override fun insertSingleVideosNew(seriesBeanList: List<SeriesFirstItemBean>) {
        CacheManager.getIns().insertSingleVideosNew(seriesBeanList)
    }

    override fun getAllCacheSinglesVideo(
        seriesId: Int,
        iBaseViewT: IBaseViewT<List<SingleVideoBean>>
    ) {
        // No scheduler is applied here, so onNext runs on whatever thread the cache source emits
        // on. If the call returns null, the safe call subscribes nothing and the view is never
        // called back.
        CacheManager.getIns().getAllCacheSinglesVideo(seriesId)?.subscribe(object :
            Observer<List<SingleVideoBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: List<SingleVideoBean>) {
                if(canBackToView())
                iBaseViewT.onsucess(t)
            }

            override fun onError(e: Throwable) {
            }

        })

    }

    /**
     * Returns the cached list for seriesId directly, with no scheduler switch on this path.
     */
    override fun getAllCacheSinglesVideoNew(seriesId: Int): List<SeriesFirstItemBean> {
      return  CacheManager.getIns().getAllCacheSinglesVideoNew(seriesId)
    }

    override fun insertAnchors(homeAnchorList: List<HomeAnchorBean>) {
        CacheManager.getIns().insertAnchors(homeAnchorList)
    }

    override fun getAllCacheAnchors(iBaseViewT: IBaseViewT<List<HomeAnchorBean>>) {

        // The last observeOn decides where results arrive, so onNext runs on the main thread. With
        // no subscribeOn, the subscription itself happens on the calling thread.
        CacheManager.getIns().allCacheAnchors?.observeOn(
            Schedulers.io()
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
            Observer<List<HomeAnchorBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: List<HomeAnchorBean>) {
                if(canBackToView())
                iBaseViewT.onsucess(t)
            }

            override fun onError(e: Throwable) {
            }

        })

    }

    override fun getAnchors2Series(baseView: IBaseViewT<Anchors2SeriesBean>) {
        // The request is sent with an empty parameter map.
        val map = TreeMap<String, String>()

        mBooksRecModel!!.getAnchors2Series(map, object : Observer<ResponseBean<Anchors2SeriesBean>> {


            override fun onNext(listResponseBean: ResponseBean<Anchors2SeriesBean>) {
                if (canBackToView()) {

                    if (listResponseBean.code == 200) {

                        baseView.onsucess(listResponseBean.data)
                    } else {

                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {

            }
        })
    }

}
