package com.solvoto.book.ui.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.adapter.BokDetailCommentsAdapter
import com.solvoto.book.vm.BookDetailsViewModel

/**
 * 书详情对应的评论页面：the book's comments, newest first, ten a page; pull down reloads, pull up loads the
 * next page. The book page calls refreshData after a comment is sent.
 */
class BokDetailDCommentFragment : BaseNewFragment() {

    private var mBokId: String? = null
    private var mRcvComments: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var mAdapter: BokDetailCommentsAdapter? = null
    private val comments = ArrayList<MultiItemEntity>()
    private var mCurrentPageIndex = 1
    private var canLoadMore = true

    /** Shared with the book page, like the content tab's. */
    private val viewModel by lazy {
        ViewModelProvider(activity as AppCompatActivity, BookRecViewModelFactory()).get(BookDetailsViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_bokdetail_comments

    override fun dealData() {
        mBokId = arguments?.getString("bokId", "")
    }

    override fun dealView() {
        mRcvComments = mContentView!!.findViewById(R.id.rcv_comments)
        refreshLayout = mContentView!!.findViewById(R.id.refreshLayout)
        mRcvComments!!.layoutManager = LinearLayoutManager(context)
        mAdapter = BokDetailCommentsAdapter(comments)
        mRcvComments!!.adapter = mAdapter
        refreshLayout!!.setOnRefreshListener { refreshData(true) }
        refreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) {
                viewModel.getComments(mBokId!!, mCurrentPageIndex, PAGE_SIZE)
            } else {
                refreshLayout!!.finishLoadMore()
                toast("没有更多数据")
            }
        }
        refreshData(false)
    }

    override fun initListener() {
        viewModel.commentsR.observe(this, Observer {
            refreshLayout!!.closeHeaderOrFooter()
            if (it.code != 200 || it.data == null) {
                toast(it.msg)
                return@Observer
            }
            val page = it.data
            if (page.current <= 1) {
                comments.clear()
            }
            comments.addAll(page.records)
            canLoadMore = page.current < page.pages
            mCurrentPageIndex = page.current + 1
            mAdapter!!.notifyDataSetChanged()
            if (comments.isEmpty()) {
                mAdapter!!.setEmptyView(getEmptyView2())
            }
        })
    }

    /**
     * Reloads the first page. The fragment may not be on screen (the book page keeps it out of its pager), so
     * until its view exists this only waits for dealView to load.
     */
    fun refreshData(isPull: Boolean) {
        if (mContentView == null || mBokId == null) {
            return
        }
        viewModel.getComments(mBokId!!, 1, PAGE_SIZE)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
