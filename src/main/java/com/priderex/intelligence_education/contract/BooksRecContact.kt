/*
 * Declares the book-recommendation and collection-task contract as nested interfaces. The
 * presenter interface's methods take plain arguments plus a view or callback. The model
 * interface's matching methods take a sorted TreeMap of request parameters plus an RxJava Observer
 * of ResponseBean. Results pass from the model's Observer back through whichever view or callback
 * the presenter method was handed. Presenter methods that take IBaseViewT report typed data, while
 * the callback interfaces receive Any on success and a nullable message on failure.
 */
package com.priderex.intelligence_education.contract

import com.priderex.common.contact.IBaseViewT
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

import java.util.TreeMap

/**
 * Holder class with no members of its own, so every interface is reached as BooksRecContact
 * followed by its name.
 */
class BooksRecContact {
    /**
     * This nested BasePresent is separate from com.priderex.common.baseview.present.BasePresent.
     * Inside this class the short name BasePresent means this one, so IBooksRecPresent spells out
     * the common one in full.
     */
    interface BasePresent {
        fun clearRequest()
    }

    /**
     * Presenter side of the contract. The paging methods take pageIndex and pageSize together with
     * a status, flag or ordering value, and each method reports to the IBaseViewT or callback it
     * is given.
     */
    public interface IBooksRecPresent : com.priderex.common.baseview.present.BasePresent {
        //获取我的推荐
        fun getMyRecommend(status: Int, pageIndex: Int, pageSize: Int, baseView: IBaseViewT<MyRecBokListBean>)

        //删除未通过的荐书
        fun delUnPassRecommend(recommendId: String, booksRecDelUnPassCallBack: IBooksRecDelUnPassCallBack?)

        //获取合集列表
        fun getTaskPoolList(
            category: String,
            flag: Int,
            orderingRule: Int,
            pageIndex: Int,
            pageSize: Int,
            baseView: IBaseViewT<BCTaskListBean>
        )

        //获取荐书排行榜信息
        fun recoRankList(baseView: IBaseViewT<BillBoardBean>)

        //获取推荐内容详情
        fun getMyRecBookDetail(recommendId: String, baseView: IBaseViewT<MyRecBokListBean.RecordsBean>)

        //获取做好推荐前的校验
        fun checkBookSelf(bookId: String, liveView: IBaseViewT<String>)

        //获取任务详情
        fun getBCTaskDetails(id: String, baseView: IBaseViewT<TaskRecord>)

        //接受合集任务
        fun acceptTask(id: String, bCAcceptTaskCallBack: IBCAcceptTaskCallBack)

        //获取我待完成的合集任务
        fun getWaitToComTaskList(baseView: IBaseViewT<List<BCWaitToComBean>>)

        //获取我的合集草稿
        fun getMyBCDraft(id: String, baseView: IBaseViewT<BCMyBCDraftBean>)

        //获取我的审核列表
        fun getMyCheckList(status: Int, pageIndex: Int, pageSize: Int, baseView: IBaseViewT<MyCheckListBean>)

        //获取合集任务排行榜
        fun bcRankList(baseView: IBaseViewT<BCRankBean>)

        //提交我的合集
        fun commitTask(
            catalogContent: String?,
            id: String,
            introContent: String?,
            name: String?,
            publishing: String?,
            publishingTime: String?,
            baseView: IBaseViewT<String>
        )

        //放弃任务
        fun cancleTask(bcId: String, observer: IBCCancelTaskCallBack)

        //荐书
        fun toRecommend(
            catogory: String,
            contents: String,
            coverPath: String,
            isbn: String,
            name: String,
            publishTime: String,
            publisher: String,
            summary: String,
            commitCallBack: IBooksRecCommitCallBack
        )

        //判断该书是否可推荐
        fun bookTest(isbn: String, name: String, callBack: IBooksRecCheckCallBack?)
        /**
         * Overload with no callback argument; the other bookTest delivers its outcome through a
         * nullable IBooksRecCheckCallBack.
         */
        fun bookTest(isbn: String, name: String)
    }

    /**
     * Untyped view: success hands over Any, so receivers must cast, and failure messages may be
     * null.
     */
    public interface IBooksRecView : BasePresent {
        fun onsucess(obj: Any)
        fun onfailed(msg: String?)
    }

    /**
     * Callback for cancleTask. Unlike IBCAcceptTaskCallBack it does not extend the nested
     * BasePresent, so it carries no clearRequest.
     */
    public interface IBCCancelTaskCallBack {
        fun onCancelTaskSucess(obj: Any)
        fun onCancelTaskFailed(msg: String?)
    }

    /**
     * Callback for acceptTask. It extends the nested BasePresent, so implementers must also
     * provide clearRequest.
     */
    public interface IBCAcceptTaskCallBack : BasePresent {
        fun onAcceptTaskSucess(obj: Any)
        fun onAcceptTaskFailed(msg: String?)
    }

    public interface IBooksRecDelUnPassCallBack {
        fun onDelUnpassSucess(obj: Any)
        fun onDelUnpassFailed(msg: String?)
    }

    /**
     * Callback for bookTest with three outcomes: success, a general failure, and a separate
     * failure reported through onCheckLimitFailed.
     */
    public interface IBooksRecCheckCallBack {
        fun onCheckSucess(obj: Any)
        fun onCheckFailed(msg: String?)
        fun onCheckLimitFailed(msg: String?)
    }


    /**
     * Callback for toRecommend. It extends the nested BasePresent, so it also requires
     * clearRequest.
     */
    public interface IBooksRecCommitCallBack : BasePresent {
        fun onCommitSucess(obj: Any)
        fun onCommitFailed(msg: String?)
    }


    /**
     * Model side: each method receives its request parameters as a TreeMap, whose keys iterate in
     * sorted order, and reports through an RxJava Observer of ResponseBean. checkBookSelf is the
     * exception and takes bookId directly instead of a map.
     */
    interface IBooksRecModel : IBaseModel {
        //我的推荐列表
        fun getMyRecommend(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<MyRecBokListBean>>
        )

        //删除未通过的荐书
        fun delUnPassRecommend(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<String>>
        )

        //获取合集列表
        fun getTaskPoolList(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<BCTaskListBean>>
        )

        //获取推荐内容详情
        fun getMyRecBookDetail(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<MyRecBokListBean.RecordsBean>>
        )

        //荐书排行榜
        fun recoRankList(param: TreeMap<String, String>, observer: Observer<ResponseBean<BillBoardBean>>)

        //获取做好推荐前的校验
        fun checkBookSelf(bookId: String, observer: Observer<ResponseBean<String>>)


        //获取合集详情
        fun getBCTaskDetails(param: TreeMap<String, String>, observer: Observer<ResponseBean<TaskRecord>>)

        //接受合集任务
        fun acceptTask(param: TreeMap<String, String>, observer: Observer<ResponseBean<TaskRecord>>)

        //获取待完成合集列表
        fun getWaitToComTaskList(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<List<BCWaitToComBean>>>
        )

        //获取我的合集草稿
        fun getMyBCDraft(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<BCMyBCDraftBean>>
        )

        //获取我的审核列表
        fun getMyCheckList(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<MyCheckListBean>>
        )

        //获取合集任务排行榜
        fun bcRankList(param: TreeMap<String, String>, observer: Observer<ResponseBean<BCRankBean>>)

        //提交合集
        fun commitTask(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<String>>
        )

        //取消任务
        fun cancleTask(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<String>>
        )


        //荐书信息提交审核
        fun toRecommend(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)

        //判断该书是否可推荐
        fun bookTest(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<MyRecBokTestBean>>
        )
    }
}
