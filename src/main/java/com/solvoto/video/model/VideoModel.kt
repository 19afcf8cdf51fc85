package com.solvoto.video.model

import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.OkhttpHelper
import com.solvoto.video.api.VideoApi
import com.solvoto.video.bean.SponsorOrderBean
import com.zalbenex.beans.MyCourseListBean
import com.zalbenex.beans.MyOrdersListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GCourseDetailsBean
import com.zalbenex.beans.gaocourbeans.GaoCourseCommentListBean
import com.zalbenex.beans.gaocourbeans.GaoCourseListBean
import java.util.TreeMap

/**
 * Thin wrapper: each suspend call forwards to videoApi and returns its ResponseBean unchanged, with no
 * catching. Values the presenter puts in as Any go out as their text where the service takes strings.
 */
class VideoModel {
    companion object {
        /**
         * Shared by every VideoModel instance and built once, when the companion is first touched.
         */
        var videoRequestService: OkhttpHelper<VideoApi> = OkhttpFactory.create("release", VideoApi::class.java)
        val videoApi: VideoApi = videoRequestService.mLuxgenApiServiceV2

        /**
         * The lesson selected in the course list; 10000 means none.
         */
        var currentSelectedIndex = 10000

        /**
         * Order of the course list: 1 descending, 0 ascending.
         */
        var showType = 1
    }

    private fun texts(params: TreeMap<String, Any>): TreeMap<String, String> {
        val out = TreeMap<String, String>()
        params.forEach { (k, v) -> out[k] = v.toString() }
        return out
    }

    suspend fun getGaoCourseDetails(params: TreeMap<String, String>): ResponseBean<GCourseDetailsBean> {
        return videoApi.getGaoCourseDetails(params)
    }

    suspend fun getGaoCourseList(params: TreeMap<String, Any>): ResponseBean<GaoCourseListBean> {
        return videoApi.getGaoCourseList(texts(params))
    }

    suspend fun getGaoCourseCommentList(params: TreeMap<String, Any>): ResponseBean<GaoCourseCommentListBean> {
        return videoApi.getGaoCourseCommentList(texts(params))
    }

    suspend fun addComment(params: TreeMap<String, Any>): ResponseBean<Any> {
        return videoApi.addComment(texts(params))
    }

    suspend fun courseBrowse(params: TreeMap<String, Any>): ResponseBean<Any> {
        return videoApi.courseBrowse(params)
    }

    suspend fun createOrder(params: TreeMap<String, Any>): ResponseBean<Any> {
        return videoApi.createOrder(texts(params))
    }

    suspend fun getAliPayParams(params: TreeMap<String, Any>): ResponseBean<Any> {
        return videoApi.getAliPayParams(texts(params))
    }

    suspend fun queryForPay(params: TreeMap<String, Any>): ResponseBean<Any> {
        return videoApi.queryForPay(texts(params))
    }

    suspend fun videoFree(params: TreeMap<String, Any>): ResponseBean<Any> {
        return videoApi.videoFree(texts(params))
    }

    suspend fun getMyCoursesList(params: TreeMap<String, Any>): ResponseBean<MyCourseListBean> {
        return videoApi.getMyCoursesList(texts(params))
    }

    suspend fun getMyorders(params: TreeMap<String, Any>): ResponseBean<MyOrdersListBean> {
        return videoApi.getMyorders(texts(params))
    }

    suspend fun getMySponsorOrders(params: TreeMap<String, Any>): ResponseBean<SponsorOrderBean> {
        return videoApi.getMySponsorOrders(texts(params))
    }

    suspend fun queryIsPayAll(): ResponseBean<Any> {
        return videoApi.queryIsPayAll()
    }

    suspend fun getMedalInfo(params: TreeMap<String, String>): ResponseBean<Any> {
        return videoApi.getMedalInfo(params)
    }
}
