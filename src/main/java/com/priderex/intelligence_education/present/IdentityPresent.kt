/*
 * Sends identity-verification requests through IdentityModel and hands each reply to a view
 * callback. Each request method builds a TreeMap of parameters from its arguments. It passes that
 * map, with an anonymous RxJava Observer, to the matching model method. The observer turns the
 * ResponseBean into an onsucess or onfailed call. Every callback first checks canBackToView, so
 * replies that arrive after the activity is gone or finishing are dropped. onCreate and
 * setLifeCycleOwner both pass a LifecycleOwner on to the model.
 */
package com.priderex.intelligence_education.present

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.model.IdentityModel
import com.zalbenex.beans.IdentifyHistoryListBean
import com.zalbenex.beans.IdentifyHomeBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.TempCampaignIdBean
import com.zalbenex.beans.kotlin.IdentityHomeDatBean
import com.zalbenex.beans.kotlin.IdentityRecordsListBean
import com.zalbenex.beans.kotlin.IdentityRecordsListNewBean
import com.zalbenex.beans.kotlin.LogParticulerBean
import com.zalbenex.beans.kotlin.LogTeacherBean

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.TreeMap

/**
 * Takes the activity only to build a weak reference, so a request still in flight does not keep
 * the activity reachable through this presenter.
 */
class IdentityPresent(activity: Activity) : IdentityContact.IdentityPresent {
    /**
     * One model instance is shared by every request method below, so a LifecycleOwner set on it
     * applies to all later calls.
     */
    var mIdentityModel: IdentityModel = IdentityModel()
    var mdisposableManager = CompositeDisposable()
    /**
     * Read only by canBackToView; once the activity is garbage-collected, get() returns null and
     * all pending replies are ignored.
     */
    var mActivity: WeakReference<Activity> = WeakReference(activity)

    /**
     * Lifecycle hook; it does the same work as setLifeCycleOwner, so the model ends up with
     * whichever owner was given last.
     */
    override fun onCreate(owner: LifecycleOwner) {
        mIdentityModel?.setLifecycleOwner(owner)
    }
    /**
     * Lets a caller give the model a LifecycleOwner directly, without going through a lifecycle
     * event.
     */
    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        mIdentityModel?.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Sends one parameter, logId, and expects a LogParticulerBean back; the reply handling below
     * is the same pattern as the other request methods here.
     */
    override fun logParticulerDetail(logId: String, liveView: IBaseViewT<LogParticulerBean>) {
        val map = TreeMap<String, String>()
        map["logId"] = logId
        mIdentityModel!!.logParticulerDetail(map, object : Observer<ResponseBean<LogParticulerBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<LogParticulerBean>) {
                // Skipping delivery here keeps a finished or collected activity from being touched
                // by a late network reply.
                if (canBackToView()) {
                    // Only code 200 counts as success; any other code is reported as a failure
                    // with the server's msg text, even though the call itself completed.
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            // Every throwable, whether a transport or a parsing error, is reduced to the same
            // localized network-error string; the exception itself is not passed to the view.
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
     * Same flow as logParticulerDetail, but it calls the teacher-log endpoint and delivers a
     * LogTeacherBean.
     */
    override fun logTeacherDetail(logId: String, liveView: IBaseViewT<LogTeacherBean>) {
        val map = TreeMap<String, String>()
        map["logId"] = logId
        mIdentityModel!!.logTeacherDetail(map, object : Observer<ResponseBean<LogTeacherBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<LogTeacherBean>) {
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
                    liveView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Sends an empty parameter map; on success the list in data is handed to the view as it is,
     * without copying or filtering.
     */
    override fun getIdentifyHomeData(liveView: IBaseViewT<List<IdentifyHomeBean>>) {
        val paramsMap = TreeMap<String, String>()
        mIdentityModel.getIdentifyHomeData(paramsMap,object : Observer<ResponseBean<List<IdentifyHomeBean>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<List<IdentifyHomeBean>>) {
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
                    liveView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Paging here uses the key pageIndex, while getIdentityRecords uses pageNum. For example, page
     * 2 with size 20 sends {pageIndex=2, pageSize=20}.
     */
    override fun getIdentityRecordsNew(pageNum: Int, pageSize: Int, liveView: IBaseView){
        val paramsMap = TreeMap<String, String>()
        paramsMap["pageIndex"] = pageNum.toString()
        paramsMap["pageSize"] = pageSize.toString()
        mIdentityModel!!.getIdentityRecordsNew(paramsMap, object : Observer<ResponseBean<IdentityRecordsListNewBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<IdentityRecordsListNewBean>) {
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
                    liveView.onfailed(IntellApplication.getApp().getResources().getString(R.string.intelliedu_str_neterror))
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Like getIdentityRecordsNew plus a type filter. For example, page 1, size 10, type 2 sends
     * {pageIndex=1, pageSize=10, type=2}; the TreeMap keeps the keys in alphabetical order.
     */
    override fun getIdentityRecordsV2(pageNum: Int, pageSize: Int, type: Int,liveView: IBaseViewT<IdentifyHistoryListBean>) {
        val paramsMap = TreeMap<String, String>()
        paramsMap["pageIndex"] = pageNum.toString()
        paramsMap["pageSize"] = pageSize.toString()
        paramsMap["type"] = type.toString()
        mIdentityModel.getIdentityRecordsV2(paramsMap, object : Observer<ResponseBean<IdentifyHistoryListBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<IdentifyHistoryListBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // The getData and getMsg accessors used here read the same fields that
                        // other methods read as data and msg.
                        liveView.onsucess(listResponseBean.getData())
                    } else {
                        liveView.onfailed(listResponseBean.getMsg())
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

    /**
     * This older record query sends its page number under pageNum, not pageIndex, so the two
     * record methods cannot share a parameter map.
     */
    override fun getIdentityRecords( pageNum: Int,  pageSize: Int,  liveView: IBaseView) {
        val paramsMap = TreeMap<String, String>()
        paramsMap["pageNum"] = pageNum.toString()
        paramsMap["pageSize"] =pageSize.toString()

        mIdentityModel!!.getIdentityRecords(paramsMap, object : Observer<ResponseBean<IdentityRecordsListBean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(listResponseBean: ResponseBean<IdentityRecordsListBean>) {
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

            override fun onComplete() {}
        })
    }

    /**
     * Needs no parameters; on success the view gets the list of school-type strings from data.
     */
    override fun getIdentitySchoolType(liveView: IBaseView) {
        val paramsMap = TreeMap<String, String>()
        mIdentityModel!!.getIdentitySchoolType(paramsMap, object : Observer<ResponseBean<List<String>>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(listResponseBean: ResponseBean<List<String>>) {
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

            override fun onComplete() {}
        })
    }

    /**
     * Sends only type and returns a TempCampaignIdBean. Its campaign id is presumably what
     * identityCommitParticaler later takes as campaignId.
     */
    override fun identityPreInit(type: Int,liveView: IBaseView) {
        val paramsMap = TreeMap<String, String>()
        paramsMap["type"] = type.toString()

        mIdentityModel!!.identityPreInit(paramsMap, object : Observer<ResponseBean<TempCampaignIdBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(listResponseBean: ResponseBean<TempCampaignIdBean>) {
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

            override fun onComplete() {}
        })
    }

    /**
     * Its value type is Any, not String, because pictureIdList is put in as a list while every
     * other value is a string.
     */
    override fun identityCommitParticaler( campaignId: String,  isTimeBankOwner: Int,
                                            isGroupOfficer: Int,  bankType: Int,
                                           introduce: String,
                                           pictureIdList: List<String>,  liveView: IBaseView) {
        // All numeric flags are sent as strings. Only pictureIdList keeps its own type.
        val paramsMap = TreeMap<String, Any>()
        paramsMap["campaignId"] = campaignId
        paramsMap["isTimeBankOwner"] = isTimeBankOwner.toString()
        paramsMap["isGroupOfficer"] = isGroupOfficer.toString()
        // bankType is sent only when isTimeBankOwner is 1. For example, isTimeBankOwner=0 with
        // bankType=3 sends no bankType key.
        if (isTimeBankOwner == 1) {
            paramsMap["bankType"] = bankType.toString()
        }
        // An empty introduce is left out of the request rather than sent as an empty string.
        if (!TextUtils.isEmpty(introduce)) {
            paramsMap["introduce"] = introduce
        }
        paramsMap["pictureIdList"] = pictureIdList
        mIdentityModel!!.identityCommitParticaler(paramsMap, object : Observer<ResponseBean<String>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // On success the view gets the reply's msg text, not its data, so the view
                        // shows the server message for both outcomes.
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

            override fun onComplete() {}
        })
    }

    /**
     * Gathers teacher-verification fields. category, major, schoolName, teacherCardImageId and
     * teacherCardNo are always sent, even when empty. jobCardImageId, area and introduce are sent
     * only when non-empty.
     */
    override fun identityCommitTeacher( category: String, introduce: String, jobCardImageId: String,
      major: String,  region: String,  schoolName: String,
        teacherCardImageId: String,  teacherCardNo: String,  area: String,liveView: IBaseView) {
        val paramsMap = TreeMap<String, String>()
        paramsMap["category"] = category
        if (!TextUtils.isEmpty(jobCardImageId)) {
            paramsMap["jobCardImageId"] = jobCardImageId
        }
        paramsMap["major"] = major
        // The region argument travels under the key areaCode, separate from the optional area key
        // set below.
        paramsMap["areaCode"] = region
        paramsMap["schoolName"] = schoolName
        paramsMap["teacherCardImageId"] = teacherCardImageId
        paramsMap["teacherCardNo"] = teacherCardNo
        if (!TextUtils.isEmpty(area)) {
            paramsMap["area"] = area
        }
        if (!TextUtils.isEmpty(introduce)) {
            paramsMap["introduce"] = introduce
        }
        mIdentityModel!!.identityCommitTeacher(paramsMap, object : Observer<ResponseBean<String>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // As in identityCommitParticaler, success hands the view the msg string
                        // rather than the reply's data.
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

            override fun onComplete() {}
        })
    }

    /**
     * This differs from getIdentifyHomeData: it calls a different model method and delivers a
     * single IdentityHomeDatBean instead of a list.
     */
    override fun getIdentityHomeData(liveView: IBaseView) {
        val paramsMap = TreeMap<String, String>()
        mIdentityModel!!.getIdentityHomeData(paramsMap, object : Observer<ResponseBean<IdentityHomeDatBean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(listResponseBean: ResponseBean<IdentityHomeDatBean>) {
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

            override fun onComplete() {}
        })
    }

    // True while the activity is still referenced and not finishing
    fun canBackToView() : Boolean{
        // The reference is read once into a local, so the null check and isFinishing both look at
        // the same object.
        val activity = mActivity.get()
        if(activity != null && !activity.isFinishing){
            return true
        }
        return false
    }

    /**
     * Does nothing, so requests already started keep running after destroy; their replies are kept
     * from the view only by canBackToView.
     */
    override fun onDestroy(owner: LifecycleOwner) {

    }
}
