package com.solvoto.book.present

import com.alibaba.android.arouter.facade.template.IProvider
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
import java.io.File

/**
 * The book service: recommending books (the rights check, the book test, categories, uploads, commit and
 * cancel), the book pages (categories, search, details, subscriptions, comments, the anchors teaching a
 * book) and book missions. It is an ARouter provider (/bookservice/booksRecPresent), so the main app gets it
 * with ARouter.navigation(IBooksRecPresent::class.java). Every request suspends and returns the raw
 * ResponseBean for the caller to check.
 */
interface IBooksRecPresent : IProvider {
    //判断荐书权限
    suspend fun checkAuthority(): ResponseBean<CheckAutorityBean>

    //判断该书是否可推荐
    suspend fun bookTest(isbn: String, name: String): ResponseBean<MyRecBokTestBean>

    suspend fun getClassifyList(): ResponseBean<ArrayList<ClassifyDto>>

    suspend fun uploadFileV2(file: File): ResponseBean<Int>

    suspend fun bookRecCommit(bookName: String?, isbn: String?, author: String?, classify: String?, content: String?, cover: String?, directory: String?, predictAic: String?, publishTime: String?, publisher: String?, status: String?, titlePage: String?): ResponseBean<Any>

    suspend fun getBokDetails(bokId: String): ResponseBean<RecordBokBeanV2>

    suspend fun getBokCategories(): ResponseBean<List<BokCategoryBean>>

    suspend fun searchBook(classifyId: String, pageIndex: Int, pageSize: Int, perfectStatus: Int): ResponseBean<BokListBeanV2>

    suspend fun getBokRecSub(size: Int): ResponseBean<HomeSubRecBokListBean>

    suspend fun subBok(bookId: String): ResponseBean<Any>

    suspend fun getBokReportModel(bookId: String): ResponseBean<Any>

    suspend fun addComment(type: String, targetId: String, content: String): ResponseBean<Any>

    suspend fun getComments(bokId: String, flag: String, pageNum: Int, pageSize: Int): ResponseBean<CommentListNewBean>

    suspend fun getAnchorList2(bokId: String): ResponseBean<List<RecordAnchor>>

    suspend fun verifyCreateRightV2(type: String): ResponseBean<Any>

    suspend fun getMissionsList(pageIndex: Int, pageSize: Int, type: Int): ResponseBean<MissionListBean>

    suspend fun getMissionDetail(isbn: String): ResponseBean<MissionBean>

    suspend fun cancleRec(isbn: String): ResponseBean<Any>

    suspend fun optVerify(isbn: String): ResponseBean<Any>

    suspend fun commitOpt(author: String?, content: String?, cover: String?, directory: String?, predictAic: String?, publishTime: String?, publisher: String?, status: String?, titlePage: String?, isbn: String?): ResponseBean<Any>

    suspend fun cancleOpt(isbn: String?): ResponseBean<Any>
}
