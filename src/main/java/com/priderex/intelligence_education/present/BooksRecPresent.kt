/*
 * Turns each book-recommendation and cataloguing request from a screen into a sorted string
 * parameter map, then hands that map to the model together with an RxJava Observer. Every Observer
 * reads the ResponseBean the same way. Code 200 passes the payload (or, for two calls, the
 * message) to the success method, any other code passes msg to the failure method, and a transport
 * error passes the localized network-error string. Most results reach the view only while
 * canBackToView reports the weakly held activity as present and not finishing. The accept, cancel
 * and delete callbacks and the check request's error path skip that gate. One model instance
 * serves all calls, and setLifeCycleOwner forwards the owner to it.
 */
package com.priderex.intelligence_education.present

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.BooksRecContact
import com.priderex.intelligence_education.model.BooksRecModel
import com.zalbenex.beans.MyRecBokTestBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.BCMyBCDraftBean
import com.zalbenex.beans.kotlin.BCRankBean
import com.zalbenex.beans.kotlin.BCTaskListBean
import com.zalbenex.beans.kotlin.BCWaitToComBean
import com.zalbenex.beans.kotlin.BillBoardBean
import com.zalbenex.beans.kotlin.MyCheckListBean
import com.zalbenex.beans.kotlin.MyRecBokListBean
import com.zalbenex.beans.kotlin.TaskRecord

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.TreeMap

/**
 * Implements the presenter side of BooksRecContact. Each request method builds its own map and
 * anonymous Observer, so calls share no result state beyond the model and the activity reference.
 */
class BooksRecPresent(activity: Activity) :BooksRecContact.IBooksRecPresent {

    companion object {
        var TAG=javaClass.simpleName
    }

    /**
     * Single model instance created with the presenter. Every request method delegates to it, and
     * setLifeCycleOwner configures this same instance.
     */
    var mBooksRecModel: BooksRecContact.IBooksRecModel=BooksRecModel()
    var mdisposableManager: CompositeDisposable =CompositeDisposable()

    /**
     * A weak reference does not keep the activity reachable. Once it is collected, get() returns
     * null and canBackToView reports false.
     */
    var mActivity=WeakReference(activity)

    /**
     * Only logs. No request is started here.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Log.d(TAG, "onCreate: ")
    }

    /**
     * Only logs. Requests already handed to the model are not cancelled here, so the gated
     * Observers check canBackToView before touching the screen.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "onDestroy: ")
    }


    /**
     * Forwards the owner to the model unchanged. What is tied to that lifecycle is decided inside
     * the model.
     */
    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        mBooksRecModel.setLifecycleOwner(lifecycleOwner)
    }


    /**
     * Unlike the other calls, this one builds no map: the bookId is passed to the model directly,
     * and on code 200 the string payload goes to onsucess.
     */
    override fun checkBookSelf(bookId: String, baseView: IBaseViewT<String>){

        mBooksRecModel.checkBookSelf(bookId,object :Observer<ResponseBean<String>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            // Server results reach the view only while the activity is alive, as on the network
            // error path below.
            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    // baseView has a non-null type, so this let block always runs once the
                    // activity check passes.
                    baseView?.let {
                        if (listResponseBean.code==200){
                            it.onsucess(listResponseBean.data)
                        }else{
                            it.onfailed(listResponseBean.msg)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()){
                    // The server's message is not available on this path. The view gets the app's
                    // localized network-error text instead.
                    baseView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }
        })
    }


    /**
     * 编目详细
     */
    override fun getMyBCDraft(id: String, baseView: IBaseViewT<BCMyBCDraftBean>) {
        // Looks up one catalogue draft by id. As in the other view-bound calls, onNext and onError
        // both check canBackToView first, so a result arriving after the activity finishes is
        // dropped without notice.
        var varMap = TreeMap<String, String>()
        varMap.put("id", id)

        // onComplete and onSubscribe do nothing here and in every Observer below. Only onNext and
        // onError produce output.
        mBooksRecModel.getMyBCDraft(varMap, object : Observer<ResponseBean<BCMyBCDraftBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<BCMyBCDraftBean>) {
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


    override fun getMyCheckList(status:Int,pageIndex: Int, pageSize: Int,baseView: IBaseViewT<MyCheckListBean>) {
        var varMap = TreeMap<String, String>()
        // A negative status means no filter, and the key is left out. Example: status -1, page 1,
        // size 20 gives {pageIndex=1, pageSize=20}, while status 0 also adds status=0.
        if (status>=0){
            varMap.put("status", status.toString())

        }
        varMap.put("pageIndex", pageIndex.toString())
        varMap.put("pageSize", pageSize.toString())

        mBooksRecModel.getMyCheckList(varMap,object :Observer<ResponseBean<MyCheckListBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<MyCheckListBean>) {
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
     * 编目递交
     */
    override fun commitTask(
        catalogContent: String?,
        id: String,
        introContent: String?,
        name: String?,
        publishing: String?,
        publishingTime: String?,
        baseView: IBaseViewT<String>
    ) {
        var varMap = TreeMap<String, String>()

        // Optional fields are added only when non-empty. TextUtils.isEmpty returns true for null,
        // so once it returns false the !! below cannot throw. Example: name null and publishing ""
        // leave both keys out, while id is always sent.
        if(!TextUtils.isEmpty(catalogContent)){
            varMap.put("catalogContent", catalogContent!!)
        }
        varMap.put("id", id)
        if(!TextUtils.isEmpty(introContent)){
            varMap.put("introContent", introContent!!)
        }
        if(!TextUtils.isEmpty(name)){
            varMap.put("name", name!!)
        }
        if(!TextUtils.isEmpty(publishing)){
            varMap.put("publishing", publishing!!)
        }
        if(!TextUtils.isEmpty(publishingTime)){
            varMap.put("publishingTime", publishingTime!!)
        }
        // The map goes to the model as built, so fields the user left blank never appear in the
        // request.
        mBooksRecModel.commitTask(varMap, object : Observer<ResponseBean<String>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // On success the view receives the server's msg, not data.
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
     * 领取编目任务
     */
    override fun acceptTask(
        id: String,
        bCAcceptTaskCallBack: BooksRecContact.IBCAcceptTaskCallBack
    ) {
        // Neither onNext nor onError checks canBackToView, so the callback runs even after the
        // activity has finished. On success it receives the TaskRecord payload.
        var varMap = TreeMap<String, String>()
        varMap.put("id", id)
        mBooksRecModel.acceptTask(varMap, object : Observer<ResponseBean<TaskRecord>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<TaskRecord>) {
                // The callback parameter has a non-null type, so this let block always executes.
                bCAcceptTaskCallBack?.let {
                    if (listResponseBean.code == 200) {
                        it.onAcceptTaskSucess(listResponseBean.data)
                    } else {
                        it.onAcceptTaskFailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                bCAcceptTaskCallBack?.let {
                    it.onAcceptTaskFailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }
        })
    }


    /**
     * 编目-任务详情
     */
    override fun getBCTaskDetails(id: String, baseView: IBaseViewT<TaskRecord>) {
        // Fetches a task's TaskRecord by id. Unlike acceptTask, the result is dropped when the
        // activity is finishing or gone.
        var varMap = TreeMap<String, String>()
        varMap.put("id", id)
        mBooksRecModel.getBCTaskDetails(varMap, object : Observer<ResponseBean<TaskRecord>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<TaskRecord>) {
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
     * 编目任务中心列表
     */
    override fun getTaskPoolList(
        category: String,
        flag: Int,
        orderingRule: Int,
        pageIndex: Int,
        pageSize: Int,
        baseView: IBaseViewT<BCTaskListBean>
    ) {
        var varMap = TreeMap<String, String>()

        // An empty category is omitted, leaving only flag, orderingRule and the paging values.
        // Those four numbers are always sent as decimal strings; for example, flag 1 becomes "1".
        if(!TextUtils.isEmpty(category)){
            varMap.put("category", category)
        }

        varMap.put("flag", flag.toString())
        varMap.put("orderingRule", orderingRule.toString())
        varMap.put("pageIndex", pageIndex.toString())
        varMap.put("pageSize", pageSize.toString())

        mBooksRecModel.getTaskPoolList(varMap, object : Observer<ResponseBean<BCTaskListBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<BCTaskListBean>) {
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
     * 编目-荣誉榜
     */
    override fun bcRankList(baseView: IBaseViewT<BCRankBean>) {
        // No parameters are needed, so the model receives an empty map.
        var varMap = TreeMap<String, String>()
        mBooksRecModel.bcRankList(varMap, object : Observer<ResponseBean<BCRankBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<BCRankBean>) {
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
     * 放弃编目任务
     */
    override fun cancleTask(bcId: String, bCCancelTaskCallBack: BooksRecContact.IBCCancelTaskCallBack) {
        // The callback is called without the canBackToView check. As in commitTask, success
        // carries msg rather than data.
        var varMap = TreeMap<String, String>()
        varMap.put("id", bcId)
        mBooksRecModel.cancleTask(varMap, object : Observer<ResponseBean<String>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                bCCancelTaskCallBack?.let {
                    if (listResponseBean.code == 200) {
                        it.onCancelTaskSucess(listResponseBean.msg)
                    } else {
                        it.onCancelTaskFailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                bCCancelTaskCallBack?.let {
                    it.onCancelTaskFailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }
        })
    }


    /**
     * 编目-待处理列表
     */
    override fun getWaitToComTaskList(baseView: IBaseViewT<List<BCWaitToComBean>>) {
        // Empty map. The list payload is passed to the view exactly as the server sent it.
        var varMap = TreeMap<String, String>()
        mBooksRecModel.getWaitToComTaskList(varMap, object : Observer<ResponseBean<List<BCWaitToComBean>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<List<BCWaitToComBean>>) {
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
     * 校验待推荐的书籍
     */
    override fun bookTest(
        isbn: String,
        name: String,
        checkCallBack: BooksRecContact.IBooksRecCheckCallBack?
    ) {
        // Checks an isbn and name pair before a recommendation. Both keys are always sent, even
        // when empty.
        var mvarMap = TreeMap<String, String>()
        mvarMap.put("isbn", isbn)
        mvarMap.put("name", name)

        mBooksRecModel.bookTest(mvarMap, object :Observer<ResponseBean<MyRecBokTestBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<MyRecBokTestBean>) {
                if (canBackToView()){
                    checkCallBack?.let {
                        // Three outcomes: 200 passes the MyRecBokTestBean, 302 is reported as a
                        // limit failure with the server's msg, and any other code is an ordinary
                        // check failure.
                        if (t.code==200){
                            it.onCheckSucess(t.data)
                        }else if (t.code==302){
                            it.onCheckLimitFailed(t.msg)
                        }else{
                            it.onCheckFailed(t.msg)
                        }
                    }
                }
            }

            // Unlike onNext, this path does not check canBackToView, so a non-null callback
            // receives the network-error text even after the activity finishes.
            override fun onError(e: Throwable) {
                checkCallBack?.let {
                    it.onCheckFailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }
        })
    }


    /**
     * 删除未通过的推荐
     */
    override fun delUnPassRecommend(
        recommendId: String,
        booksRecDelUnPassCallBack: BooksRecContact.IBooksRecDelUnPassCallBack?
    ) {
        var mvarMap = TreeMap<String, String>()
        mvarMap.put("recommendId", recommendId)
        mBooksRecModel.delUnPassRecommend(mvarMap, object :Observer<ResponseBean<String>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<String>) {
                // A plain let on the nullable callback always runs. The ?. calls inside turn a
                // null callback into a no-op, so neither method is called.
                booksRecDelUnPassCallBack.let {
                    if (t.code==200){
                        booksRecDelUnPassCallBack?.onDelUnpassSucess(t.data)
                    }else{
                        booksRecDelUnPassCallBack?.onDelUnpassFailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                booksRecDelUnPassCallBack?.let {
                    it.onDelUnpassFailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

        })
    }


    /**
     * 提交书籍推荐
     */
    override fun toRecommend(
        catogory: String,
        contents: String,
        coverPath: String,
        isbn: String,
        name: String,
        publishTime: String,
        publisher: String,
        summary: String,
        commitCallBack: BooksRecContact.IBooksRecCommitCallBack
    ) {
        // Required fields are always put, while summary and contents are put only when non-empty.
        // TreeMap orders its keys, so insertion order does not change the map's iteration order.
        var mvarMap = TreeMap<String, String>()
        mvarMap.put("isbn", isbn)
        mvarMap.put("name", name)
        mvarMap.put("catogory", catogory)
        mvarMap.put("coverPath", coverPath)
        mvarMap.put("publishTime", publishTime)
        if(!TextUtils.isEmpty(summary)){
            mvarMap.put("summary", summary)
        }
        if(!TextUtils.isEmpty(contents)){
            mvarMap.put("contents", contents)
        }
        // publishTime is put a second time with the same value. A TreeMap keeps one entry per key,
        // so the map's contents do not change.
        mvarMap.put("publishTime", publishTime)
        mvarMap.put("publisher", publisher)
        mBooksRecModel.toRecommend(mvarMap,object :Observer<ResponseBean<String>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<String>) {
                // Both the activity check and the callback null check must pass before anything is
                // reported.
                if (canBackToView()){
                    commitCallBack?.let {
                        if (t.code==200){
                            it.onCommitSucess(t.data)
                        }else{
                            // As with the other failures, the server's message is passed on.
                            it.onCommitFailed(t.msg)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // This onError is gated by canBackToView, unlike the one in bookTest.
                if (canBackToView()) {
                    commitCallBack?.let {
                        it.onCommitFailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                    }
                }
            }
        })
    }

    /**
     * Convenience overload. It sends the same check request with a null callback, so the outcome
     * is not reported anywhere.
     */
    override fun bookTest(
        isbn: String,
        name: String
    ) {
        bookTest(isbn,name,null)
    }

    //推荐书籍的详情
    override fun getMyRecBookDetail(recommendId: String, baseView: IBaseViewT<MyRecBokListBean.RecordsBean>) {
        // Fetches one recommendation's record by recommendId and hands the RecordsBean to the
        // view.
        var varMap = TreeMap<String, String>()
        varMap.put("recommendId", recommendId)
        mBooksRecModel.getMyRecBookDetail(varMap, object : Observer<ResponseBean<MyRecBokListBean.RecordsBean>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<MyRecBokListBean.RecordsBean>) {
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


    //我发布的推荐图书列表
    override fun getMyRecommend(status: Int, pageIndex: Int, pageSize: Int, baseView: IBaseViewT<MyRecBokListBean>) {
        var varMap = TreeMap<String, String>()
        // Only -1 omits the status filter. Other negative values are still sent, which differs
        // from the status>=0 rule in getMyCheckList. Example: status -2 gives status="-2".
        if (status != -1) {
            varMap.put("status", status.toString())
        }
        varMap.put("pageIndex", pageIndex.toString())
        varMap.put("pageSize", pageSize.toString())
        // Fixed sort parameters: create_time is the sort column, and pageOrder is sent as the
        // string "false".
        varMap.put("pageSort", "create_time")
        varMap.put("pageOrder", false.toString())

        mBooksRecModel.getMyRecommend(varMap,object :Observer<ResponseBean<MyRecBokListBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<MyRecBokListBean>) {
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


    //排行榜
    override fun recoRankList(baseView: IBaseViewT<BillBoardBean>) {
        // Empty map and the same dispatch as bcRankList, with a BillBoardBean payload.
        var varMap = TreeMap<String, String>()
        mBooksRecModel.recoRankList(varMap,object :Observer<ResponseBean<BillBoardBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<BillBoardBean>) {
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
     * Gate for delivering results to the screen. It returns true only while the activity is still
     * referenced and not finishing.
     */
    fun canBackToView(): Boolean {
        // If get() returns null, the ?. expression is null, and null == false is false. A
        // collected activity therefore yields false, just like a finishing one.
        if (mActivity!=null && mActivity.get()?.isFinishing == false){
            return true
        }else{
            return false
        }
    }
}
