package com.priderex.intelligence_education.present

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.priderex.common.Utils.CacheManager
import com.priderex.common.Utils.LogUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.model.LiveModel
import com.zalbenex.beans.CareChooseVideoListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SeriesVideosListBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.TreeMap

// Presenter between the live views and the live model: forwards requests to the
// model and passes the results back to the caller while the view is still alive.
class LivePresent(activity: Activity) : LiveContact.ILivePresent {
    /**
     * Forwards the owner it is given; the same call is made from onCreate and from
     * setLifeCycleOwner.
     */
    private var mBooksRecModel: LiveContact.ILiveModel = LiveModel()
    var mdisposableManager: CompositeDisposable = CompositeDisposable()
    /**
     * Held weakly so that a request still in flight does not keep a finished Activity alive.
     */
    var mActivity:WeakReference<Activity>
    init {
        mActivity = WeakReference(activity)
    }
    override fun onCreate(owner: LifecycleOwner) {
        mBooksRecModel.setLifecycleOwner(owner)
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        mBooksRecModel.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Starts one upload per cached record. Each upload looks its record up again by timeFlag, so
     * records already marked as uploaded send nothing.
     */
    override fun upLoadWatchTimeLocalNotUpload() {
        val watchTimeBeanList = CacheManager.ins.queryWatchTimeDataList()
        if (watchTimeBeanList != null && watchTimeBeanList.isNotEmpty()) {
            watchTimeBeanList?.forEach {
                // A cached record with a null videoId throws here and stops the loop, so the
                // records after it are not sent.
                upLoadWatchTime(it.videoId!!, it.timeFlag)
            }
        }
    }

    override fun praiseVideo(
        courseId: String,
        iBaseViewT: IBaseViewT<String>
    ) {
        mBooksRecModel.praiseVideo(courseId,
            object : Observer<ResponseBean<String>> {
                override fun onComplete() {

                }

                // The Disposable is not kept, so the request is not cancelled when the view goes
                // away; only canBackToView() stops the result from reaching the view.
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
        val map = TreeMap<String, Any>()
        // The id must be a numeric string within Int range. Otherwise toInt() throws before any
        // request is made.
        map["relationId"] = videoId.toInt()
        map["state"] = state
        mBooksRecModel.userLike(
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

    override fun userCollect(
        videoId: String, state: Int,
        iBaseViewT: IBaseViewT<Any>
    ) {
        val map = TreeMap<String, Any>()
        // The same rule as userLike: a non-numeric id or one out of Int range throws here.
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

    //特别关注
    override fun getCareChooseVideos(
        pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<CareChooseVideoListBean>
    ) {
        // Paging values are sent as strings. The TreeMap keeps its keys sorted, so "pageIndex"
        // always comes before "pageSize".
        val map = TreeMap<String, Any>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()

        mBooksRecModel.getCareChooseVideos(map,
            object : Observer<ResponseBean<CareChooseVideoListBean>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(listResponseBean: ResponseBean<CareChooseVideoListBean>) {
                    if (canBackToView()) {
                        // A response counts as success only when its code is 200. Any other code
                        // sends the server's msg to onfailed.
                        if (listResponseBean.code == 200) {
                            iBaseViewT.onsucess(listResponseBean.data)
                        } else {
                            iBaseViewT.onfailed(listResponseBean.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (canBackToView()) {
                        // A transport failure shows the app's localized network-error text, not
                        // the exception message.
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
                    // Logged before the view check, so the error is recorded even when the view is
                    // gone.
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
     * This only updates the local cache and makes no network call. Records stored here are sent
     * later by upLoadWatchTime.
     */
    override fun upLoadWatchTimeLocal(timeFlag: Long, videoId: String) {
        CacheManager.ins.updateWatchTime(
            timeFlag,
            videoId
        )
    }

    override fun upLoadWatchTime(courseId: String, timeFlag: Long) {
        val timeBean = CacheManager.ins.queryWatchTimeData(timeFlag)
        // Nothing is sent when the cache has no record for this timeFlag, or when the record is
        // already flagged as uploaded (uploadFlag == 1).
        if (timeBean == null || timeBean.uploadFlag == 1) {
            return
        }
        val map = TreeMap<String, Any>()
        // duration is the cached seconds and startTime is the timeFlag key, both as strings. For
        // example, 95 seconds starting at 1700000000000 sends "95" and "1700000000000".
        map["duration"] = timeBean.timeSeconds.toString()
        map["startTime"] = timeFlag.toString()
        mBooksRecModel.upLoadWatchTime(
            courseId, map, object : Observer<ResponseBean<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                // The response is ignored. uploadFlag is not changed by this method, so a record
                // is sent again on each call until something else sets the flag.
                override fun onNext(t: ResponseBean<Any>) {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    //获取区域地址
    override fun getHomeSchoolRegionCache(baseView: IBaseViewT<List<SchoolRegionRecorderBean>>) {
        mBooksRecModel.getHomeSchoolRegionCache(object : Observer<List<SchoolRegionRecorderBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            // The list is passed to the view as is, including an empty list.
            override fun onNext(t: List<SchoolRegionRecorderBean>) {
                if (canBackToView()) {
                    baseView.onsucess(t)
                }
            }

            // Errors are swallowed, so the view gets no callback at all when the cached regions
            // can't be read.
            override fun onError(e: Throwable) {

            }
        })
    }

    //获取学校列表
    override fun getSchoolListCache(baseView: IBaseViewT<List<SchoolBean>>) {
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

            // Errors are swallowed here as well, so the view is never told that the school list
            // failed to load.
            override fun onError(e: Throwable) {

            }
        })
    }

    /*查询box状态*/
    override fun judgeBoxStatus(baseView: IBaseViewT<Any>) {
        mBooksRecModel.judgeBoxStatus(
            object : Observer<ResponseBean<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(listResponseBean: ResponseBean<Any>) {
                    if (canBackToView()) {
                        if (listResponseBean.code == 200) {
                            // On success the view receives the response msg, not its data.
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
}
