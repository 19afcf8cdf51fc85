/*
 * Presenter for the search, guess-event, version and classify requests: each method packs its
 * arguments into a string map (or passes an id), hands it to UtilModel with an anonymous Observer,
 * and turns the ResponseBean into a view callback. Code 200 delivers data, any other code forwards
 * the server msg to onfailed, and transport errors send a localized network-error string. The
 * activity is held weakly, and canBackToView decides whether search, guess-event and version
 * results may reach their view. The classify methods skip that check. onCreate and
 * setLifeCycleOwner both pass the lifecycle owner on to the model.
 */
package com.priderex.intelligence_education.present

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.bean.GuessEventInfo
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.UtilContract
import com.priderex.intelligence_education.model.UtilModel
import com.zalbenex.beans.ClassifyBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.DownloadBean
import com.zalbenex.beans.kotlin.HomeSearchAllListBean
import com.zalbenex.beans.kotlin.HomeSearchTypeListBean

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.TreeMap

class UtilPresent(activity: Activity) : UtilContract.IUtilPresent {

    /**
     * Single model instance shared by every request method in this presenter.
     */
    var mLoginModel: UtilModel = UtilModel()

    var mdisposableManager = CompositeDisposable()
    var mActivity = WeakReference<Activity>(activity) //防止内存泄漏引用的activity

    override fun onCreate(owner: LifecycleOwner) {
        mLoginModel.setLifecycleOwner(owner)
    }

    /**
     * Only runs the inherited default, so pending requests are not cancelled here; canBackToView
     * is what keeps late results away from the view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        mLoginModel.setLifecycleOwner(lifecycleOwner)
    }

    override fun homeSearchAll(param: String, baseView: IBaseViewT<HomeSearchAllListBean>) {

        // TreeMap keeps keys in sorted order, so the parameters are always handed to the model in
        // key order regardless of insertion order.
        var map: TreeMap<String, String> = TreeMap()
        map.put("param", param)

        mLoginModel.homeSearchAll(map, object : Observer<ResponseBean<HomeSearchAllListBean>> {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onNext(tResponseBean: ResponseBean<HomeSearchAllListBean>) {

                // When the activity is gone or finishing, the response is dropped silently and
                // neither callback fires.
                if (canBackToView()) {
                    // 200 is the only code treated as success; every other code passes the
                    // server's msg text to onfailed.
                    if (tResponseBean.code == 200) {
                        baseView.onsucess(tResponseBean.data)
                    } else {
                        baseView.onfailed(tResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {

                if (canBackToView()) {
                    // Reached on network or parsing failure before a usable response; the
                    // Throwable's details are replaced by one generic resource string.
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    override fun homeSearchByType(param: String, type: Int, pageIndex: Int, pageSize: Int, baseView: IBaseViewT<HomeSearchTypeListBean>) {
        // Numbers are sent as strings and sorting is fixed to create_time with pageOrder as the
        // literal text "false"; e.g. param "math", type 2, page 1, size 20 iterates as
        // pageIndex=1, pageOrder=false, pageSize=20, pageSort=create_time, param=math, type=2.
        var map: TreeMap<String, String> = TreeMap()
        map.put("param", param)
        map.put("type", type.toString())
        map.put("pageIndex", pageIndex.toString())
        map.put("pageSize", pageSize.toString())
        map.put("pageSort", "create_time")
        map.put("pageOrder", "false")

        mLoginModel.homeSearchByType(map, object : Observer<ResponseBean<HomeSearchTypeListBean>> {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onNext(tResponseBean: ResponseBean<HomeSearchTypeListBean>) {

                if (canBackToView()) {
                    if (tResponseBean.code == 200) {
                        baseView.onsucess(tResponseBean.data)
                    } else {
                        baseView.onfailed(tResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {

                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    override fun queryGuessEventInfo(guessEventGroupId: Int, baseView: IBaseViewT<GuessEventInfo>) {
        // The group id goes to the model as an Int directly, without a parameter map.
        mLoginModel.queryGuessEventInfo(guessEventGroupId, object : Observer<ResponseBean<GuessEventInfo>> {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onNext(tResponseBean: ResponseBean<GuessEventInfo>) {

                if (canBackToView()) {
                    if (tResponseBean.code == 200) {
                        baseView.onsucess(tResponseBean.data)
                    } else {
                        baseView.onfailed(tResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {

                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    override fun getVersionInfo(baseView: IBaseViewT<DownloadBean>) {
        // No parameters are needed, so an empty map is passed.
        var map: TreeMap<String, String> = TreeMap()

        mLoginModel.getVersionInfo(map, object : Observer<ResponseBean<DownloadBean>> {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onNext(tResponseBean: ResponseBean<DownloadBean>) {
                // Any exception thrown while delivering to the view is caught and ignored, so it
                // never reaches the Observer chain.
                try {
                    if (canBackToView()) {
                        if (tResponseBean.code == 200) {
                            // A 200 response with null data returns early, so the view gets
                            // neither onsucess nor onfailed.
                            tResponseBean.data ?: return
                            baseView.onsucess(tResponseBean.data)
                        } else {
                            baseView.onfailed(tResponseBean.msg)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(e: Throwable) {

                if (canBackToView()) {
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * grade is not sent with the request; it is only echoed back with the result so the callback
     * knows which grade the list belongs to.
     */
    override fun getFirstClassify(grade: Int, classifyCallBack: UtilContract.IGetClassifyView) {
        var map: TreeMap<String, String> = TreeMap()

        mLoginModel.getFirstClassify(map, object : Observer<ResponseBean<List<ClassifyBean>>> {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onNext(tResponseBean: ResponseBean<List<ClassifyBean>>) {

                // Unlike the search methods, there is no canBackToView check here, so the callback
                // runs even when the activity is finishing.
                classifyCallBack?.apply {
                    if (tResponseBean.code == 200) {
                        onGetClassifySucess(tResponseBean.data,grade)
                    } else {
                        onfailed(tResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {

                classifyCallBack?.apply {
                    onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Only id is sent to the server; grad is passed back unchanged alongside the returned list.
     */
    override fun getClassify(id: String, grad: Int, classifyCallBack: UtilContract.IGetClassifyView) {
        var map: TreeMap<String, String> = TreeMap()
        map.put("id", id)

        mLoginModel.getClassify(map, object : Observer<ResponseBean<List<ClassifyBean>>> {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onNext(tResponseBean: ResponseBean<List<ClassifyBean>>) {

                classifyCallBack?.apply {
                    if (tResponseBean.code == 200) {
                        onGetClassifySucess(tResponseBean.data,grad )
                    } else {
                        onfailed(tResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {

                classifyCallBack?.apply {
                    onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * True only when the weak reference still resolves to an activity whose isFinishing is false;
     * a collected activity yields false.
     */
    fun canBackToView(): Boolean {
        mActivity.get()?.apply {
            if (!this.isFinishing) {
                return true
            }
        }

        return false
    }
}
