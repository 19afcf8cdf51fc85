/*
 * Presenter for the fortune screens that turns view requests into calls on FortuneModel and routes
 * each ResponseBean back to a callback. Each request method calls the matching model method, most
 * with a TreeMap of parameters, and passes an RxJava Observer. In onNext, code 200 counts as
 * success and any other code as failure carrying the server's msg. onError always reports one
 * localized network-error string. On success, list and detail calls pass the response data, while
 * action calls such as claims and exchanges pass the server message. View-bound results are
 * delivered only when canBackToView finds the weakly held activity alive and not finishing;
 * exchangeStock and fetchAIC report straight to their callbacks. The lifecycle owner reaches the
 * model through onCreate or setLifeCycleOwner.
 */
package com.priderex.intelligence_education.present

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.FortuneContract
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.model.FortuneModel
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.TreeMap

/**
 * Implements FortuneContract.IFortunePresent and keeps no per-request state, so several requests
 * can be in flight at once, each reporting to the callback passed with it.
 */
class FortunePresent : FortuneContract.IFortunePresent {
    /**
     * A single model instance serves every request method; it holds whichever lifecycle owner was
     * handed over last, by onCreate or setLifeCycleOwner.
     */
    var mLoginModel = FortuneModel()
    var mdisposableManager: CompositeDisposable = CompositeDisposable()
    /**
     * Held weakly so that an Observer still waiting on a response does not keep a closed activity
     * in memory; canBackToView reads it before any view-bound callback.
     */
    var mActivity: WeakReference<Activity>

    constructor(activity: Activity) {
        mActivity = WeakReference(activity)
    }

    /**
     * Lifecycle hook that does the same as setLifeCycleOwner, so a presenter registered as a
     * lifecycle observer hands its owner to the model without an extra call.
     */
    override fun onCreate(owner: LifecycleOwner) {
        mLoginModel.setLifecycleOwner(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        mLoginModel.setLifecycleOwner(lifecycleOwner)
    }

    override fun getStockShareInof(baseView: IBaseViewT<ShareStockInfoBean>) {
        // Takes no parameters, so the model is called without a parameter map.
        mLoginModel.getStockShareInof(object : Observer<ResponseBean<ShareStockInfoBean>> {

            override fun onComplete() {

            }

            // The Disposable is not kept, so this request cannot be cancelled from the presenter;
            // canBackToView is what keeps a late response away from a closed screen.
            override fun onSubscribe(d: Disposable) {
            }

            // This is the pattern shared by the view-bound requests below: code 200 sends the data
            // to onsucess, and any other code sends the server's msg to onfailed. When
            // canBackToView is false the response is dropped, and neither callback runs.
            override fun onNext(listResponseBean: ResponseBean<ShareStockInfoBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            // Whatever error ends the stream, the view never sees the Throwable, only the
            // localized network-error string, and only while the activity is still usable.
            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }


    override fun getCreatorCenterData(
        pageIndex: Int,
        pageSize: Int,
        iBaseview: IBaseViewT<CreatorCenterListBean>,
    ) {
        // TreeMap keeps its keys sorted, so iterating this map yields pageIndex before pageSize
        // whatever order they were put in.
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        mLoginModel.getCreatorCenterData(map, object : Observer<ResponseBean<CreatorCenterListBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<CreatorCenterListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        iBaseview.onsucess(listResponseBean.data)
                    } else {
                        iBaseview.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseview.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    /**
     * The record id is sent under the key id; a successful claim reports the server message, not
     * the response data, to onsucess.
     */
    override fun fetchCreatorCenterAic(recordId: String, iBaseview: IBaseViewT<Any>) {
        val map = TreeMap<String, String>()
        map["id"] = recordId
        mLoginModel.fetchCreatorCenterAic(map, object : Observer<ResponseBean<Any>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        iBaseview.onsucess(listResponseBean.msg)
                    } else {
                        iBaseview.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseview.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun receiveBearingAic(aicId: String, baseView: IBaseViewT<String>) {
        // Unlike the other requests, the id goes to the model as a plain argument rather than
        // inside a parameter map.
        mLoginModel.receiveBearingAic(aicId, object : Observer<ResponseBean<String>> {

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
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
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    /**
     * A filter is left out of the map entirely rather than sent empty. Example: with startTime and
     * endTime both empty and inoutType -1, the map holds only pageIndex, pageOrder, pageSize and
     * pageSort.
     */
    override fun getMyStock(
        startTime: String,
        endTime: String,
        inoutType: Int,
        pageIndex: Int,
        pageSize: Int,
        baseView: IBaseView,
    ) {
        val map = TreeMap<String, String>()
        if (!TextUtils.isEmpty(startTime)) map.put("startTime", startTime)
        if (!TextUtils.isEmpty(endTime)) map["endTime"] = endTime
        // -1 means no in/out type filter; any other value, including 0, is sent as its decimal
        // string.
        if (inoutType != -1) map["inoutType"] = inoutType.toString()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        // Fixed sort parameters go with every page of this list, ordering by create_time with
        // pageOrder false.
        map["pageSort"] = "create_time"
        map["pageOrder"] = "false"
        mLoginModel.getMyStock(map, object : Observer<ResponseBean<MyStockListOutBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<MyStockListOutBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun returnExchangeMsg(baseView: IBaseViewT<ExchangeNedDatBean>) {
        // Sends an empty parameter map; the model is still handed the map even though it holds
        // nothing.
        val map = java.util.TreeMap<String, String>()
        mLoginModel.returnExchangeMsg(map, object : Observer<ResponseBean<ExchangeNedDatBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<ExchangeNedDatBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun aicStockExchange(count: Int, type: Int, baseView: IBaseViewT<String>) {
        // The map is typed String to Any so that userId can go in unconverted, unlike getMyAic,
        // which applies toString; count and type are converted to strings.
        val map = java.util.TreeMap<String, Any>()
        map["count"] = count.toString()
        map["type"] = type.toString()
        // The user is read from UserInfoManager at call time, so uid is whoever is signed in when
        // the exchange is sent.
        map["uid"] = UserInfoManager.getIns().userInfo.userId
        mLoginModel.aicStockExchange(map, object : Observer<ResponseBean<Any>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            // The response body is typed Any while the view expects a String, so success reports
            // msg rather than data.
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
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun fetchAicNew(aicId: String, baseView: IBaseViewT<String>) {
        // The AIC id goes under the key aicId; fetchAic below builds an identical map for the same
        // model call.
        val map = java.util.TreeMap<String, String>()
        map["aicId"] = aicId
        mLoginModel.fetchAicNew(map, object : Observer<ResponseBean<String>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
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
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    /**
     * Claims the AIC of one list entry through the same request as fetchAicNew; success reports the
     * server message.
     */
    override fun fetchAic(aicId: String, baseView: IBaseViewT<String>) {
        val map = TreeMap<String, String>()
        map["aicId"] = aicId
        mLoginModel.fetchAicNew(map, object : Observer<ResponseBean<String>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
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
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun getReceiveCenter(
        pageIndex: Int,
        pageSize: Int,
        baseView: IBaseViewT<ReceiveCenterListOutBean>,
    ) {
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        map["pageSort"] = "create_time"
        map["pageOrder"] = "false"
        mLoginModel.getReceiveCenter(map, object : Observer<ResponseBean<ReceiveCenterListOutBean>> {
            override fun onComplete() {
                // onFinish runs only when the stream completes normally, because RxJava never
                // calls onComplete after onError. It also skips the canBackToView check, so it can
                // reach a view whose activity is finishing.
                baseView.onFinish()
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<ReceiveCenterListOutBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun getMyAic(
        startTime: String,
        endTime: String,
        inoutType: Int,
        pageIndex: Int,
        pageSize: Int,
        baseView: IBaseView,
    ) {
        // Same optional-filter rules as getMyStock, but no sort keys are added and the current
        // user's id is sent as uid.
        val map = TreeMap<String, String>()
        if (!TextUtils.isEmpty(startTime)) {
            map["startTime"] = startTime
        }
        if (!TextUtils.isEmpty(endTime)) {
            map["endTime"] = endTime
        }
        if (inoutType != -1) {
            map["inoutType"] = inoutType.toString()
        }
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        // toString makes the user id fit the String-valued map; like aicStockExchange, it is read
        // from UserInfoManager at call time.
        map["uid"] = UserInfoManager.getIns().userInfo.userId.toString()
        mLoginModel.getMyAic(map, object : Observer<ResponseBean<MyAicListOutBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<MyAicListOutBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun getStock(
        budgetType: Int,
        pageIndex: Int,
        pageSize: Int,
        baseView: IBaseViewT<StockListBean>,
    ) {
        // budgetType is always sent, unlike the optional filters of getMyStock and getMyAic;
        // paging and create_time sorting match getReceiveCenter.
        val map = TreeMap<String, String>()
        map["budgetType"] = budgetType.toString()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        map["pageSort"] = "create_time"
        map["pageOrder"] = "false"
        mLoginModel.getStock(map, object : Observer<ResponseBean<StockListBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<StockListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    /**
     * Reports to an exchange callback instead of a view, with no canBackToView check, so the
     * outcome is delivered even after the activity has finished.
     */
    override fun exchangeStock(
        aicMoney: Int,
        exchangeStockCallback: FortuneContract.IExchangeStockCallback,
    ) {
        val map = TreeMap<String, String>()
        // The AIC amount is sent as its decimal string under aicMoney; 50 becomes "50".
        map["aicMoney"] = aicMoney.toString()
        mLoginModel.exchangeStock(map, object : Observer<ResponseBean<String>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (exchangeStockCallback != null) {
                    if (listResponseBean.code == 200) {
                        // Success carries the server message, since this response has no data
                        // payload for the callback.
                        exchangeStockCallback.onExchangeStockSucess(listResponseBean.msg)
                    } else {
                        exchangeStockCallback.onExchangeStockFailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (exchangeStockCallback != null) {
                    exchangeStockCallback.onExchangeStockFailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun queryStockBean(baseView: IBaseViewT<StockBean>) {
        // No filters: an empty map is passed, and the stock bean comes back as data on success.
        val map = TreeMap<String, String>()
        mLoginModel.queryStockBean(map, object : Observer<ResponseBean<StockBean>> {
            override fun onComplete() {


            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<StockBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    override fun fetchAIC(
        type: Int,
        fetchAICCallback: FortuneContract.IFetchAICCallback,
    ) {
        // Sends type as a decimal string; like exchangeStock, it reports straight to its callback
        // without the activity check, and success carries the server message.
        val map = TreeMap<String, String>()
        map["type"] = type.toString()
        mLoginModel.fetchAIC(map, object : Observer<ResponseBean<String>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (fetchAICCallback != null) {
                    if (listResponseBean.code == 200) {
                        fetchAICCallback.onFetchAICSucess(listResponseBean.msg)
                    } else {
                        fetchAICCallback.onFetchAICFailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (fetchAICCallback != null)
                    fetchAICCallback.onFetchAICFailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
            }

        })
    }

    override fun getTask(baseView: IBaseViewT<TaskListBean>) {
        // Empty parameter map; the task list is delivered as data on success.
        val map = TreeMap<String, String>()
        mLoginModel.getTask(map, object : Observer<ResponseBean<TaskListBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<TaskListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }
        })
    }

    override fun getAIC(
        budgetType: Int,
        fromType: Int,
        pageIndex: Int,
        pageSize: Int,
        baseView: IBaseViewT<AICDetail>,
    ) {


        // All six parameters are always sent. Example: budgetType 1, fromType 2, pageIndex 1 and
        // pageSize 20 give budgetType=1, fromType=2, pageIndex=1, pageOrder=false, pageSize=20,
        // pageSort=create_time, in the TreeMap's key order.
        val map = TreeMap<String, String>()
        map["budgetType"] = budgetType.toString()
        map["fromType"] = fromType.toString()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        map["pageSort"] = "create_time"
        map["pageOrder"] = "false"

        mLoginModel.getAIC(map, object : Observer<ResponseBean<AICDetail>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<AICDetail>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        baseView.onsucess(listResponseBean.data)
                    } else {
                        baseView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }

    // Results are delivered only while the activity is still alive and not finishing
    fun canBackToView(): Boolean {
        // get() returns null once the activity has been garbage-collected, since only this weak
        // reference remains; isFinishing covers the span between finish() and destruction.
        if (mActivity == null || mActivity.get() == null || (mActivity.get() as Activity).isFinishing) {
            return false
        }
        return true
    }
}
