/*
 * Turns each presenter call into a TreeMap of request parameters and hands it to one VideoModel,
 * returning that model's result unchanged. Every method is a suspend function, so callers run it
 * from a coroutine. The only state is videoRecModel. Most numeric arguments are sent as strings,
 * while courseBrowse sends Long values, and getGaoCourseDetails and queryIsPayAll send no
 * parameters at all.
 */
package com.solvoto.video.present

import android.text.TextUtils
import com.zalbenex.beans.MyCourseListBean
import com.zalbenex.beans.MyOrdersListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GCourseDetailsBean
import com.zalbenex.beans.gaocourbeans.GaoCourseCommentListBean
import com.zalbenex.beans.gaocourbeans.GaoCourseListBean
import com.solvoto.video.bean.SponsorOrderBean
import com.solvoto.video.model.VideoModel
import java.util.TreeMap

class VideoPresent : IVideoPresent {
    /**
     * Created eagerly for each presenter instance; because it is a var, replacing it sends every
     * later call to another model.
     */
    var videoRecModel = VideoModel()
    override suspend fun getGaoCourseDetails(): ResponseBean<GCourseDetailsBean> {
        // The map stays empty, so the model gets no id or paging keys from here.
        val params = TreeMap<String, String>()
        return videoRecModel.getGaoCourseDetails(params)
    }

    override suspend fun getGaoCourseList(id: String, pageIndex: Int, pageSize: Int): ResponseBean<GaoCourseListBean> {
        // TreeMap keeps keys in sorted order, so the model sees id, pageIndex, pageSize in that
        // order whatever order they are put in.
        val params = TreeMap<String, Any>()
        params.put("id", id)
        params.put("pageIndex", pageIndex.toString())
        params.put("pageSize", pageSize.toString())
        return videoRecModel.getGaoCourseList(params)
    }

    override suspend fun getGaoCourseCommentList(id: String, pageIndex: Int, pageSize: Int): ResponseBean<GaoCourseCommentListBean> {

        val params = TreeMap<String, Any>()
        params["id"] = id
        params["pageIndex"] = pageIndex.toString()
        params.put("pageSize", pageSize.toString())
        return videoRecModel.getGaoCourseCommentList(params)
    }

    override suspend fun addComment(id: String, content: String): ResponseBean<Any> {
        val params = TreeMap<String, Any>()
        params.put("id", id)
        params.put("content", content)
        return videoRecModel.addComment(params)
    }

    override suspend fun courseBrowse(courseId: String, duration: Int, endTime: String, hourId: String, startTime: String): ResponseBean<Any> {
        val params = TreeMap<String, Any>()
        // Unlike the other calls, ids and duration go in as Long; toLong throws
        // NumberFormatException for a non-numeric courseId or hourId such as "12a", before any
        // model call is made.
        params.put("courseId", courseId.toLong())
        params.put("duration", duration.toLong())
        params.put("endTime", endTime)
        params.put("hourId", hourId.toLong())
        params.put("startTime", startTime)
        return videoRecModel.courseBrowse(params)
    }

    override suspend fun createOrder(id: Int, type: Int): ResponseBean<Any> {
        val params = TreeMap<String, Any>()
        params.put("id", id.toString())
        params.put("type", type.toString())
        return videoRecModel.createOrder(params)
    }

    override suspend fun getAliPayParams(orderId: String): ResponseBean<Any> {
        val params = TreeMap<String, Any>()
        params.put("orderId" , orderId)
        return videoRecModel.getAliPayParams(params)
    }

    override suspend fun queryForPay(toString: String): ResponseBean<Any> {
        val params = TreeMap<String, Any>()
        // The argument named toString is the value sent under the key id.
        params.put("id" , toString)
        return videoRecModel.queryForPay(params)
    }

    override suspend fun videoFree(id: Int): Any {
        val params = TreeMap<String, Any>()
        // The Int is sent under hourId as a string, so 42 becomes "42"; the result is typed Any
        // rather than ResponseBean.
        params.put("hourId" , id.toString())
        return videoRecModel.videoFree(params)
    }

    override suspend fun getMyCoursesList(pageIndex: Int, pageSize: Int): ResponseBean<MyCourseListBean> {
        val params = TreeMap<String, Any>()
        params.put("pageIndex" , pageIndex.toString())
        params.put("pageSize" , pageSize.toString())
        return videoRecModel.getMyCoursesList(params)
    }

    override suspend fun getMyorders(pageIndex: Int, pageSize: Int): ResponseBean<MyOrdersListBean> {
        val params = TreeMap<String, Any>()
        params.put("pageIndex" , pageIndex.toString())
        params.put("pageSize" , pageSize.toString())
        return videoRecModel.getMyorders(params)
    }

    override suspend fun getMySponsorOrders(pageIndex: Int, pageSize:Int, initIndex: Int, index: Int): ResponseBean<SponsorOrderBean> {
        val params = TreeMap<String, Any>()
        params.put("pageIndex" , pageIndex.toString())
        params.put("pageSize" , pageSize.toString())
        // initIndex and index are passed through as strings alongside the paging values, with no
        // range checks.
        params.put("initIndex" , initIndex.toString())
        params.put("index" , index.toString())
        return videoRecModel.getMySponsorOrders(params)
    }

    override suspend fun queryIsPayAll(): ResponseBean<Any> {
        return videoRecModel.queryIsPayAll()
    }


    override suspend fun getMedalInfo(userId: String?): ResponseBean<Any> {
        val params = TreeMap<String, String>()
        // TextUtils.isEmpty is true for null as well as for an empty string, so the !! only runs
        // on a non-empty userId; otherwise no userId key is sent.
        if(!TextUtils.isEmpty(userId))  params.put("userId",userId!!)
        return videoRecModel.getMedalInfo(params)
    }


}
