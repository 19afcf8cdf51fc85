package com.priderex.intelligence_education.present

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.VideoDetailSeriesListBean
import com.zalbenex.beans.VideoRollbackBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.kotlin.CommentListNewBean
import com.zalbenex.beans.kotlin.FBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.TreeMap

/**
 * Each method builds request parameters, hands an Observer to mBooksRecModel and maps the reply
 * onto the view. Code 200 goes to onsucess; any other code goes to onfailed with the server msg.
 */
class LivePresent : LiveContact.ILivePresent {

    private var mBooksRecModel: LiveContact.ILiveModel? = null



    override fun inviteSchool(collegeId: String, userId: String,liveView: IBaseView) {
        // TreeMap iterates keys in sorted order, so collegeId comes before userId whatever order
        // they are put in.
        var tree: TreeMap<String, String> = TreeMap()
        tree.put("collegeId", collegeId)
        tree.put("userId", userId)

        mBooksRecModel!!.inviteSchool(tree,object : Observer<ResponseBean<String>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                // The view gets no callback while canBackToView() is false. onSubscribe keeps no
                // Disposable, so this check is the only thing standing between a late reply and
                // the view.
                if(!canBackToView())return
               if(listResponseBean.code == 200){
                   // For String replies the view gets msg on success as well as on failure, not
                   // data.
                   liveView.onsucess(listResponseBean.msg)
               }else{
                   liveView.onfailed(listResponseBean.msg)
               }
            }

            // The Throwable is dropped. The view only ever sees the fixed localized network-error
            // string, never the cause.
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
        // Booleans and ints are stored as strings, so pageOrder is the text "false" and pageIndex
        // is like "1".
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
        tree.put("uid", userId)
        mBooksRecModel!!.focus(tree,object : Observer<ResponseBean<FBean>>{
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<FBean>) {
                if(!canBackToView())return
                if(listResponseBean.code == 200){
                    // Success here passes data.message, not the top-level msg that inviteSchool,
                    // collectVideo and subBok pass.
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

    /**
     * videoId goes to the model as a plain argument, with no parameter map.
     */
    override fun collectVideo(videoId:String,liveView: IBaseView) {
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
    /**
     * This is the same flow as getVideoDetails, with type passed straight to the model alongside
     * id.
     */
    override fun getVideoDetailsV125(id: String, type: String,liveView: IBaseView) {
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


    /**
     * The view here is typed IBaseViewT<VideoDetailSeriesListBean>, so onsucess receives the
     * series bean as that type.
     */
    override fun getRelationVideos(seriesId: String,liveView: IBaseViewT<VideoDetailSeriesListBean>) {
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

    /**
     * type picks the id key: 0 sends bookId, 1 and 3 both send courseId, 2 sends userId. Any other
     * value adds no id key, so only the paging fields are put.
     */
    override fun getComments(bookId: String, type: Int, pageNum: Int, pageSize: Int,liveView: IBaseView) {
        var params: TreeMap<String, String> = TreeMap()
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
        // Paging fields match getMySubscribed: index and size as decimal strings, pageOrder
        // "false", sorted by create_time. They are put after the id key, but the TreeMap orders
        // them by key anyway.
        params.put("pageIndex", pageNum.toString())
        params.put("pageSize", pageSize.toString())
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
}
