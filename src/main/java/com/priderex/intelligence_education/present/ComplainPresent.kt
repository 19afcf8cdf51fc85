/*
 * Presenter for feedback submission, paged feedback lists and notice lists. Each request method
 * builds a sorted parameter map and hands it to ComplainModel with an inline Observer. The
 * observer reports back to the caller's view callback. A lifecycle owner must be forwarded to the
 * model, through onCreate or setLifeCycleOwner, and the model gets it from no other path. Every
 * response or error is passed on only while canBackToView holds. A reply with code 200 goes to
 * onsucess, any other code sends the server message to onfailed, and transport errors send a fixed
 * network-error string.
 */
package com.priderex.intelligence_education.present

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.ComplainContact
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.model.ComplainModel
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.ComplainListBean
import com.zalbenex.beans.kotlin.NoticeListBean

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.TreeMap

class ComplainPresent(activity: Activity) : ComplainContact.IComplainPresent {
    /**
     * One model instance serves all three requests and shares whatever lifecycle owner was last
     * set on it.
     */
    var mComplainModel: ComplainModel = ComplainModel()
    var mdisposableManager: CompositeDisposable = CompositeDisposable();
    /**
     * Held weakly so that a pending request does not keep a closed activity in memory;
     * canBackToView reads it.
     */
    var mActivity: WeakReference<Activity> = WeakReference(activity)
    /**
     * Does the same thing as setLifeCycleOwner, so a lifecycle observer can wire the model without
     * an explicit call.
     */
    override fun onCreate(owner: LifecycleOwner) {
        mComplainModel.setLifecycleOwner(owner)
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        mComplainModel.setLifecycleOwner(lifecycleOwner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun addComplain(createId:Int,contactNumber:String,opContent:String,picture:String,type:Int,contentId:Int,liveView: IBaseView) {
        // A TreeMap orders keys alphabetically (createBy, opContent, opImg, opPhone, opTypeId),
        // whatever the insertion order; values are typed Any, so createBy stays an Int while
        // contentId is sent as a string.
        val parms = TreeMap<String, Any>()
        parms.put("createBy",createId)
        parms.put("opPhone",contactNumber)
        parms.put("opContent",opContent)
        parms.put("opImg",picture)
        parms.put("opTypeId",contentId.toString())
        mComplainModel.addComplain(parms,object : Observer<ResponseBean<Any>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if(canBackToView() ){
                    if (listResponseBean.code==200){
                        // On success the view receives the server's message text rather than any
                        // data payload.
                        liveView.onsucess(listResponseBean.getMsg())
                    }else{
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(canBackToView()){
                    // The exception itself is not shown; the view only sees the localized
                    // network-error text from application resources.
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror));
                }
            }
        })
    }


    //分页查询反馈列表
    override fun pageComplain(pageIndex:Int,pageSize:Int,liveView: IBaseView) {
        // Page values are sent as strings, while userId is taken from the current UserInfoManager
        // user at call time, not when the presenter is created.
        val parms = TreeMap<String, Any>()
        parms.put("current",pageIndex.toString())
        parms.put("pageSize",pageSize.toString())
        parms.put("userId",UserInfoManager.getIns().getUserInfo().userId)
        mComplainModel.pageComplain(parms,object : Observer<ResponseBean<ComplainListBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<ComplainListBean>) {
                if(canBackToView() ){
                    if (listResponseBean.code==200){
                        liveView.onsucess(listResponseBean.data)
                    }else{
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if(canBackToView()){
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror));
                }
            }
        })
    }

    //公告通知列表
    override fun getNoticeList(pageIndex:Int,pageSize:Int,liveView:IBaseViewT<NoticeListBean>) {
        // Every value here is a string, so the map is typed String-to-String, unlike the other two
        // requests.
        val parms = TreeMap<String, String>()
        parms.put("pageIndex",pageIndex.toString())
        parms.put("pageSize",pageSize.toString())
        // The sort field and the order flag are fixed, so callers can only choose the page index
        // and page size.
        parms.put("pageSort","create_time")
        parms.put("pageOrder","false")

        mComplainModel.getNoticeList(parms, object : Observer<ResponseBean<NoticeListBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<NoticeListBean>) {
                if (canBackToView()){
                    if (listResponseBean.code==200){
                        liveView.onsucess(listResponseBean.data)
                    }else{
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()){
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror));
                }
            }
        })
    }


    /**
     * Returns false both when the weak reference has been cleared and when the activity is still
     * alive but finishing, for example after the user pressed back, so late results are dropped in
     * both cases.
     */
    fun canBackToView():Boolean{
        // the activity may already have been collected; only report back to a live one
        val activity = mActivity.get()
        if(activity!=null && !activity.isFinishing){
            return true;
        }else{
            return false;
        }
    }
}
