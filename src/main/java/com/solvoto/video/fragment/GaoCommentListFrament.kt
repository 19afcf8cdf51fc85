/*
 * Shows a paged list of course comments in a RecyclerView wrapped in a SmartRefreshLayout, while
 * the view model owns the list, the page index and the more-pages flag. dealView binds the adapter
 * to the view model's list and routes the pull-down and load-more gestures to view model calls.
 * initListener observes the view model's response LiveData and merges each result into that shared
 * list according to the refresh layout's current state. The observer relies on the adapter that
 * dealView assigns.
 */
package com.solvoto.video.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GaoCourseCommentListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.solvoto.video.R
import com.solvoto.video.adapter.CourseCommentsAdapter
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.vm.GaoCommentListFragmentVM

class GaoCommentListFrament : BaseNewFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_courselist

    private val rcy by lazy { mContentView!!.findViewById<RecyclerView>(R.id.rcv) }
    private val refreshLayout by lazy { mContentView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private lateinit var adapter: CourseCommentsAdapter
    val viewModel: GaoCommentListFragmentVM by lazy {
        ViewModelProvider(this, VideoVMFactory()).get(GaoCommentListFragmentVM::class.java)
    }

    override fun dealView() {
        // The adapter wraps the view model's own list, so the observer's in-place edits to
        // viewModel.data show up after notifyDataSetChanged.
        adapter = CourseCommentsAdapter(viewModel.data)
        rcy.adapter = adapter
        rcy.layoutManager = LinearLayoutManager(getContext())
        refreshLayout.run {
            setOnLoadMoreListener()
            {
                // When no page is left, the footer is closed at once so the load-more spinner
                // doesn't hang.
                if (viewModel.canLoadMore) viewModel.laodMoreData()
                else {
                    finishLoadMore()
                    toast("没有更多数据")
                }
            }
            setOnRefreshListener()
            {
                viewModel.refresData()
            }
        }
        // The first load is skipped while videoId is still the empty string.
        if ("" != viewModel.videoId) viewModel.refresData()
    }

    override fun initListener() {
        viewModel.R.observe(this, Observer<ResponseBean<GaoCourseCommentListBean>> {
            // On a failed response the list, page index and flag stay as they were; only the
            // spinners are closed.
            if (it.code != 200) {
                toast(it.msg)
                refreshLayout.closeHeaderOrFooter()
                return@Observer
            }
            // State None is a load started without a gesture, such as the first one from dealView.
            // Like a pull-down refresh, it replaces the whole list.
            when (refreshLayout!!.state) {
                RefreshState.None, RefreshState.Refreshing -> {
                    viewModel.pageIndex = 1
                    viewModel.data.clear()
                    viewModel.data.addAll(it.data!!.records)
                    refreshLayout!!.finishRefresh()
                }
                RefreshState.Loading -> {
                    refreshLayout!!.finishLoadMore()
                    viewModel.data.addAll(it.data!!.records)
                }
                else -> {}
            }

            // pageIndex ends up as the next page to request: a refresh answered with current 1 of
            // pages 3 sets canLoadMore to true and pageIndex to 2.
            viewModel.canLoadMore = it.data!!.current < it.data!!.pages
            if (viewModel.canLoadMore) viewModel.pageIndex += 1

            if (viewModel.data.size <= 0) {
                adapter.setEmptyView(emptyView3)
            }
            adapter.notifyDataSetChanged()
        })
    }

    override fun dealData() {
    }

    fun setCourseId(courseId: String) {

    }
}
