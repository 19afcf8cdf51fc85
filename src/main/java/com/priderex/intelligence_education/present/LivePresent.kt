/*
 * Bridges the live, video, book, school and comment screens to a LiveModel and to the CacheManager
 * singleton. Each network method copies its arguments into a TreeMap of request parameters, passes
 * that map to the model with an anonymous RxJava Observer, and turns the returned ResponseBean
 * into a view callback. Code 200 usually calls onsucess with data or msg, other codes call
 * onfailed with the server msg, and transport errors call onfailed with the network-error string
 * resource. Most callbacks are first checked with canBackToView against the weakly held activity.
 * Some results are also written to local caches that the cache readers here return later: page-one
 * live lists, school regions and book categories.
 */
package com.priderex.intelligence_education.present

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.priderex.common.Utils.CacheManager
import com.priderex.common.Utils.LogUtils
import com.priderex.common.bean.AbarbeitungReasonBean
import com.priderex.common.bean.AdConfigBean
import com.priderex.common.bean.AnchorUserInfoBean
import com.priderex.common.bean.CommentRecordNewBean
import com.priderex.common.bean.LiveDataListV3Bean
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.bean.UiConfig
import com.priderex.common.bean.VideoCatalogBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.IUpdateBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.model.LiveModel
import com.zalbenex.beans.AnchorV2ListBean
import com.zalbenex.beans.Anchors2SeriesBean
import com.zalbenex.beans.CareChooseVideoListBean
import com.zalbenex.beans.HomeAnchorBean
import com.zalbenex.beans.HomeBean
import com.zalbenex.beans.LiveDataBean
import com.zalbenex.beans.LiveDataListBean
import com.zalbenex.beans.MyVideoListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SeriesBean
import com.zalbenex.beans.SeriesFirstItemBean
import com.zalbenex.beans.SeriesVideosListBean
import com.zalbenex.beans.SingleVideoBean
import com.zalbenex.beans.VideoDetailSeriesListBean
import com.zalbenex.beans.VideoRollbackBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.zalbenex.beans.kotlin.CommentListNewBean
import com.zalbenex.beans.kotlin.CreateLiveTempBean
import com.zalbenex.beans.kotlin.FBean
import com.zalbenex.beans.kotlin.RecordAnchor
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.zalbenex.beans.kotlin.WShareCreateBean
import com.zalbenex.beans.point.WatchVideoBean
import com.zalbenex.beans.beanfcache.WatchTimeBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.TreeMap

// Presenter between the live views and the live model: forwards requests to the
// model and passes the results back to the caller while the view is still alive.
class LivePresent(activity: Activity) : LiveContact.ILivePresent {
    /**
     * One model instance serves every request that goes through the model. The lifecycle owner set
     * in onCreate or setLifeCycleOwner is stored on this same instance.
     */
    private var mBooksRecModel: LiveContact.ILiveModel = LiveModel()
    var mdisposableManager: CompositeDisposable = CompositeDisposable()
    /**
     * Stored through a WeakReference, so this field alone does not keep the activity reachable.
     * canBackToView reads it on every guarded callback.
     */
    var mActivity:WeakReference<Activity>
    init {
        mActivity = WeakReference(activity)
    }
    /**
     * Lifecycle hook that binds the owner to the model. setLifeCycleOwner makes the same call for
     * callers outside the lifecycle callbacks, so either one can bind it.
     */
    override fun onCreate(owner: LifecycleOwner) {
        mBooksRecModel.setLifecycleOwner(owner)
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        mBooksRecModel.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Retries each locally stored watch-time record by handing its videoId and timeFlag to
     * upLoadWatchTime. That method looks the record up again and skips it when uploadFlag is
     * already 1, so repeated calls do not resend flagged records.
     */
    override fun upLoadWatchTimeLocalNotUpload() {
        val watchTimeBeanList = CacheManager.ins.queryWatchTimeDataList()
        // A null or empty list means nothing is stored and no request is made.
        if (watchTimeBeanList != null && watchTimeBeanList.isNotEmpty()) {
            watchTimeBeanList?.forEach {
                // videoId is force-unwrapped, so a stored record without a video id throws here,
                // and the records after it are not handled in this call.
                upLoadWatchTime(it.videoId!!, it.timeFlag)
            }
        }
    }

    /**
     * Sends a praise for one course. Whatever the outcome, the caller hears about it through
     * onsucess: a response passes its msg, and a transport failure passes a fixed literal text
     * instead of the string resource used by the later methods.
     */
    override fun praiseVideo(
        courseId: String,
        iBaseViewT: IBaseViewT<String>
    ) {
        mBooksRecModel.praiseVideo(courseId,
            object : Observer<ResponseBean<String>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }


                // There is no code check here. A response with code 500 and msg "x" still calls
                // onsucess("x"), the same as a 200.
                override fun onNext(t: ResponseBean<String>) {
                    if (canBackToView())
                        iBaseViewT.onsucess(t.msg)
                }

                // Errors also arrive through onsucess, so the view cannot tell failure from
                // success by which callback fires.
                override fun onError(e: Throwable) {
                    if (canBackToView())
                        iBaseViewT.onsucess("网络连接错误")
                }
            })
    }

    /**
     * Overload that also sends type to the model. Its result and error routing match the
     * two-argument praiseVideo exactly.
     */
    override fun praiseVideo(
        courseId: String,
        type: String,
        iBaseViewT: IBaseViewT<String>
    ) {
        mBooksRecModel.praiseVideo(courseId, type,
            object : Observer<ResponseBean<String>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResponseBean<String>) {
                    if (canBackToView())
                        iBaseViewT.onsucess(t.msg)
                }

                override fun onError(e: Throwable) {
                    if (canBackToView())
                        iBaseViewT.onsucess("网络连接错误")
                }
            })
    }

    override fun userLike(
        videoId: String, state: Int,
        iBaseViewT: IBaseViewT<Any>
    ) {
        // relationId is parsed to an Int, so videoId "42" is sent as 42. A non-numeric id throws
        // NumberFormatException before any request is made. The sorted map keeps relationId ahead
        // of state.
        val map = TreeMap<String, Any>()
        map["relationId"] = videoId.toInt()
        map["state"] = state
        mBooksRecModel.userLike(
            map,
            object : Observer<ResponseBean<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // Like praiseVideo, every response code is passed to onsucess with its msg.
                // collectOpus is the variant that splits responses by code.
                override fun onNext(t: ResponseBean<Any>) {
                    if (canBackToView())
                        iBaseViewT.onsucess(t.msg)
                }

                override fun onError(e: Throwable) {
                    if (canBackToView())
                        iBaseViewT.onsucess("网络连接错误")
                }
            })
    }

    /**
     * Builds the same map as userLike: relationId parsed to an Int and state as given. It is sent
     * to the model's collect call, and responses and errors both end in onsucess.
     */
    override fun userCollect(
        videoId: String, state: Int,
        iBaseViewT: IBaseViewT<Any>
    ) {
        val map = TreeMap<String, Any>()
        map["relationId"] = videoId.toInt()
        map["state"] = state
        mBooksRecModel.userCollect(
            map,
            object : Observer<ResponseBean<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResponseBean<Any>) {
                    if (canBackToView())
                        iBaseViewT.onsucess(t.msg)
                }

                override fun onError(e: Throwable) {
                    if (canBackToView())
                        iBaseViewT.onsucess("网络连接错误")
                }
            })
    }

    /**
     * Same request as userCollect, but only code 200 reaches onsucess: any other code goes to onfailed
     * with the server msg, and a transport error with the network-error text.
     */
    override fun collectOpus(
        videoId: String, state: Int,
        iBaseViewT: IBaseViewT<Any>
    ) {
        val map = TreeMap<String, Any>()
        map["relationId"] = videoId.toInt()
        map["state"] = state
        mBooksRecModel.userCollect(
            map,
            object : Observer<ResponseBean<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResponseBean<Any>) {
                    if (canBackToView()) {
                        if (t.code == 200) {
                            iBaseViewT.onsucess(t.msg)
                        } else {
                            iBaseViewT.onfailed(t.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (canBackToView())
                        iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            })
    }

    //特别关注
    override fun getCareChooseVideos(
        pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<CareChooseVideoListBean>
    ) {
        // Paging values are sent as strings. For example, pageIndex 2 and pageSize 20 become "2"
        // and "20" under the sorted keys pageIndex and pageSize.
        val map = TreeMap<String, Any>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()

        mBooksRecModel.getCareChooseVideos(map,
            object : Observer<ResponseBean<CareChooseVideoListBean>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // Routing shared by most requests from here on: code 200 passes data to onsucess,
                // any other code passes msg to onfailed, and nothing reaches the view once
                // canBackToView returns false.
                override fun onNext(listResponseBean: ResponseBean<CareChooseVideoListBean>) {
                    if (canBackToView()) {
                        if (listResponseBean.code == 200) {
                            iBaseViewT.onsucess(listResponseBean.data)
                        } else {
                            iBaseViewT.onfailed(listResponseBean.msg)
                        }
                    }
                }

                // A transport failure maps to the shared network-error string resource, not the
                // exception text, so the view always shows the same message.
                override fun onError(e: Throwable) {
                    if (canBackToView()) {
                        iBaseViewT.onfailed(
                            IntellApplication.getApp().resources.getString(
                                R.string.intelliedu_str_neterror
                            )
                        )
                    }
                }
            })
    }

    //按type请求特别关注
    override fun getCareChooseVideosV1(type: String, iBaseViewT: IBaseViewT<CareChooseVideoListBean>) {
        // Only type is sent, as its own argument rather than in a parameter map, and no paging
        // values go with it.
        mBooksRecModel.getCareChooseVideosV1(type,
            object : Observer<ResponseBean<CareChooseVideoListBean>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(listResponseBean: ResponseBean<CareChooseVideoListBean>) {
                        if (canBackToView()) {
                        if (listResponseBean.code == 200) {
                            iBaseViewT.onsucess(listResponseBean.data)
                        } else {
                            iBaseViewT.onfailed(listResponseBean.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // The exception is logged before the view check, so it is recorded even when
                    // the activity is already finishing.
                    LogUtils.e(e.toString())
                    if (canBackToView()) {
                        iBaseViewT.onfailed(
                            IntellApplication.getApp().resources.getString(
                                R.string.intelliedu_str_neterror
                            )
                        )
                    }
                }
            })
    }

    //用户系列课关联的课程的列表
    override fun getSeriesVideos(
        seriesId : String,
        pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<SeriesVideosListBean>
    ) {
        // seriesId travels as a separate argument, while paging goes in the map as strings, the
        // same way as in getCareChooseVideos.
        val map = TreeMap<String, Any>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mBooksRecModel.getSeriesVideos(seriesId,
            map,
            object : Observer<ResponseBean<SeriesVideosListBean>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(listResponseBean: ResponseBean<SeriesVideosListBean>) {
                    if (canBackToView()) {
                        if (listResponseBean.code == 200) {
                            iBaseViewT.onsucess(listResponseBean.data)
                        } else {
                            iBaseViewT.onfailed(listResponseBean.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (canBackToView()) {
                        iBaseViewT.onfailed(
                            IntellApplication.getApp().resources.getString(
                                R.string.intelliedu_str_neterror
                            )
                        )
                    }
                }
            })
    }

    /**
     * Only updates the cached watch-time entry for timeFlag with the video id. This call sends
     * nothing to the server; upLoadWatchTime or upLoadWatchTimeLocalNotUpload does the upload
     * later.
     */
    override fun upLoadWatchTimeLocal(timeFlag: Long, videoId: String) {
        CacheManager.ins.updateWatchTime(
            timeFlag,
            videoId
        )
    }

    override fun upLoadWatchTime(courseId: String, timeFlag: Long) {
        // timeFlag is the lookup key for the cached record and is also sent as startTime, so the
        // record and the request refer to the same value.
        val timeBean = CacheManager.ins.queryWatchTimeData(timeFlag)
        // A missing record, or one whose uploadFlag is 1, ends the call. Once a record carries
        // that flag, later calls with the same timeFlag send nothing.
        if (timeBean == null || timeBean.uploadFlag == 1) {
            return
        }
        val map = TreeMap<String, Any>()
        // duration is the cached timeSeconds as a string. A record with timeSeconds 95 and
        // timeFlag 1700 sends duration "95" and startTime "1700".
        map["duration"] = timeBean.timeSeconds.toString()
        map["startTime"] = timeFlag.toString()
        // The record read above is wrapped in a Ref.ObjectRef and given to
        // UpLoadWatchTimeObserver, so the observer receives that same bean along with the
        // response.
        mBooksRecModel.upLoadWatchTime(
            courseId, map, UpLoadWatchTimeObserver(Ref.ObjectRef<WatchTimeBean>().also { it.element = timeBean }))
    }

    //获取区域地址
    override fun getHomeSchoolRegionCache(baseView: IBaseViewT<List<SchoolRegionRecorderBean>>) {
        // Reads the cached school regions through the model. The list is passed through without a
        // ResponseBean code check, and because onError is empty a failure produces no callback at
        // all.
        mBooksRecModel.getHomeSchoolRegionCache(object : Observer<List<SchoolRegionRecorderBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: List<SchoolRegionRecorderBean>) {
                if (canBackToView()) {
                    baseView.onsucess(t)
                }
            }

            // Errors are swallowed here, so a view waiting on this callback must not rely on
            // always getting an answer.
            override fun onError(e: Throwable) {

            }
        })
    }

    //获取学校列表
    override fun getSchoolListCache(baseView: IBaseViewT<List<SchoolBean>>) {
        // Works like getHomeSchoolRegionCache but for the cached school list: results go straight
        // to the view and failures are silent.
        mBooksRecModel.getSchoolListCache(object : Observer<List<SchoolBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: List<SchoolBean>) {
                if (canBackToView()) {
                    baseView.onsucess(t)
                }
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    /*查询box状态*/
    override fun judgeBoxStatus(baseView: IBaseViewT<Any>) {
        // No parameters are sent. On code 200 the view gets the server msg rather than data, typed
        // as Any.
        mBooksRecModel.judgeBoxStatus(
            object : Observer<ResponseBean<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(listResponseBean: ResponseBean<Any>) {
                    if (canBackToView()) {
                        if (listResponseBean.code == 200) {
                            baseView.onsucess(listResponseBean.msg)
                        } else {
                            baseView.onfailed(listResponseBean.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (canBackToView()) {
                        baseView.onfailed(
                            IntellApplication.getApp().resources.getString(
                                R.string.intelliedu_str_neterror
                            )
                        )
                    }
                }
            })
    }


    override fun createLiveV2(
        bookId: Int, coverId: Int, intro: String,
        predictStartTime: String, title: String, type: Int,
        baseView: IBaseViewT<Int>
    ) {
        // Optional fields are left out rather than sent empty. bookId 0, an empty intro and an
        // empty predictStartTime are omitted, while coverId, title and type are always present.
        // For example, bookId 0, coverId 5 and intro "" give just coverId, title and type, plus
        // predictStartTime if it is set.
        val map = TreeMap<String, String>()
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

        // On code 200 the Int in data is passed to onsucess unchanged. Other codes pass msg to
        // onfailed.
        mBooksRecModel!!.createLiveV2(map, object : Observer<ResponseBean<Int>> {


            override fun onNext(listResponseBean: ResponseBean<Int>) {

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
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    override fun getAllBokTypeCache(baseView: IBaseViewT<List<BokCategoryBean>>) {
        // Calls the model's getAllBokType. The list goes to the view without any code check, and
        // because onError is empty a failure gives no callback.
        mBooksRecModel!!.getAllBokType(object : Observer<List<BokCategoryBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: List<BokCategoryBean>) {

                if (canBackToView()) baseView.onsucess(t)
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Reads the live list stored under cacheType. getLiveList and getCommonLiveList stamp their
     * own type argument as cacheType on the records they store, so that value selects their data.
     * Errors give no callback.
     */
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

    /**
     * Reads the cached book records for persistentType. searchBook sets persistentType 2 on
     * page-one results when pageType is 0.
     */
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
                // Falls back to toString when the exception has no message, so the logged text is
                // never null. The view is not told about the failure.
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
        // liveTitle is always sent. liveDescription and coverUrl are sent only when non-empty, so
        // an empty coverUrl leaves that key out entirely.
        val map = TreeMap<String, String>()
        if (!TextUtils.isEmpty(liveDescription)) {
            map["liveDescription"] = liveDescription.toString() + ""
        }
        map["liveTitle"] = liveTitle.toString() + ""
        if (!TextUtils.isEmpty(coverUrl)) {
            map["coverUrl"] = coverUrl.toString() + ""
        }

        mBooksRecModel!!.createShareRoomNew(map, object :
            Observer<ResponseBean<WShareCreateBean>> {

            // On code 200 the WShareCreateBean from data goes to the view. Other codes go to
            // onfailed with msg.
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
        // The parameter map is deliberately empty, so the request carries no arguments. The view
        // receives msg through onsucess or onfailed depending on the code.
        val map = TreeMap<String, String>()
        mBooksRecModel!!.verifyCreateRightWShare(map, object :
            Observer<ResponseBean<String>> {

            override fun onNext(listResponseBean: ResponseBean<String>) {

                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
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

    /**
     * Deletes by courseId. On code 200 the server msg goes to onsucess, and any other code sends
     * it to onfailed.
     */
    override fun deleteVideo(courseId: String, liveView: IBaseViewT<String>) {
        mBooksRecModel!!.deleteVideo(courseId, object :Observer<ResponseBean<String>> {

            override fun onNext(listResponseBean: ResponseBean<String>) {

                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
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


    /**
     * Cache writes go straight to the CacheManager singleton and have no view callback.
     * insertSeries2 takes the SeriesBean list, and insertSeries2New below takes the
     * SeriesFirstItemBean list.
     */
    override fun insertSeries2(seriesBeanList: List<SeriesBean>) {
        CacheManager.getIns().insertSeries2(seriesBeanList)
    }

    override fun insertSeries2New(seriesBeanList: List<SeriesFirstItemBean>) {
        CacheManager.getIns().insertSeries2New(seriesBeanList)
    }

    /**
     * Stores home page item details under the given type, as a synchronous delegate with no
     * callback.
     */
    override fun insertHomePageItemDetail(type:Int,mBeanList: List<HomeBean.HomePageItemDetail>) {
        CacheManager.getIns().insertHomePageItemDetail(type,mBeanList)
    }

    override fun getAllCacheSeries(iBaseViewT: IBaseViewT<List<SeriesBean>>) {
        // The cache query runs on the io scheduler and results are delivered on the main thread.
        // If allCacheSeries is null the safe calls skip subscribing; either that or a cache error
        // leaves the view without a callback.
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
     * Synchronous read on the calling thread. The caller gets the list directly instead of through
     * a view callback.
     */
    override fun getAllCacheSeriesNew(): List<SeriesFirstItemBean> {
        return CacheManager.getIns().getAllCacheSeriesNew()
    }

    /**
     * The cached anchors wrapped as the home page's anchor section; read on the calling thread.
     */
    override fun getAnchors2Series6Local(): Anchors2SeriesBean {
        val bean = Anchors2SeriesBean()
        // blockingFirst waits for the first emission on this thread. If the stream completes
        // without an item, the empty ArrayList is used; an error is thrown to the caller instead.
        bean.siftAnchorList = CacheManager.getIns().allCacheAnchors.blockingFirst(ArrayList())
        return bean
    }

    override fun insertSingleVideos(seriesBeanList: List<SingleVideoBean>) {
        CacheManager.getIns().insertSingleVideos(seriesBeanList)
    }

    /**
     * Stores the SeriesFirstItemBean form of single videos. getAllCacheSinglesVideoNew reads that
     * form back by seriesId.
     */
    override fun insertSingleVideosNew(seriesBeanList: List<SeriesFirstItemBean>) {
        CacheManager.getIns().insertSingleVideosNew(seriesBeanList)
    }

    override fun getAllCacheSinglesVideo(
        seriesId: Int,
        iBaseViewT: IBaseViewT<List<SingleVideoBean>>
    ) {
        // No subscribeOn or observeOn is added, so the callback runs on whatever thread the
        // CacheManager observable emits on. A null observable means no subscription and no
        // callback.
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
     * Synchronous counterpart that returns the cached list for seriesId directly to the caller.
     */
    override fun getAllCacheSinglesVideoNew(seriesId: Int): List<SeriesFirstItemBean> {
      return  CacheManager.getIns().getAllCacheSinglesVideoNew(seriesId)
    }

    /**
     * Stores the anchors that getAllCacheAnchors and getAnchors2Series6Local read back from
     * allCacheAnchors.
     */
    override fun insertAnchors(homeAnchorList: List<HomeAnchorBean>) {
        CacheManager.getIns().insertAnchors(homeAnchorList)
    }

    override fun getAllCacheAnchors(iBaseViewT: IBaseViewT<List<HomeAnchorBean>>) {

        // Both operators are observeOn, so the subscription itself starts on the calling thread.
        // Items pass through the io scheduler and are finally delivered on the main thread. Errors
        // give no callback.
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
        // Sent with an empty parameter map. On code 200, data is an Anchors2SeriesBean, the same
        // type that getAnchors2Series6Local builds from the cache.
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



    override fun getSeriesNew(pid: String, type: String, iBaseViewT: IBaseViewT<List<SeriesFirstItemBean>>) {
        // pid and type are sent as given strings. On code 200 the SeriesFirstItemBean list in data
        // goes to the view.
        val map = TreeMap<String, String>()
        map["pid"] = pid
        map["type"] = type
        mBooksRecModel!!.getSeriesNew(map, object : Observer<ResponseBean<List<SeriesFirstItemBean>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(responseBean: ResponseBean<List<SeriesFirstItemBean>>) {
                if (canBackToView()) {
                    if (responseBean.code == 200)
                        iBaseViewT.onsucess(responseBean.data)
                    else
                        iBaseViewT.onfailed(responseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView())
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }
        })
    }


    override fun getLiveDetails(id: String, liveView: IBaseView) {
        // Looks up by id and delivers a VideoRollbackBean, the same result type as getVideoDetails
        // and getVideoDetailsV125.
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
        // bookId is passed as its own argument. The callback target is the LiveContact.ILiveView
        // passed in, not the generic IBaseView.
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
        // collegeId is sent in the map, and one SchoolBean comes back in data on code 200.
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
        // Sends liveRoomId in the map. On success the view receives msg, not data.
        val map = TreeMap<String, String>()
        map["liveRoomId"] = liveRoomId
        mBooksRecModel!!.enterLiveRoom(map, object : Observer<ResponseBean<String>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200)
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
        // Sends name in the map. On code 200 the List<String> in data is passed to the view.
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
        // Sent with an empty parameter map. data is a SchoolListBean, the same type that
        // searchCollege returns.
        val map = TreeMap<String, String>()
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
        // Paging uses the key pageNum here, whereas most other paged requests in this class use
        // pageIndex. The values are strings.
        val map = TreeMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        mBooksRecModel!!.getSchoolRegion(map, object : Observer<ResponseBean<SchoolRegionListBean>> {
            override fun onSubscribe(d: Disposable) {
            }


            override fun onNext(listResponseBean: ResponseBean<SchoolRegionListBean>) {
                // The cache write below sits inside this check, so regions that arrive after the
                // activity starts finishing are neither shown nor stored.
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                        // cache the returned regions locally
                        if (listResponseBean.data.records != null) {
                            // Each record is wrapped in a SchoolRegionRecorderBean. Three records
                            // give a list of three beans written in one call, and null records
                            // skip the write.
                            val list = ArrayList<SchoolRegionRecorderBean>()
                            for (i in 0 until listResponseBean.data.records.size) {
                                list.add(SchoolRegionRecorderBean(listResponseBean.data.records[i]))
                            }
                            // No other method in this class writes through
                            // insertHomeSchoolRegionCache. The write happens after the view
                            // already has the data, so a slow write does not delay the callback.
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
        // nameOrRegion is passed as its own argument, while paging goes in the map under pageNum
        // and pageSize as strings.
        val map = TreeMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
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





    override fun inviteSchool(collegeId: String, userId: String,liveView: IBaseView) {
        // Sends collegeId and userId. The early return on canBackToView has the same effect as the
        // wrapped checks used elsewhere.
        var tree: TreeMap<String, String> = TreeMap()
        tree.put("collegeId", collegeId)
        tree.put("userId", userId)

        mBooksRecModel!!.inviteSchool(tree,object : Observer<ResponseBean<String>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if(!canBackToView())return
               if(listResponseBean.code == 200){
                   liveView.onsucess(listResponseBean.msg)
               }else{
                   liveView.onfailed(listResponseBean.msg)
               }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }

    override fun getMySubscribed(pageNum: Int, pageSize: Int,liveView: IBaseView) {
        var tree: TreeMap<String, String> = TreeMap()
        tree.put("pageIndex", pageNum.toString())
        tree.put("pageSize", pageSize.toString())
        // Sorting is fixed. pageOrder is the string "false" and pageSort is "create_time", and the
        // pageNum argument is sent under the key pageIndex.
        tree.put("pageOrder", false.toString())
        tree.put("pageSort","create_time")
        mBooksRecModel!!.getMySubscribed(tree,object : Observer<ResponseBean<BokListBeanV2>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<BokListBeanV2>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    liveView.onsucess(listResponseBean.data)
                }else{
                    liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }
    override fun focus(userId: String,liveView: IBaseView) {
        var tree: TreeMap<String, String> = TreeMap()
        // userId is sent under the key uid. On code 200 the view gets data.message from the FBean
        // rather than the envelope msg, so data must be present on success.
        tree.put("uid", userId)
        mBooksRecModel!!.focus(tree,object : Observer<ResponseBean<FBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<FBean>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    liveView.onsucess(listResponseBean.data.message)
                }else{
                    liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }

    override fun collectVideo(videoId:String,liveView: IBaseView) {
        // Only videoId is sent. msg is forwarded for both outcomes.
        mBooksRecModel!!.collectVideo(videoId,object : Observer<ResponseBean<String>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    liveView.onsucess(listResponseBean.msg)
                }else{
                    liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }

    override fun getVideoDetails(id: String,liveView: IBaseView) {
        // Looks up by id alone. On code 200 the VideoRollbackBean in data goes to the view.
        mBooksRecModel!!.getVideoDetails(id,object :Observer<ResponseBean<VideoRollbackBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<VideoRollbackBean>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    liveView.onsucess(listResponseBean.data)
                }else{
                    liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }
    override fun getVideoDetailsV125(id: String, type: String,liveView: IBaseView) {
        // Same routing as getVideoDetails, but type is also passed to the model's
        // getVideoDetailsV125.
        mBooksRecModel!!.getVideoDetailsV125(id, type,object :Observer<ResponseBean<VideoRollbackBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<VideoRollbackBean>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    liveView.onsucess(listResponseBean.data)
                }else{
                    liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }


    override fun getRelationVideos(seriesId: String,liveView: IBaseViewT<VideoDetailSeriesListBean>) {
       // seriesId is passed as its own argument. On code 200 the VideoDetailSeriesListBean goes to
       // the view, and any other code sends msg to onfailed.
       mBooksRecModel!!.getRelationVideos(seriesId,object : Observer<ResponseBean<VideoDetailSeriesListBean>>{
           override fun onComplete() {
           }

           override fun onSubscribe(d: Disposable) {
           }

           override fun onNext(t: ResponseBean<VideoDetailSeriesListBean>) {

               if(!canBackToView())return
               if(t.code == 200){
                   liveView.onsucess(t.data)
               }else{
                   liveView.onfailed(t.msg)
               }
           }

           override fun onError(e: Throwable) {
               if(!canBackToView())return
               liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
           }
       })
    }

    override fun subBok(userId: String, bookId: String,liveView: IBaseView) {
        var tree: TreeMap<String, String> = TreeMap()
        // Only bookId is put into the request map. msg is forwarded for both outcomes.
        tree.put("bookId", bookId)
        mBooksRecModel!!.subBok(tree,object : Observer<ResponseBean<String>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    liveView.onsucess(listResponseBean.msg)
                }else{
                    liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }

    override fun getComments(bookId: String, type: Int, pageNum: Int, pageSize: Int,liveView: IBaseView) {
        var params: TreeMap<String, String> = TreeMap()
        // type selects which key carries the id. 0 uses bookId, 1 and 3 use courseId, and 2 uses
        // userId, so type 2 with "7" sends userId=7. Any other type adds no id key, and only
        // paging and sort are sent.
        when(type){
            //图书
            0->{
                params.put("bookId", bookId)
            }
            //讲座 或 课程
            1->{
                params.put("courseId", bookId)
            }
            //个人点赞
            2->{
                params.put("userId", bookId)
            }
            //系列课
            3->{
                params.put("courseId", bookId)
            }
        }
        params.put("pageIndex", pageNum.toString())
        params.put("pageSize", pageSize.toString())
        // Paging and sort follow getMySubscribed: pageNum goes under pageIndex, pageOrder is
        // "false" and pageSort is "create_time".
        params.put("pageOrder", false.toString())
        params.put("pageSort","create_time")
        mBooksRecModel!!.getComments(params,object :Observer<ResponseBean<CommentListNewBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<CommentListNewBean>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    liveView.onsucess(listResponseBean.data)
                }else{
                    liveView.onfailed(listResponseBean.msg)
                }
            }

            override fun onError(e: Throwable) {
                if(!canBackToView())return
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }


    override fun getCommentsVideo(
        courseId: String,
        pageNum: Int,
        pageSize: Int,
        liveView: IBaseView
    ) {
        // courseId goes as a separate argument, and only pageIndex and pageSize travel in the map.
        val map: MutableMap<String, String> = TreeMap<String, String>()
        map["pageIndex"] = pageNum.toString()+""
        map["pageSize"] = pageSize.toString()+""
        mBooksRecModel!!.getCommentsVideo(courseId,map,object :
            Observer<ResponseBean<CommentListNewBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<CommentListNewBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun getCommentsVideoV1(
        courseId: String,
        pageNum: Int,
        pageSize: Int,
        initIndex: Int,
        index: Int,
        liveView: IBaseView
    ) {
        // Everything goes in the map as strings: opusId, taken from the courseId argument, plus
        // pageIndex, pageSize, initIndex and index.
        val map: MutableMap<String, String> = TreeMap<String, String>()
        map["opusId"] = courseId+""
        map["pageIndex"] = pageNum.toString()+""
        map["pageSize"] = pageSize.toString()+""
        map["initIndex"] = initIndex.toString()+""
        map["index"] = index.toString()+""
        mBooksRecModel!!.getCommentsVideoV1(map,object :
            Observer<ResponseBean<CommentRecordNewBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<CommentRecordNewBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun addComment(userId: String, type: String, targetId: String, content: String, liveView: IBaseView) {
        // type, userId, targetId and content are sent as given. On success the view gets msg.
        val map: MutableMap<String, String> = TreeMap<String, String>()
        map["type"] = type
        map["userId"] = userId
        map["targetId"] = targetId
        map["content"] = content
        mBooksRecModel!!.addComment(map,object :
            Observer<ResponseBean<String>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun addCatalog(opusId: String, catalogContext: String, timeNode: Int, catalogImageId: Int, liveView: IUpdateBaseView<Any>) {
        // The map is typed Any, so timeNode and catalogImageId stay Ints while opusId is a string.
        // For example, timeNode 30 is sent as the number 30.
        val map: MutableMap<String, Any> = TreeMap<String, Any>()
        map["opusId"] = opusId+""
        map["catalogContext"] = catalogContext
        map["timeNode"] = timeNode
        map["catalogImageId"] = catalogImageId
        mBooksRecModel!!.addCatalog(map,object :
            Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg)
                    } else if (listResponseBean.code == 10028){
                        liveView.clearRequest(listResponseBean.msg)
                    }else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun updCatalog(catalogId: Int, catalogContext: String, timeNode: Int, catalogImageId: Int, liveView: IUpdateBaseView<Any>) {
        val map: MutableMap<String, Any> = TreeMap<String, Any>()
        // The catalog is identified by the Int catalogId under the key id. The other fields and
        // the response routing match addCatalog, including code 10028.
        map["id"] = catalogId
        map["catalogContext"] = catalogContext
        map["timeNode"] = timeNode
        map["catalogImageId"] = catalogImageId
        mBooksRecModel!!.updCatalog(map,object :
            Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg)
                    } else if (listResponseBean.code == 10028){
                        liveView.clearRequest(listResponseBean.msg)
                    }else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun queryOpusByOpusId(
        courseId: String,
        liveView: IBaseViewT<ProductionDetailBean>
    ) {
        // Queries one opus by courseId. On code 200 the ProductionDetailBean in data goes to the
        // view.
        mBooksRecModel!!.queryOpusByOpusId(courseId,object :
            Observer<ResponseBean<ProductionDetailBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<ProductionDetailBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun queryRecommendVideo(
        opusId: Int,
        pageIndex: Int,
        pageSize: Int,
        sotrId: Int,
        userId: Int,
        tagName: String,
        iBaseViewT: IBaseViewT<RecommendVideoBean>
    ) {
        val map: MutableMap<String, Any> = TreeMap()
        map["opusId"] = opusId
        // The sotrId parameter is sent under the key sortId, so sotrId 4 becomes sortId=4. All six
        // values keep their own types in the Any-typed map.
        map["sortId"] = sotrId
        map["tagName"] = tagName
        map["userId"] = userId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        mBooksRecModel!!.queryRecommendVideo(map,object :
            Observer<ResponseBean<RecommendVideoBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<RecommendVideoBean>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess(t.data)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }


    override fun queryOtherUser(userId: String, iBaseViewT: IBaseViewT<AnchorUserInfoBean>) {
        // userId is passed as its own argument, and an AnchorUserInfoBean comes back in data on
        // code 200.
        mBooksRecModel!!.queryOtherUser(userId,object :
            Observer<ResponseBean<AnchorUserInfoBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<AnchorUserInfoBean>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess(t.data)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun querySeriesList(opusId: String, iBaseViewT: IBaseViewT<RecommendVideoBean>) {
        // opusId is passed as its own argument, and the result type RecommendVideoBean matches
        // queryRecommendVideo.
        mBooksRecModel!!.querySeriesList(opusId,object :
            Observer<ResponseBean<RecommendVideoBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<RecommendVideoBean>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess(t.data)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }

        })
    }



    override fun queryOpusListBySeriesId(
        seriesId: String,
        iBaseViewT: IBaseViewT<RecommendVideoBean>
    ) {
        // seriesId is passed as its own argument. Routing and result type match querySeriesList.
        mBooksRecModel!!.queryOpusListBySeriesId(seriesId,object : Observer<ResponseBean<RecommendVideoBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<RecommendVideoBean>) {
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

    override fun queryFollowUser(userId: String, iBaseViewT: IBaseViewT<Int>) {
        // userId is passed as its own argument. On code 200 the Int in data is passed to the view
        // unchanged.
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
        // Values stay Int in a TreeMap<String, Any> and go to the model's queryCatalogByOpusId.
        // The same five keys are used by queryVideoExpandById and queryVideoExpandById2.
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

    override fun queryVideoExpandById(opusId: Int, pageIndex: Int,pageSize:Int,initIndex:Int,index:Int, iBaseViewT: IBaseViewT<SearchExpandResultBean>) {
        val map= TreeMap<String,Any>()
        map["opusId"]=opusId
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize
        map["initIndex"]=initIndex
        map["index"]=index
        // Same parameter map as queryVideoCatalogById, sent to queryExpandByOpusId. data is a
        // SearchExpandResultBean.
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
        // Identical map and routing to queryVideoExpandById, but sent through the model's
        // queryExpandByOpusId2.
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
        val map= TreeMap<String,Any>()
        map["state"]=state
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        // Only state and paging are sent; no opus id is included, even though the model call is
        // named queryProductionByOpusId.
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
        val map= TreeMap<String,Any>()
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        // Only pageIndex and pageSize are sent, as Ints, to the model's queryAllCommentByOpusId.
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
        val map= TreeMap<String,Any>()
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        // Only pageIndex and pageSize are sent, as Ints, to the model's queryAllCatalogByOpusId.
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
        val map= TreeMap<String,Any>()
        map["pageIndex"]=pageIndex
        map["pageSize"]=pageSize

        // Only pageIndex and pageSize are sent, as Ints, to the model's queryAllExpandByOpusId.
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
        mBooksRecModel!!.deleteOpusById(opusId,object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200)
                        // On code 200 the view gets an empty string instead of the server msg.
                        // deleteCommentById, unbindExpandById and deleteCatalog do the same.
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



    override fun deleteCommentById(opusId: String, iBaseViewT: IBaseViewT<Any>) {
        // The id is passed as a String named opusId. On success only the empty string reaches the
        // view.
        mBooksRecModel!!.deleteCommentById(opusId, object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess("")
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun unbindExpandById(opusExpandId: Int, opusId: Int, iBaseViewT: IBaseViewT<Any>) {
        // opusExpandId and opusId stay Int in the map, and they are sorted so opusExpandId comes
        // before opusId.
        val map: TreeMap<String, Any> = TreeMap()
        map.put("opusExpandId", opusExpandId)
        map.put("opusId", opusId)
        mBooksRecModel!!.unbindExpandById(map, object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess("")
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun deleteCatalog(catalogId: Int, iBaseViewT: IBaseViewT<Any>) {
        // Deletes by the Int catalogId passed directly to the model. Success yields an empty
        // string.
        mBooksRecModel!!.deleteCatalog(catalogId, object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess("")
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun queryExamineOpinion(
        opusId: Int,
        iBaseViewT: IBaseViewT<AbarbeitungReasonBean>
    ) {
        // opusId is passed directly. On code 200 the AbarbeitungReasonBean in data goes to the
        // view.
        mBooksRecModel!!.queryExamineOpinion(
            opusId,
            object : Observer<ResponseBean<AbarbeitungReasonBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBean<AbarbeitungReasonBean>) {
                    if (canBackToView()) {
                        if (t.code == 200) {
                            iBaseViewT.onsucess(t.data)
                        } else {
                            iBaseViewT.onfailed(t.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (canBackToView()) {
                        iBaseViewT.onfailed(
                            IntellApplication.getApp().getResources()
                                .getString(R.string.intelliedu_str_neterror)
                        )
                    }
                }

                override fun onComplete() {
                }

            })
    }

    override fun getAdConfig(iBaseViewT: IBaseViewT<AdConfigBean>) {
        // No parameters are sent. On code 200 the AdConfigBean in data goes to the view.
        mBooksRecModel!!.getAdConfig(object : Observer<ResponseBean<AdConfigBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<AdConfigBean>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess(t.data)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun getuIConfig(iBaseViewT: IBaseViewT<UiConfig>) {
        // The model emits UiConfig itself rather than a ResponseBean, so every emitted value
        // reaches onsucess with no code check. Errors still map to the network-error text.
        mBooksRecModel!!.getUiConfig(object : Observer<UiConfig> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: UiConfig) {
                if (canBackToView()) {
                    iBaseViewT.onsucess(t)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {

            }

        })
    }


    override fun addCommentVideo(
        courseId: String,
        content: String,
        liveView: IBaseView
    ) {
        val map: TreeMap<String, Any> = TreeMap()
        map.put("courseId", courseId)
        map.put("content", content)
        // state is always the string "0", alongside courseId and content as given. On success the
        // view gets msg.
        map.put("state", "0")
        mBooksRecModel!!.addCommentVideo(map, object : Observer<ResponseBean<String>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun addCommentVideoV1(courseId: String, content: String, liveView: IBaseView) {
        val map: TreeMap<String, Any> = TreeMap()
        // Same fields as addCommentVideo, but the id key is opusId and the response is a
        // ResponseBean<Any>.
        map.put("opusId", courseId)
        map.put("content", content)
        map.put("state", "0")
        mBooksRecModel!!.addCommentVideoV1(map, object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }


    override fun getBokDetails(bookId: String, liveView: IBaseViewT<RecordBokBeanV2>) {
        // bookId is passed as its own argument. On code 200 one RecordBokBeanV2 comes back in
        // data.
        mBooksRecModel!!.getBokDetails(bookId, object : Observer<ResponseBean<RecordBokBeanV2>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<RecordBokBeanV2>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun createClassRoom(
        bookId: String,
        bookName: String,
        classIntroduce: String,
        classTitle: String,
        startTime: String,
        imageId: String,
        liveView: IBaseView
    ) {
        // bookId, bookName, classTitle and startTime are always sent. classIntroduce and imageId
        // are left out when empty.
        val map: TreeMap<String, Any> = TreeMap()
        map.put("bookId", bookId)
        map.put("bookName", bookName)
        if (!TextUtils.isEmpty(classIntroduce)) {
            map.put("classIntroduce", classIntroduce)
        }
        map.put("classTitle", classTitle)
        map.put("startTime", startTime)
        if (!TextUtils.isEmpty(imageId)) {
            map.put("imageId", imageId)
        }

        mBooksRecModel!!.createClassRoom(map, object : Observer<ResponseBean<CreateLiveTempBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<CreateLiveTempBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }


    //分享教室
    override fun createShareRoom(shareIntroduce: String, shareTitle: String, imageId: String,
                                 liveView: IBaseView) {
        // shareTitle is always sent. shareIntroduce and imageId are sent only when non-empty.
        val map = TreeMap<String, String>()
        if (!TextUtils.isEmpty(shareIntroduce)) {
            map["shareIntroduce"] = shareIntroduce
        }
        map["shareTitle"] = shareTitle
        if (!TextUtils.isEmpty(imageId)) {
            map["imageId"] = imageId
        }

        mBooksRecModel!!.createShareRoom(map, object : Observer<ResponseBean<CreateLiveTempBean?>> {
            override fun onNext(listResponseBean: ResponseBean<CreateLiveTempBean?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // data and msg are unwrapped with !!. A 200 without data, or another code
                        // without msg, therefore throws inside onNext instead of reaching the
                        // view.
                        liveView.onsucess(listResponseBean.data!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun verifyCreateRight(type: Int, liveView: IBaseView) {
        val map = TreeMap<String, String>()
        // type is converted to a string in the map. msg is unwrapped with !! for both outcomes.
        map["type"] = type.toString()

        mBooksRecModel!!.verifyCreateRight(map, object : Observer<ResponseBean<String>> {
            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun verifyCreateRightV2(type: String, liveView: IBaseView) {
        // type is passed as a String argument instead of in a map. Otherwise the routing is the
        // same as verifyCreateRight.
        mBooksRecModel!!.verifyCreateRightV2(type, object : Observer<ResponseBean<Any>> {
            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }


    override fun searchBook(category: String, name: String, pageNum: Int, pageSize: Int,
                            pageType: Int,
                            liveView: IBaseView) {
        // category is omitted when empty, while name and the pageNum/pageSize strings are always
        // sent. pageType is not sent; it only controls the marking below.
        val map = TreeMap<String, String>()
        if (!TextUtils.isEmpty(category)) {
            map["category"] = category
        }
        map["name"] = name
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()

        mBooksRecModel!!.searchBook(map, object : Observer<ResponseBean<BokListBeanV2?>> {
            override fun onNext(listResponseBean: ResponseBean<BokListBeanV2?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                        // The marking runs after the view has been given the data. Any exception
                        // while marking, for example an index past the end of records, is caught
                        // and printed, so the success callback already made is unaffected.
                        try {
                            // Only the first page of a pageType 0 search is marked, with
                            // persistentType set to 2 on each of the first data.size records. Page
                            // 2, or pageType 1, leaves records unchanged.
                            if (pageNum == 1 && pageType == 0) {
                                val size = listResponseBean.data!!.size
                                for (i in 0 until size) {
                                    (listResponseBean.data!!.records[i] as RecordBokBeanV2).persistentType = 2
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun getBokCategories(liveView: IBaseView) {
        val map = TreeMap<String, String>()
        // Sent with an empty map. On code 200 the categories go to the view first and are then
        // written to the model.
        mBooksRecModel!!.getBokCategories(map, object : Observer<ResponseBean<List<BokCategoryBean>?>> {
            override fun onNext(listResponseBean: ResponseBean<List<BokCategoryBean>?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                        // store the fetched categories locally
                        mBooksRecModel!!.insertBokType(listResponseBean.data!!, object : Observer<Any> {
                            override fun onNext(t: Any) {}

                            override fun onError(e: Throwable) {}

                            override fun onComplete() {}

                            override fun onSubscribe(d: Disposable) {}
                        })
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun changeVideoStatus(courseId: String, status: Int, liveView: LiveContact.ILiveView) {
        // status is converted to a string for the model. msg is unwrapped with !! for both
        // outcomes.
        mBooksRecModel!!.changeVideoStatus(courseId, status.toString(), object : Observer<ResponseBean<Any>> {
            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    //我的课程列表
    override fun getMyOpenCourseListV2(pageNum: Int, pageSize: Int, type: Int,
                                       liveView: IBaseViewT<MyVideoListBean?>) {
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()

        // type is passed as a string argument, and paging goes in the map under pageIndex and
        // pageSize.
        mBooksRecModel!!.getMyOpenCourseListV2(type.toString(), map, object : Observer<ResponseBean<MyVideoListBean?>> {
            override fun onNext(listResponseBean: ResponseBean<MyVideoListBean?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            // This callback reports the network error only while canBackToView() returns true, like
            // the other requests.
            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    //获取主播列表
    override fun getAnchorList(pageNum: Int, pageSize: Int, liveView: LiveContact.ILiveView) {
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()

        // Paging goes under pageIndex and pageSize. On code 200 the AnchorV2ListBean goes to the
        // ILiveView.
        mBooksRecModel!!.getAnchorList(map, object : Observer<ResponseBean<AnchorV2ListBean?>> {
            override fun onNext(listResponseBean: ResponseBean<AnchorV2ListBean?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }


    override fun getLiveList(
        pageNum: Int,
        pageSize: Int,
        type: Int,
        liveView: IBaseViewT<LiveDataListBean>
    ) {
        // type is sent twice: as the model argument and as the type key in the map, both as
        // strings.
        val map: TreeMap<String, String> = TreeMap()
        map["pageIndex"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["type"] = type.toString()
        mBooksRecModel!!.getLiveList(type.toString(), map, object : Observer<ResponseBean<LiveDataListBean>> {
            // This callback does not consult canBackToView. The null test on the non-null liveView
            // always passes, so the error reaches the view even after the activity finishes.
            override fun onError(e: Throwable) {
                if (liveView != null)
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(listResponseBean: ResponseBean<LiveDataListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                        // Only page one is cached. Each record is stamped with cacheType equal to
                        // type and stored under that type, so type 3 page 1 is stored while page 2
                        // is only shown.
                        if (listResponseBean.data.current == 1) {
                            for (bean in listResponseBean.data.records) {
                                bean.cacheType = type
                            }
                            mBooksRecModel!!.insertLiveDataListCache(
                                listResponseBean.data.records,
                                type
                            )
                        }
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }

                }

            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun getCommonLiveList(
        url: String,
        pageNum: Int,
        pageSize: Int,
        type: Int,
        liveView: IBaseViewT<LiveDataListBean>
    ) {
        val map: TreeMap<String, String> = TreeMap()
        map["pageIndex"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["type"] = type.toString()
        // Same as getLiveList except url is also given to the model. The page-one caching and the
        // error handling are identical.
        mBooksRecModel!!.getCommonLiveList(url, type.toString(), map, object : Observer<ResponseBean<LiveDataListBean>> {
            override fun onError(e: Throwable) {
                if (liveView != null)
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(listResponseBean: ResponseBean<LiveDataListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                        if (listResponseBean.data.current == 1) {
                            for (bean in listResponseBean.data.records) {
                                bean.cacheType = type
                            }
                            mBooksRecModel!!.insertLiveDataListCache(
                                listResponseBean.data.records,
                                type
                            )
                        }
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }

                }

            }

            override fun onSubscribe(d: Disposable) {

            }
        })
    }

    override fun getSelUserLive(iBaseViewT: IBaseViewT<Any>) {
        mBooksRecModel!!.getSelUserLive(object : Observer<ResponseBean<Any>> {
            override fun onError(e: Throwable) {
                if (canBackToView())
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    // Codes 200, 400 and 20002 all count as success and pass the whole
                    // ResponseBean, so the caller must read its code. For example, code 400 calls
                    // onsucess(t) and not onfailed.
                    if (t.code == 200 || t.code == 400
                        || t.code == 20002
                    ) {
                        iBaseViewT.onsucess(t)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }

            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun searchAppointmentLive(iBaseViewT: IBaseViewT<Any>) {
        // Same routing as getSelUserLive: 200, 400 and 20002 hand the full ResponseBean to
        // onsucess, and any other code hands msg to onfailed.
        mBooksRecModel!!.searchAppointmentLive(object : Observer<ResponseBean<Any>> {
            override fun onError(e: Throwable) {
                if (canBackToView())
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200 || t.code == 400
                        || t.code == 20002
                    ) {
                        iBaseViewT.onsucess(t)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }

            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun liveCreateLiveV3(param: TreeMap<String, String>, iBaseViewT: IBaseViewT<Any>) {
        // The caller builds the parameter map itself. On code 200 the whole ResponseBean, not just
        // data, goes to the view.
        mBooksRecModel!!.liveCreateLiveV3(param, object : Observer<ResponseBean<Any>> {
            override fun onError(e: Throwable) {
                if (canBackToView())
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(baseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (baseBean.code == 200) {
                        iBaseViewT.onsucess(baseBean)
                    } else {
                        iBaseViewT.onfailed(baseBean.msg)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {

            }
        })
    }

    override fun searchLiveListV3(
        pageNum: Int,
        pageSize: Int,
        sortId: Int,
        liveState: Int,
        iBaseViewT: IBaseViewT<LiveDataListV3Bean>
    ) {
        val map: TreeMap<String, Any> = TreeMap()
        map["pageNumber"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // A sortId of -1 means no sort filter, so the key is left out. For example, sortId -1
        // sends only pageNumber, pageSize and liveState.
        if(sortId != -1){
            map["sortId"] = sortId.toString()
        }
        // liveState stays an Int, while the paging values are strings; the page number uses the
        // key pageNumber here.
        map["liveState"] = liveState
        mBooksRecModel!!.searchLiveListV3(map, object : Observer<ResponseBean<LiveDataListV3Bean>> {
            override fun onError(e: Throwable) {
                if (canBackToView())
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(t: ResponseBean<LiveDataListV3Bean>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess(t.data)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }

            }

            override fun onSubscribe(d: Disposable) {

            }
        })
    }

    override fun queryAppPage(id: Int, iBaseViewT: IBaseViewT<Any>) {
        // id is sent as a string in the map. On code 200 the untyped data goes to the view.
        val map = TreeMap<String, String>()
        map["id"] = id.toString()
        mBooksRecModel!!.queryAppPage(map, object : Observer<ResponseBean<Any>> {
            override fun onError(e: Throwable) {
                if (canBackToView())
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess(t.data)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }

            }

            override fun onSubscribe(d: Disposable) {

            }
        })
    }

    override fun sendVideoPoint(param: TreeMap<String, Any>, iBaseViewT: IBaseViewT<Any>) {
        mBooksRecModel!!.sendVideoPoint(param, object : Observer<ResponseBean<Any>> {
            // Neither callback of this observer checks canBackToView, so results and errors reach
            // the view whatever state the activity is in.
            override fun onError(e: Throwable) {
                iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (t.code == 200) {
                    iBaseViewT.onsucess(t)
                } else {
                    iBaseViewT.onfailed(t.msg)
                }
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun sendVideoWatchAv(param: TreeMap<String, Any>, iBaseViewT: IBaseViewT<Any>) {
        // Same as sendVideoPoint: the caller's map is sent, the whole ResponseBean is returned on
        // 200, and no activity check is made.
        mBooksRecModel!!.sendVideoWatchAv(param, object : Observer<ResponseBean<Any>> {
            override fun onError(e: Throwable) {
                iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (t.code == 200) {
                    iBaseViewT.onsucess(t)
                } else {
                    iBaseViewT.onfailed(t.msg)
                }
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun getWatchVideo(iBaseViewT: IBaseViewT<WatchVideoBean>) {
        mBooksRecModel!!.getWatchVideo(object : Observer<WatchVideoBean> {
            override fun onError(e: Throwable) {
                // The exception message, or an empty string when it has none, is passed to
                // onfailed. No activity check is made for either callback.
                iBaseViewT.onfailed(e.message ?: "")
            }

            override fun onComplete() {
            }

            override fun onNext(t: WatchVideoBean) {
                iBaseViewT.onsucess(t)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Delegates to the model with no callback.
     */
    override fun insertWatchVideo(watchVideoBean: WatchVideoBean) {
        mBooksRecModel!!.insertWatchVideo(watchVideoBean)
    }

    /**
     * Deletes the stored record with this id through the model.
     */
    override fun deleteWatchVideo(id: Int) {
        mBooksRecModel!!.deleteWatchVideo(id)
    }

    override fun getProductList(iBaseViewT: IBaseViewT<Any>) {
        // Calls the model's getProduction. On code 200 data goes to the view, and no activity
        // check is made.
        mBooksRecModel!!.getProduction(object : Observer<ResponseBean<Any>> {
            override fun onError(e: Throwable) {
                iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (t.code == 200) {
                    iBaseViewT.onsucess(t.data)
                } else {
                    iBaseViewT.onfailed(t.msg)
                }
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    // True while the attached activity is still alive and not finishing.
    fun canBackToView(): Boolean {
        // Once the activity has been collected, get() returns null and each guarded callback
        // returns without touching the view.
        val activity = mActivity?.get()
        return if (activity != null && !activity.isFinishing) {
            true;
        } else false;

    }

    override fun getBokRecSub(size: Int, liveView: IBaseView) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
