/*
 * Shows the user's orders as a paged list inside a SmartRefreshLayout, with the view model holding
 * the list, page index and more-pages flag. dealView binds the adapter, wires the gestures to
 * getMyorders (true for refresh, false for next page) and always starts a first load. initListener
 * observes the response LiveData and either replaces the list or appends to it, depending on the
 * refresh layout's state.
 */
package com.solvoto.video.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.zalbenex.beans.MyOrdersListBean
import com.zalbenex.beans.ResponseBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.solvoto.video.R
import com.solvoto.video.adapter.MyOrdersListAdapter
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.vm.MyOrdersViewModel

class OrderCourseListFrament : BaseNewFragment() {
    override fun getLayoutId(): Int = R.layout.activity_list_my_orders

    private val rcy by lazy { mContentView!!.findViewById<RecyclerView>(R.id.rcy_base) }
    private val refreshLayout by lazy { mContentView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private lateinit var adapter: MyOrdersListAdapter
    val viewModel: MyOrdersViewModel by lazy {
        ViewModelProvider(this, VideoVMFactory()).get(MyOrdersViewModel::class.java)
    }

    override fun dealView() {
        adapter = MyOrdersListAdapter(viewModel.data)
        rcy.adapter = adapter
        rcy.layoutManager = LinearLayoutManager(getContext())
        refreshLayout.run {
            setOnLoadMoreListener()
            {
                if (viewModel.canLoadMore) viewModel.getMyorders(false)
                else {
                    finishLoadMore()
                    toast("没有更多数据")
                }
            }
            setOnRefreshListener()
            {
                viewModel.getMyorders(true)
            }
        }
        // The first load runs with no gesture, so its response arrives while the layout state is
        // None and takes the replace branch.
        viewModel.getMyorders(true)
    }

    override fun initListener() {
        viewModel.R.observe(this, Observer<ResponseBean<MyOrdersListBean>> {
            if (it.code != 200) {
                toast(it.msg)
                refreshLayout.closeHeaderOrFooter()
                return@Observer
            }
            when (refreshLayout!!.state) {
                RefreshState.None, RefreshState.Refreshing -> {
                    viewModel.pageIndex = 1
                    viewModel.data.clear()
                    viewModel.data.addAll(it.data.records)
                    adapter.notifyDataSetChanged()
                    refreshLayout!!.finishRefresh()
                }
                RefreshState.Loading -> {
                    refreshLayout!!.finishLoadMore()
                    // The old size marks where the new rows begin: 10 rows plus 10 new records
                    // gives notifyItemRangeInserted(10, 10), so existing rows are not rebound.
                    val preSize = viewModel.data.size
                    viewModel.data.addAll(it.data.records)
                    adapter.notifyItemRangeInserted(preSize, it.data.records.size)
                }
                else -> {}
            }
            // A full page of 10 or more records is taken to mean more exist. A page of 7 sets
            // canLoadMore to false and leaves pageIndex unchanged.
            viewModel.canLoadMore = it.data.records.size >= 10
            if (viewModel.canLoadMore) viewModel.pageIndex += 1

            // The empty view is set only when no rows remain after the merge. Notification already
            // happened in the branches above.
            if (viewModel.data.size <= 0) {
                adapter.setEmptyView(emptyView3)
            }
        })
    }

    override fun dealData() {
    }

}
