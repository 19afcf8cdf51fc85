/*
 * Turns caller arguments into sorted string parameter maps and hands them to BooksRecModel,
 * returning the model's ResponseBean unchanged. Most methods simply forward one request.
 * getBokCategories, searchBook and getBokRecSub also write the returned data into the model's
 * local cache. For book lists, each record is tagged with a persistentType so that
 * getRecordBokCache(type) can read the list back later. The only state is the single model
 * instance, and init does nothing, so the calls need no set order; the network methods are suspend
 * functions and must run inside a coroutine.
 */
package com.solvoto.book.present

import android.content.Context
import android.text.TextUtils
import android.util.Log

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
import com.solvoto.book.bean.ResultIllegalBean
import com.solvoto.book.bean.ResultReportBean
import com.solvoto.book.model.BooksRecModel

import java.io.File
import java.util.ArrayList
import java.util.TreeMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 描述：书本推荐数据处理者
 */
class BooksRecPresent : IBooksRecPresent {

    /**
     * Every network call and cache read goes through this one instance; because it is a public
     * var, assigning a new model redirects all later calls.
     */
    var mBooksRecModel: BooksRecModel = BooksRecModel()

    /**
     * The body is empty, so nothing has to be called before the other methods.
     */
    override fun init(context: Context) {
    }


    companion object {
        private const val TAG = "BooksRecPresent"
    }

    override suspend fun bookTest(isbn: String, name: String): ResponseBean<MyRecBokTestBean> {
        // A TreeMap iterates its keys in ascending order, so the parameters always come out as
        // bookName then isbn, whatever order they were put in.
        val paramsMap = TreeMap<String, String>()
        paramsMap["isbn"] = isbn
        paramsMap["bookName"] = name
        return mBooksRecModel.bookTest(paramsMap)
    }

    override suspend fun checkAuthority(): ResponseBean<CheckAutorityBean> {
        return mBooksRecModel.checkAuthority()
    }

    override suspend fun getClassifyList(): ResponseBean<ArrayList<ClassifyDto>> {
        return mBooksRecModel.getClassifyList()
    }

    override suspend fun uploadFileV2(file: File): ResponseBean<Int> {
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // toMediaTypeOrNull yields null instead of throwing if the string cannot be parsed;
        // OkHttp's File-based body reads the file only when the request is written, not at this
        // point.
        val requestFile: RequestBody = RequestBody.create("file/octet-stream".toMediaTypeOrNull(), file)
        builder.addFormDataPart("file", file.name, requestFile)
        // Only this standalone part goes to the model: a form-data field named "file" whose
        // filename is the file's own name.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return mBooksRecModel.uploadFileV2(body)
    }

    /**
     * Each optional field is added only when TextUtils.isEmpty is false, meaning non-null and at
     * least one character long. Null and "" are both left out of the request, while a value of
     * only spaces is still sent. The !! after each check cannot throw, because isEmpty is true for
     * null.
     */
    override suspend fun bookRecCommit(bookName: String?, isbn: String?, author: String?, classify: String?, content: String?, cover: String?, directory: String?, predictAic: String?,publishTime:String?, publisher: String?, status: String?,titlePage:String?): ResponseBean<Any> {
       val paramsMap = TreeMap<String, String>()
       if (!TextUtils.isEmpty(isbn)) {
           paramsMap["isbn"] = isbn!!
       }

       if (!TextUtils.isEmpty(bookName)) {
           paramsMap["bookName"] = bookName!!
       }

        if (!TextUtils.isEmpty(author)) {
            paramsMap["author"] = author!!
        }

        if (!TextUtils.isEmpty(classify)) {
            paramsMap["classify"] = classify!!
        }

        if (!TextUtils.isEmpty(content)) {
            paramsMap["content"] = content!!
        }

        if (!TextUtils.isEmpty(cover)) {
            paramsMap["cover"] = cover!!
        }

        if (!TextUtils.isEmpty(directory)) {
            paramsMap["directory"] = directory!!
        }

        if (!TextUtils.isEmpty(predictAic)) {
            paramsMap["predictAic"] = predictAic!!
        }

        if (!TextUtils.isEmpty(publishTime)) {
            paramsMap["publishTime"] = publishTime!!
        }
        if (!TextUtils.isEmpty(publisher)) {
            paramsMap["publisher"] = publisher!!
        }
        if (!TextUtils.isEmpty(status)) {
            paramsMap["status"] = status!!
        }
        if (!TextUtils.isEmpty(titlePage)) {
            paramsMap["titlePage"] = titlePage!!
        }
        // Logs the whole parameter map at debug level, including the free-text content field.
        Log.d(TAG, "bookRecCommit: $paramsMap")
       return mBooksRecModel.bookRecCommit(paramsMap)
    }

    override suspend fun getBokDetails(bokId: String):ResponseBean<RecordBokBeanV2>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["bookId"] = bokId
        return mBooksRecModel.getBokDetails(paramsMap)
    }

    /**
     * 举报内容列表
     */
    suspend fun getReportList(pageIndex:Int,pageSize:Int):ResponseBean<ResultReportBean>{
        val paramsMap = TreeMap<String, String>()
        // Page values are converted with toString and no range check, so 0 or negative numbers are
        // sent as they are.
        paramsMap["pageIndex"] = pageIndex.toString()
        paramsMap["pageSize"] = pageSize.toString()
        return mBooksRecModel.getReportList(paramsMap)
    }

    /**
     * 不良内容列表
     */
    suspend fun getIllegalList(pageIndex:Int,pageSize:Int):ResponseBean<ResultIllegalBean>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["pageIndex"] = pageIndex.toString()
        paramsMap["pageSize"] = pageSize.toString()
        return mBooksRecModel.getIllegalList(paramsMap)
    }

    override suspend fun getBokCategories(): ResponseBean<List<BokCategoryBean>> {
         // Calls the model and then refreshes the category cache from the result before returning
         // it.
         var bean =  mBooksRecModel.getBokCategories()
        bean?.run {
            data?.run {
                // The cache is written only for a non-empty list, so a null or empty response
                // leaves the earlier cached categories in place for getBokTypeCache.
                if (!isEmpty()) {
                    mBooksRecModel.insertBokTypeCache(data!!)
                }
            }

        }
        return bean
    }


    override suspend fun searchBook(classifyId:String,pageIndex:Int,pageSize:Int,perfectStatus:Int):ResponseBean<BokListBeanV2>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["category"] = classifyId
        // This endpoint takes the page as "pageNum", while the report, illegal and mission lists
        // send "pageIndex".
        paramsMap["pageNum"] = pageIndex.toString()
        paramsMap["pageSize"] = pageSize.toString()
        paramsMap["perfectStatus"] = perfectStatus.toString()
        val bean = mBooksRecModel.searchBook(paramsMap)
        // Caching happens only for the first page and only when classifyId is empty. For example,
        // pageIndex=2 with an empty id caches nothing, and pageIndex=1 with id "5" caches nothing
        // either.
        if(pageIndex == 1){ //第一页的缓存
            try {
                if (classifyId == "") {//有分类id 加载更多的是新分类不要加入缓存
                    for (v in bean!!.data!!.records) {
                        // The records are tagged with 2 before insertion so the stored rows match
                        // the type passed below and can be read back with getRecordBokCache(2).
                        v.persistentType = 2
                    }
                    mBooksRecModel.insertRecordBoksCache(bean.data!!.records, 2)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bean
    }

    override suspend fun getBokRecSub(size:Int):ResponseBean<HomeSubRecBokListBean>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["size"] = size.toString()
        val bean = mBooksRecModel.getBokRecSub(paramsMap)
        try {
            // Inside run, this.size is the list's length, not the size parameter of the method.
            bean.data!!.latest?.run {
                var i = 0
                while (i < this.size) {
                    // "latest" records are tagged 0 and "hotspot" records 1, matching the type
                    // argument of each insert, so each list is read back with its own key.
                    bean.data!!.latest[i].persistentType = 0
                    i++
                }
                // The inserts run in order inside one try. A null data throws before either
                // insert, and a failure while caching latest also skips hotspot.
                mBooksRecModel.insertRecordBoksCache(bean.data!!.latest, 0)
            }
            bean.data!!.hotspot?.run {
                var i = 0
                while (i < this.size) {
                    bean.data!!.hotspot[i].persistentType = 1
                    i++
                }
                mBooksRecModel.insertRecordBoksCache(bean.data!!.hotspot, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bean
    }

    override suspend fun subBok(bookId: String): ResponseBean<Any> {
        val paramsMap = TreeMap<String, String>()
        paramsMap["bookId"] = bookId
        return mBooksRecModel.subBok(paramsMap)
    }

    override suspend fun getBokReportModel(bookId: String): ResponseBean<Any> {
        val paramsMap = TreeMap<String, String>()
        paramsMap["bookId"] = bookId
        return mBooksRecModel.getBokReportModel(paramsMap)
    }

    override suspend fun addComment(type: String,targetId:String,content:String): ResponseBean<Any> {
        val paramsMap = TreeMap<String, String>()
        paramsMap["type"] = type
        paramsMap["targetId"] = targetId
        paramsMap["content"] = content
        return mBooksRecModel.addComment(paramsMap)
    }

    /**
     * 内容举报
     */
    suspend fun submitReport(bookId: String, content: String, model: String, userId: String) :ResponseBean<Any> {
        val paramsMap = TreeMap<String, String>()
        paramsMap["bookId"] = bookId
        paramsMap["content"] = content
        paramsMap["model"] = model
        paramsMap["userId"] = userId
        return mBooksRecModel.submitReport(paramsMap)
    }

    override suspend fun getComments(bokId: String,flag:String,pageNum:Int,pageSize:Int):ResponseBean<CommentListNewBean>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["bookId"] = bokId
        // The pageNum argument is sent under the key "pageIndex", and results are ordered by
        // create_time with pageOrder "false".
        paramsMap["pageIndex"] = pageNum.toString()
        paramsMap["pageSize"] = pageSize.toString()
        paramsMap["pageOrder"] = "false" //true 升序 false 降序
        paramsMap["pageSort"] = "create_time"
        return mBooksRecModel.getComments(paramsMap)
    }

    override suspend fun getAnchorList2(bokId: String):ResponseBean<List<RecordAnchor>> {
        return mBooksRecModel.getAnchorList2(bokId)
    }

    override suspend fun verifyCreateRightV2(type: String):ResponseBean<Any>{
        return mBooksRecModel.verifyCreateRightV2(type)
    }

    override suspend fun getMissionsList(pageIndex:Int,pageSize:Int,type:Int):ResponseBean<MissionListBean>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["pageIndex"] = pageIndex.toString()
        paramsMap["pageSize"] = pageSize.toString()
        paramsMap["type"] = type.toString()
        // status is always sent as "2"; callers can only choose type and paging.
        paramsMap["status"] = "2"
        paramsMap["pageOrder"] = "false" //true 升序 false 降序
        paramsMap["pageSort"] = "create_time"
        return mBooksRecModel.getMissionsList(paramsMap)
    }

    override suspend fun getMissionDetail(isbn: String):ResponseBean<MissionBean>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["isbn"] = isbn
        return mBooksRecModel.getMissionDetail(paramsMap)
    }

    override suspend fun cancleRec(isbn: String):ResponseBean<Any>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["isbn"] = isbn
        return mBooksRecModel.cancleRec(paramsMap)
    }

    override suspend fun optVerify(isbn: String):ResponseBean<Any>{
        val paramsMap = TreeMap<String, String>()
        paramsMap["isbn"] = isbn
        return mBooksRecModel.optVerify(paramsMap)
    }

    /**
     * Uses the same null-or-empty filtering as bookRecCommit. There are no bookName or classify
     * fields, and the parameter order here does not matter because the TreeMap sorts the keys.
     */
    override suspend fun commitOpt( author: String?, content: String?, cover: String?, directory: String?, predictAic: String?, publishTime:String?, publisher: String?, status: String?,  titlePage:String?,  isbn: String?):ResponseBean< Any> {
        val paramsMap = TreeMap<String, String>()
        if (!TextUtils.isEmpty(author)) {
            paramsMap["author"] = author!!
        }

        if (!TextUtils.isEmpty(content)) {
            paramsMap["content"] = content!!
        }

        if (!TextUtils.isEmpty(cover)) {
            paramsMap["cover"] = cover!!
        }

        if (!TextUtils.isEmpty(directory)) {
            paramsMap["directory"] = directory!!
        }

        if (!TextUtils.isEmpty(predictAic)) {
            paramsMap["predictAic"] = predictAic!!
        }

        if (!TextUtils.isEmpty(publishTime)) {
            paramsMap["publishTime"] = publishTime!!
        }
        if (!TextUtils.isEmpty(publisher)) {
            paramsMap["publisher"] = publisher!!
        }
        if (!TextUtils.isEmpty(status)) {
            paramsMap["status"] = status!!
        }
        if (!TextUtils.isEmpty(isbn)) {
            paramsMap["isbn"] = isbn!!
        }

        if (!TextUtils.isEmpty(titlePage)) {
            paramsMap["titlePage"] = titlePage!!
        }
        Log.d(TAG, "bookRecCommit: $paramsMap")
        return mBooksRecModel.commitOpt(paramsMap)
    }

    override suspend fun cancleOpt(isbn: String?):ResponseBean<Any>{
        val paramsMap = TreeMap<String, String>()
        // A null isbn throws NullPointerException at !! before any request is made.
        paramsMap["isbn"] = isbn!!
        return mBooksRecModel.cancleOpt(paramsMap)
    }

    /**
     * A plain synchronous read of whatever getBokCategories last stored; it is empty until a
     * non-empty category response has been cached.
     */
    fun getBokTypeCache():List<BokCategoryBean>{
        return mBooksRecModel.getBokTypeCache()
    }

    /**
     * type selects the rows by persistentType: 0 for latest and 1 for hotspot from getBokRecSub,
     * and 2 for the unfiltered first page of searchBook.
     */
    fun getRecordBokCache(type:Int):List<RecordBokBeanV2>{
        return mBooksRecModel.getRecordBokCache(type)
    }
}
