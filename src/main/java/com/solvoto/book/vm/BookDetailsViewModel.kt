package com.solvoto.book.vm

import androidx.lifecycle.MutableLiveData
import com.solvoto.book.present.BooksRecPresent
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.CommentListNewBean
import com.zalbenex.beans.kotlin.RecordAnchor
import kotlinx.coroutines.launch

/**
 * The book detail page and its content tab (shared through the activity): the details, the anchors teaching
 * the book, subscribing, commenting and the comments, the completion-task check, the right to open a course, and the report
 * state. Each call posts its answer, or ResponseBean(-1, "网络连接错误") when the request fails, to its own
 * LiveData, so observers get a value either way.
 */
class BookDetailsViewModel : BaseViewModel() {

    val bokPresent = BooksRecPresent()

    val r = MutableLiveData<ResponseBean<RecordBokBeanV2>>()
    val anchorListR = MutableLiveData<ResponseBean<List<RecordAnchor>>>()
    val subR = MutableLiveData<ResponseBean<Any>>()
    val commentR = MutableLiveData<ResponseBean<Any>>()
    val optVerifyR = MutableLiveData<ResponseBean<Any>>()
    val verifyR = MutableLiveData<ResponseBean<Any>>()
    val model = MutableLiveData<ResponseBean<Any>>()
    val commentsR = MutableLiveData<ResponseBean<CommentListNewBean>>()

    /**
     * Loads the details, then the anchors who teach the book (the content tab's course list).
     */
    fun getBokDetails(bokId: String) {
        coroutineScope.launch {
            try {
                r.value = bokPresent.getBokDetails(bokId)!!
            } catch (e: Exception) {
                r.value = ResponseBean(-1, "网络连接错误")
            }
            try {
                anchorListR.value = bokPresent.getAnchorList2(bokId)!!
            } catch (e: Exception) {
                anchorListR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    fun subBok(bookId: String) {
        coroutineScope.launch {
            try {
                subR.value = bokPresent.subBok(bookId)!!
            } catch (e: Exception) {
                subR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * type "0" is a comment on a book.
     */
    fun addComment(type: String, targetId: String, content: String) {
        coroutineScope.launch {
            try {
                commentR.value = bokPresent.addComment(type, targetId, content)!!
            } catch (e: Exception) {
                commentR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * Asks whether the book's information may be completed; a 200 answer carries the mission.
     */
    fun optVerify(isbn: String) {
        coroutineScope.launch {
            try {
                optVerifyR.value = bokPresent.optVerify(isbn)!!
            } catch (e: Exception) {
                optVerifyR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * The right to open a course on the book (type "1").
     */
    fun verifyCreateRightV2(type: String) {
        coroutineScope.launch {
            try {
                verifyR.value = bokPresent.verifyCreateRightV2(type)!!
            } catch (e: Exception) {
                verifyR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * The book's report state: the modules already reported, as a number (above 14 reporting is closed).
     */
    fun getModel(bookId: Int) {
        coroutineScope.launch {
            try {
                model.value = bokPresent.getBokReportModel(bookId.toString())!!
            } catch (e: Exception) {
                model.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * A page of the book's comments, newest first.
     */
    fun getComments(bokId: String, pageNum: Int, pageSize: Int) {
        coroutineScope.launch {
            try {
                commentsR.value = bokPresent.getComments(bokId, "0", pageNum, pageSize)!!
            } catch (e: Exception) {
                commentsR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }
}
