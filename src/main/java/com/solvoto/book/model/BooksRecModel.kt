/*
 * Wraps the book service API as a thin repository. Each suspend method forwards its argument
 * unchanged to one BookApi call and returns the server's ResponseBean. Four plain methods read and
 * write category and recorded-book lists through the shared CacheManager instance. The API client
 * is built once in the companion, so all instances share it. The network methods must be called
 * from a coroutine, while the cache methods are ordinary non-suspending calls.
 */
package com.solvoto.book.model

import com.priderex.common.Utils.CacheManager
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.OkhttpHelper
import com.zalbenex.beans.ClassifyDto
import com.zalbenex.beans.MyRecBokTestBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.CheckAutorityBean
import com.zalbenex.beans.book.MissionBean
import com.zalbenex.beans.book.MissionListBean
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.zalbenex.beans.kotlin.CommentListNewBean
import com.zalbenex.beans.kotlin.HomeSubRecBokListBean
import com.zalbenex.beans.kotlin.RecordAnchor
import com.solvoto.book.api.BookApi
import com.solvoto.book.bean.ResultIllegalBean
import com.solvoto.book.bean.ResultReportBean

import java.util.TreeMap

import okhttp3.MultipartBody

/**
 * Holds no instance state, so every instance behaves the same and talks to the same companion
 * client.
 */
class BooksRecModel {
    /*
    *     推书请求服务
    * */
    companion object {
        /**
         * Built on first access of the companion, with the "release" argument passed to
         * OkhttpFactory; it is a var, but reassigning it later does not change bookApi.
         */
        var bookRequestService : OkhttpHelper<BookApi> = OkhttpFactory.create("release",BookApi::class.java)
        /**
         * Read once during companion initialization, so bookApi keeps the service taken from the
         * first bookRequestService.
         */
        val bookApi = bookRequestService.mLuxgenApiServiceV2
    }

    /**
     * Parameter maps are TreeMaps, so keys are iterated in sorted order; for example, entries
     * added as page then id iterate as id, page.
     */
    suspend fun bookTest(params:TreeMap<String,String>):ResponseBean<MyRecBokTestBean>{
        return bookApi.bookTest(params)
    }

    suspend fun checkAuthority():ResponseBean<CheckAutorityBean> {
        return bookApi.checkAuthority()
    }

    suspend fun getClassifyList():ResponseBean<ArrayList<ClassifyDto>>{
        return bookApi.getClassifyList()
    }

    /**
     * The multipart part is passed through exactly as the caller built it, and the response
     * payload is typed as Int.
     */
    suspend fun uploadFileV2(part: MultipartBody.Part): ResponseBean<Int> {
        return bookApi.uploadFileV2(part)
    }

    suspend fun bookRecCommit(params: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.bookRecCommit(params)
    }

    suspend fun getBokDetails(params: TreeMap<String, String>): ResponseBean<RecordBokBeanV2> {
        return bookApi.getBokDetails(params)
    }

    suspend fun getBokCategories(): ResponseBean<List<BokCategoryBean>> {
        return bookApi.getBokCategories()
    }

    suspend fun searchBook(params: TreeMap<String, String>): ResponseBean<BokListBeanV2> {
        return bookApi.searchBook(params)
    }

    suspend fun getBokRecSub(treeMap: TreeMap<String, String>): ResponseBean<HomeSubRecBokListBean> {
        return bookApi.getBokRecSub(treeMap)
    }

    suspend fun subBok(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.subBok(treeMap)
    }

    suspend fun addComment(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.addComment(treeMap)
    }

    suspend fun getComments(treeMap: TreeMap<String, String>): ResponseBean<CommentListNewBean> {
        return bookApi.getComments(treeMap)
    }

    /**
     * Unlike its neighbours, this takes a bare book id string rather than a parameter map.
     */
    suspend fun getAnchorList2(bookId: String): ResponseBean<List<RecordAnchor>> {
        return bookApi.getAnchorList2(bookId)
    }

    /**
     * Takes only a type string, and the response payload is typed as Any, so callers get no typed
     * data back.
     */
    suspend fun verifyCreateRightV2(type: String): ResponseBean<Any> {
        return bookApi.verifyCreateRightV2(type)
    }

    suspend fun getMissionsList(treeMap: TreeMap<String, String>): ResponseBean<MissionListBean> {
        return bookApi.getMissionsList(treeMap)
    }

    suspend fun getMissionDetail(treeMap: TreeMap<String, String>): ResponseBean<MissionBean> {
        return bookApi.getMissionDetail(treeMap)
    }

    suspend fun cancleRec(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.cancleRec(treeMap)
    }

    suspend fun optVerify(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.optVerify(treeMap)
    }

    suspend fun commitOpt(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.commitOpt(treeMap)
    }

    suspend fun cancleOpt(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.cancleOpt(treeMap)
    }

    suspend fun getBokReportModel(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.getBokReportModel(treeMap)
    }

    suspend fun submitReport(treeMap: TreeMap<String, String>): ResponseBean<Any> {
        return bookApi.submitReport(treeMap)
    }

    suspend fun getReportList(treeMap: TreeMap<String, String>): ResponseBean<ResultReportBean> {
        return bookApi.getReportList(treeMap)
    }

    suspend fun getIllegalList(treeMap: TreeMap<String, String>): ResponseBean<ResultIllegalBean> {
        return bookApi.getIllegalList(treeMap)
    }


    /**
     * Stores the list through CacheManager.ins without any network call; getBokTypeCache reads it
     * back.
     */
    fun insertBokTypeCache(list: List<BokCategoryBean>) {
        CacheManager.ins.insertBokCategoryCache(list)
    }

    /**
     * type is handed to CacheManager along with the list, and getRecordBokCache takes the same
     * type parameter when reading.
     */
    fun insertRecordBoksCache(list: List<RecordBokBeanV2>, type: Int) {
        CacheManager.ins.insertRecordBoksCache(list,type)
    }

    fun getBokTypeCache(): List<BokCategoryBean> {
        return CacheManager.ins.getBokCategoryBeanCache()
    }

    /**
     * Returns whatever CacheManager yields for type; no network request is made, even when the
     * result is empty.
     */
    fun getRecordBokCache(type: Int): List<RecordBokBeanV2> {
        return CacheManager.ins.getRecordBokCache(type)
    }
}
