package com.solvoto.video.present

import com.solvoto.video.bean.SponsorOrderBean
import com.zalbenex.beans.MyCourseListBean
import com.zalbenex.beans.MyOrdersListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GCourseDetailsBean
import com.zalbenex.beans.gaocourbeans.GaoCourseCommentListBean
import com.zalbenex.beans.gaocourbeans.GaoCourseListBean

/**
 * The paid-course contract the video screens call through their ViewModels. Every member suspends and
 * returns the raw ResponseBean for the caller to check.
 */
interface IVideoPresent {
    suspend fun getGaoCourseDetails(): ResponseBean<GCourseDetailsBean>

    suspend fun getGaoCourseList(id: String, pageIndex: Int, pageSize: Int): ResponseBean<GaoCourseListBean>

    suspend fun getGaoCourseCommentList(id: String, pageIndex: Int, pageSize: Int): ResponseBean<GaoCourseCommentListBean>

    suspend fun addComment(id: String, content: String): ResponseBean<Any>

    suspend fun courseBrowse(courseId: String, duration: Int, endTime: String, hourId: String, startTime: String): ResponseBean<Any>

    suspend fun createOrder(id: Int, type: Int): ResponseBean<Any>

    suspend fun getAliPayParams(orderId: String): ResponseBean<Any>

    suspend fun queryForPay(toString: String): ResponseBean<Any>

    suspend fun videoFree(id: Int): Any

    suspend fun getMyCoursesList(pageIndex: Int, pageSize: Int): ResponseBean<MyCourseListBean>

    suspend fun getMyorders(pageIndex: Int, pageSize: Int): ResponseBean<MyOrdersListBean>

    suspend fun getMySponsorOrders(pageIndex: Int, pageSize: Int, initIndex: Int, index: Int): ResponseBean<SponsorOrderBean>

    suspend fun queryIsPayAll(): ResponseBean<Any>

    suspend fun getMedalInfo(userId: String?): ResponseBean<Any>
}
