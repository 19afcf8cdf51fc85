/*
 * Shows the user's score history as a paged list with pull-to-refresh and load-more. initView
 * builds the adapter over the view model's data list, wires the refresh and load-more gestures,
 * and starts the first load. The observer in initData receives each response and reads the refresh
 * layout's current state to decide whether to replace the list or append to it. After every
 * successful response it updates the view model's canLoadMore and pageIndex, which the next
 * load-more gesture depends on.
 */
package com.solvoto.user.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.MyScoreListBean
import com.zalbenex.beans.MyScoreListItemBean
import com.zalbenex.beans.ResponseBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solvoto.user.R
import com.solvoto.user.adapter.MyScoreListAdapter
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.utils.SpaceItemVirticalAllDecoration
import com.solvoto.user.vm.MyScoreListViewModel
import kotlinx.android.synthetic.main.layout_myscorelist.*

class MyScoreListActivity : BaseActivity(), MyScoreListAdapter.OnMoreClickListener {
    private lateinit var mAdapter: MyScoreListAdapter
    val viewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(MyScoreListViewModel::class.java)
    }

    override fun initView() {
        // The adapter is built over viewModel.data, and the rows change only through the edits to
        // that list and the notify calls in the observer below.
        mAdapter = MyScoreListAdapter(viewModel.data)
        rcy_base.adapter = mAdapter
        mAdapter.setOnMoreClickListener(this)
        rcy_base.layoutManager = LinearLayoutManager(this)

        // Converts 14dp to pixels for the vertical spacing between rows.
        rcy_base.addItemDecoration(
            SpaceItemVirticalAllDecoration(
                UIUtils.dip2px(
                    this, 14.0
                )
            )
        )
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Passes true, as the initial load does, and the observer replaces the list
                // because the layout is in the Refreshing state.
                viewModel.getMyScoreList(true)

            }

        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // canLoadMore comes from the last response, so when it is false no request is sent
                // and the footer is closed at once rather than left spinning.
                if (viewModel.canLoadMore) {
                    viewModel.getMyScoreList(false)
                } else {
                    toast("没有更多数据")
                    refreshLayout.finishLoadMore()
                }

            }

        })
        // At this point no gesture is running, and the observer's None branch handles this
        // response the same way as a refresh.
        viewModel.getMyScoreList(true)
    }

    override fun initData() {
        viewModel.r.observe(this, object : Observer<ResponseBean<MyScoreListBean>> {
            override fun onChanged(bean: ResponseBean<MyScoreListBean>) {
                // On a failed response the message is shown and any open header or footer is
                // closed, while the list, pageIndex and canLoadMore stay unchanged.
                if (bean.code != 200) {
                    toast(bean.msg)
                    refreshLayout.closeHeaderOrFooter()
                    return
                }
                tv_score_count.text = "${bean.data.score}"
                // The layout state tells which gesture this response answers; any state other than
                // Refreshing, None or Loading leaves the list untouched.
                when (refreshLayout.state) {
                    RefreshState.Refreshing, RefreshState.None -> {
                        viewModel.pageIndex = 1
                        viewModel.data.clear()
                        viewModel.data.addAll(bean.data.log)

                        with(mAdapter) {
                            notifyDataSetChanged()
                            refreshLayout.finishRefresh()
                        }


                    }
                    RefreshState.Loading -> {
                        with(mAdapter) {
                            refreshLayout.finishLoadMore()
                            // The old size is taken before addAll so the inserted range starts at
                            // the previous end; for example, 10 rows plus 7 new ones gives
                            // notifyItemRangeInserted(10, 7).
                            val beforeSize=viewModel.data.size
                            viewModel.data.addAll(bean.data.log)
                            notifyItemRangeInserted(beforeSize,bean.data.log.size)
                        }
                    }

                    else -> {}
                }
                // A page of 10 or more items counts as full: 10 items set canLoadMore true and
                // move pageIndex from 1 to 2, while 7 items leave pageIndex as it was.
                viewModel.canLoadMore = bean.data.log.size >= 10
                if (viewModel.canLoadMore) {
                    viewModel.pageIndex++
                }
                // The empty view is set only when the list ends up with no rows.
                if (viewModel.data.size <= 0) {
                    mAdapter .setEmptyView(emptyView2)
                }

            }

        })

    }

    override fun onMoreClick(position: Int) {
        // The cast throws if the element at this position is not a MyScoreListItemBean; only the
        // toggled row is redrawn.
        val bean = viewModel.data[position] as (MyScoreListItemBean)
        bean.moreOpen = !bean.moreOpen
        mAdapter.notifyItemChanged(position)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_myscorelist
    }

    override fun getTitleStr( ): String {
        return "记分历史记录"
    }

    override fun hasTitle( ): Boolean {
        return true
    }
}
