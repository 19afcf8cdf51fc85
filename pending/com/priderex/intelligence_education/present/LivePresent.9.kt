package com.priderex.intelligence_education.present

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.priderex.common.bean.LiveDataListV3Bean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.LiveDataListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.point.WatchVideoBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.TreeMap

// Holds the live-list, live-creation, video-point and watch-video request methods,
// plus the helper that checks whether the attached view can still receive results.
class LivePresent : LiveContact.ILivePresent {
    /**
     * Every request dereferences this with !!, so it must be set before any method runs, or the
     * call throws NullPointerException.
     */
    private var mBooksRecModel: LiveContact.ILiveModel? = null
    private var mActivity: WeakReference<Activity>? = null

    override fun getLiveList(
        pageNum: Int,
        pageSize: Int,
        type: Int,
        liveView: IBaseViewT<LiveDataListBean>
    ) {
        // TreeMap keeps its keys sorted, so the model always receives the parameters in the same
        // alphabetical order: pageIndex, pageSize, type.
        val map: TreeMap<String, String> = TreeMap()
        map["pageIndex"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["type"] = type.toString()
        // Only the first page (current == 1) is cached. Each record is tagged with the list type
        // before insertion, so the cache holds one first page per type, and later pages never
        // overwrite it. The view is notified before the cache write.
        mBooksRecModel!!.getLiveList(type.toString(), map, object : Observer<ResponseBean<LiveDataListBean>> {
            // Any transport error is reported to the view as the generic network-error string, and
            // the exception is dropped.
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
        // Same flow as getLiveList, but the model is given an explicit url. The first-page cache
        // shares the same per-type slot, so both lists write to the same cache for a given type.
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
                    // Codes 400 and 20002 are treated as success too. The whole response bean is
                    // passed on so the view can branch on the code itself.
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
        mBooksRecModel!!.liveCreateLiveV3(param, object : Observer<ResponseBean<Any>> {
            override fun onError(e: Throwable) {
                if (canBackToView())
                    iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

            override fun onComplete() {
            }

            override fun onNext(baseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    // Only code 200 counts as success. The whole bean goes to the view, so it can
                    // read data and msg itself.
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
        // A sortId of -1 leaves the key out of the request entirely. liveState is stored as an Int
        // rather than a String, which is why this map's values are typed Any.
        if(sortId != -1){
            map["sortId"] = sortId.toString()
        }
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
                        // Only the data payload is forwarded here. getSelUserLive and
                        // liveCreateLiveV3 forward the whole bean instead.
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
        // Unlike the list requests, results here are delivered without checking canBackToView. The
        // view is called even if the activity is finishing or gone.
        mBooksRecModel!!.sendVideoPoint(param, object : Observer<ResponseBean<Any>> {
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
        // Like sendVideoPoint, results are delivered without the view-liveness check.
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
                // This observer receives the bean directly, with no response code to check. A
                // Throwable with no message is reported as an empty string.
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

    override fun insertWatchVideo(watchVideoBean: WatchVideoBean) {
        // This passes straight to the model, with no callback and no response to handle.
        mBooksRecModel!!.insertWatchVideo(watchVideoBean)
    }

    override fun deleteWatchVideo(id: Int) {
        mBooksRecModel!!.deleteWatchVideo(id)
    }

    override fun getProductList(iBaseViewT: IBaseViewT<Any>) {
        // No view-liveness check is made here, and only data is forwarded on success.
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
        // Returns false when no activity reference is held, when it has been collected, or when
        // the activity is finishing. The success and failure callbacks that check it are then
        // silently dropped.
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
