package com.priderex.intelligence_education.present

import com.priderex.common.bean.AnchorUserInfoBean
import com.priderex.common.bean.CommentRecordNewBean
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.IUpdateBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.CommentListNewBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.TreeMap

// Presenter methods that load and change comments, catalogs, videos and user data,
// and forward the results to the views.
class LivePresent : LiveContact.ILivePresent{
    private var mBooksRecModel: LiveContact.ILiveModel? = null

    override fun getCommentsVideo(
        courseId: String,
        pageNum: Int,
        pageSize: Int,
        liveView: IBaseView
    ) {
        // TreeMap keeps keys in natural String order, so the parameters always iterate as
        // pageIndex, pageSize no matter which order they are put in.
        val map: MutableMap<String, String> = TreeMap<String, String>()
        map["pageIndex"] = pageNum.toString()+""
        map["pageSize"] = pageSize.toString()+""
        mBooksRecModel!!.getCommentsVideo(courseId,map,object :
            Observer<ResponseBean<CommentListNewBean>> {
            // The Disposable is not stored, so nothing in this presenter cancels the request; a
            // late result reaches the view only if canBackToView() returns true.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<CommentListNewBean>) {
                // Results are delivered only while canBackToView() returns true; otherwise the
                // response is dropped without any callback.
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            // Every Throwable maps to the same localized network-error string, so the view never
            // sees the exception itself.
            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
                }
            }

            // Each request delivers a single onNext followed by completion, so there is nothing to
            // do on completion; all handling happens in onNext and onError.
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
        // Keys iterate in sorted order: index, initIndex, opusId, pageIndex, pageSize.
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
                        // On success the view receives msg, not data, because the payload type
                        // here is only a String response.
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
        // The map holds Any so timeNode and catalogImageId stay Int values instead of being turned
        // into strings as in the comment requests.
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
                        // Success forwards msg; the Any payload in data is never passed to the
                        // view.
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
        // Updates identify the catalog by "id", while addCatalog sends "opusId"; the other three
        // keys match between the two.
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

    /**
     * Sends courseId straight to the model with no paging map, and forwards data of type
     * ProductionDetailBean on code 200.
     */
    override fun queryOpusByOpusId(
        courseId: String,
        liveView: IBaseViewT<ProductionDetailBean>
    ) {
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

    /**
     * Numeric arguments go into the map as Int values; tagName is passed unchanged, including an
     * empty value.
     */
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
        // The parameter sotrId is sent under the key "sortId", so renaming either side must keep
        // the wire key as "sortId".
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


    /**
     * Looks up another user's anchor info by userId and forwards data on code 200, otherwise msg.
     */
    override fun queryOtherUser(userId: String, iBaseViewT: IBaseViewT<AnchorUserInfoBean>) {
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

    /**
     * Uses the same RecommendVideoBean result type as queryRecommendVideo but takes only opusId,
     * with no paging.
     */
    override fun querySeriesList(opusId: String, iBaseViewT: IBaseViewT<RecommendVideoBean>) {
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



}
