/*
 * Shows a paged comment list for a course or live room in a RecyclerView inside a pull-to-refresh
 * layout. Arguments supply the flag and course id and create the presenter, and view setup binds
 * the adapter to the shared listBase and attaches the refresh and load-more handlers. refreshData
 * resets the cursors and replaces the list with the first page, while loadMore appends the next
 * page using the page number and cursor values kept from the previous response. Both callbacks
 * update initIndex, index, mCurrentPageIndex and canLoadMore, and both force mCourseId non-null,
 * so a course id must be set before either request runs.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.app.Dialog
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.CommentRecordNewBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.book.ui.adapter.BokDetailCommentsAdapter

/**
 * @ 直播间评论
 */
class VideoCommentFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    /**
     * 已加载的最后一条评论的id，用于分页请求
     */
    private var index: Int = 0
    /**
     * Copied from each response's initIndex and sent back with the next request; reset to 0 on
     * every refresh.
     */
    private var initIndex: Int = 0
    private var mRcvComments: RecyclerView? = null
    /**
     * A nonzero value makes dealView load the first page at once, with the loading dialog.
     */
    private var commentFlag: Int = 0
    private var mBokDetailCourceAdapter: BokDetailCommentsAdapter? = null
    /**
     * 是否可以加载更多
     */
    private var canLoadMore: Boolean = true
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * 当前页码
     */
    private var mCurrentPageIndex = 1

    /**
     *  课程id
     */
    private var mCourseId: String? = null


    /**
     * Without arguments commentFlag stays 0 and mCourseId stays null, so nothing is loaded until
     * setCourseId is called.
     */
    override fun dealData() {
        if (arguments != null) {
            commentFlag = requireArguments().getInt("commentFlag", 0)
            mCourseId = requireArguments().getString("courseId")
        }
        basePresent = LivePresent(activity as Activity)
    }

    override fun dealView() {
        mRcvComments = mContentView!!.findViewById(R.id.rcv_comments)
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        mRcvComments!!.layoutManager = LinearLayoutManager(context)
        mBokDetailCourceAdapter = BokDetailCommentsAdapter(listBase)
        mRcvComments!!.adapter = mBokDetailCourceAdapter
        // A pull calls refreshData(true), which skips the loading dialog because the layout shows
        // its own header.
        refreshLayout!!.setOnRefreshListener { refreshData(true) }
        /**
         * 上拉加载
         */
        refreshLayout!!.setOnLoadMoreListener {
            // canLoadMore turns false once a page brings fewer than 10 records; the footer is then
            // closed at once.
            if (canLoadMore) {
                loadMore()
            } else {
                refreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShort("没有更多数据")
            }
        }
        if (commentFlag != 0) {
            refreshData(false)
        }
    }

    /**
     * Redraws the list each time the fragment becomes visible, but only once dealView has created
     * the adapter.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mBokDetailCourceAdapter != null && isVisibleToUser) {
            mBokDetailCourceAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 上拉加载更多
     */
    fun loadMore() {
        // Page size is fixed at 10; the page number and both cursors come from the last successful
        // response.
        basePresent!!.getCommentsVideoV1(mCourseId!!, mCurrentPageIndex, 10, initIndex, index, object : IBaseView {
            override fun onsucess(obj: Any) {
                val bean = obj as CommentRecordNewBean
                if (bean.records != null) {
                    val historicResearchData = bean.records
                    initIndex = bean.initIndex
                    Log.d("consumer", "onsucess: start")
                    if (historicResearchData.isNotEmpty()) {
                        // index becomes the id of the last record, so the next request continues
                        // after it; an empty page leaves it unchanged.
                        index = bean.records[bean.records.size - 1].id
                    }
                    Log.d("consumer", "onsucess: end")

                    listBase.addAll(bean.records)
                    // For example, a full page of 10 keeps loading on and moves page 2 to 3, while
                    // a page of 7 turns it off and leaves the page number as it is.
                    canLoadMore = bean.records.size >= 10
                    if (canLoadMore) {
                        mCurrentPageIndex++
                    }
                    mBokDetailCourceAdapter!!.notifyDataSetChanged()
                    // The empty view is set only when the whole list, not just this page, is
                    // empty.
                    if (listBase.size <= 0) {
                        mBokDetailCourceAdapter!!.setEmptyView(emptyView2)
                    }
                }
                // Called even when records is null, so the load-more footer always stops.
                refreshLayout!!.finishLoadMore()
            }

            override fun onfailed(msg: String) {
                refreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun clearRequest() {
            }

        })
    }


    /**
     * 下拉刷新
     */

    fun refreshData(isPull: Boolean) {
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot as Dialog?)
        }
        // Cursors are zeroed so the request starts from the newest comments instead of continuing
        // after the old list.
        initIndex=0
        index=0
        basePresent!!.getCommentsVideoV1(mCourseId!!, 1, 10, initIndex, index, object : IBaseView {
            override fun onsucess(obj: Any) {
                (mCommonLoadingDialogRoot as Dialog?)?.dismiss()
                val bean = obj as CommentRecordNewBean
                if (bean.records != null) {
                    val historicResearchData = bean.records
                    // Setting 1 and then incrementing after a full page means the next loadMore
                    // asks for page 2.
                    mCurrentPageIndex = 1
                    initIndex = bean.initIndex
                    if (historicResearchData.isNotEmpty()) {
                        index = bean.records[bean.records.size - 1].id
                    }

                    // The old list is cleared only after a successful response, so a failed
                    // refresh keeps the comments already shown.
                    listBase.removeAll(listBase)
                    listBase.addAll(bean.records)
                    canLoadMore = bean.records.size >= 10
                    if (canLoadMore) {
                        mCurrentPageIndex++
                    }
                    mBokDetailCourceAdapter!!.notifyDataSetChanged()
                    if (listBase.size <= 0) {
                        mBokDetailCourceAdapter!!.setEmptyView(emptyView2)
                    }
                }
                refreshLayout!!.finishRefresh()
            }

            override fun onfailed(msg: String) {
                (mCommonLoadingDialogRoot as Dialog?)?.dismiss()
                refreshLayout!!.finishRefresh()
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun clearRequest() {
            }

        })
    }
    /**
     * Swaps the course and reloads at once without the loading dialog.
     */
    fun setCourseId(courseId: String) {
        mCourseId = courseId
        refreshData(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bokdetaildcomment
    }
    /**
     * Only stores the new id; the list keeps its old comments until the next refresh or load-more
     * uses it.
     */
    fun upDateLiveRoomId(liveRoomId:String){
        mCourseId=liveRoomId
    }
}
