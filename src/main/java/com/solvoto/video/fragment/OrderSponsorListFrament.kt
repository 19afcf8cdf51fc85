package com.solvoto.video.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.solvoto.video.R
import com.solvoto.video.adapter.MySponsorOrdersListAdapter
import com.solvoto.video.bean.SponsorOrderBean
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.vm.MyOrdersViewModel
import com.zalbenex.beans.ResponseBean

// 我的订单：赞助订单列表
class OrderSponsorListFrament : BaseNewFragment() {
    override fun getLayoutId(): Int = R.layout.activity_list_my_orders

    private val rcy by lazy { mContentView!!.findViewById<RecyclerView>(R.id.rcy_base) }
    private val refreshLayout by lazy { mContentView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private lateinit var adapter: MySponsorOrdersListAdapter
    val viewModel: MyOrdersViewModel by lazy {
        ViewModelProvider(this, VideoVMFactory()).get(MyOrdersViewModel::class.java)
    }

    /**
     * The cursor of the sponsor list: the server's initIndex and the id of the last order shown. A refresh
     * starts again from 0 and 0.
     */
    private var initIndex = 0
    private var index = 0

    override fun dealView() {
        adapter = MySponsorOrdersListAdapter(viewModel.data)
        rcy.adapter = adapter
        rcy.layoutManager = LinearLayoutManager(context)
        refreshLayout.setOnLoadMoreListener {
            if (viewModel.canLoadMore) viewModel.getMySponsorOrders(false, initIndex, index)
            else {
                refreshLayout.finishLoadMore()
                toast("没有更多数据")
            }
        }
        refreshLayout.setOnRefreshListener {
            viewModel.getMySponsorOrders(true, 0, 0)
        }
        viewModel.getMySponsorOrders(true, 0, 0)
    }

    override fun initListener() {
        viewModel.R_sponsor.observe(this, Observer<ResponseBean<SponsorOrderBean>> {
            if (it.code != 200) {
                toast(it.msg)
                refreshLayout.closeHeaderOrFooter()
                return@Observer
            }
            val records = it.data.records
            when (refreshLayout.state) {
                RefreshState.Loading -> {
                    refreshLayout.finishLoadMore()
                    val preSize = viewModel.data.size
                    viewModel.data.addAll(records)
                    adapter.notifyItemRangeInserted(preSize, records.size)
                }
                else -> {
                    viewModel.pageIndex = 1
                    viewModel.data.clear()
                    viewModel.data.addAll(records)
                    adapter.notifyDataSetChanged()
                    refreshLayout.finishRefresh()
                }
            }
            initIndex = it.data.initIndex
            if (records.isNotEmpty()) {
                index = records[records.size - 1].id
            }
            // A full page of 10 suggests more, as in the course orders list.
            viewModel.canLoadMore = records.size >= 10
            if (viewModel.canLoadMore) viewModel.pageIndex += 1
            if (viewModel.data.size <= 0) {
                adapter.setEmptyView(getEmptyView3())
            }
        })
    }

    override fun dealData() {
    }
}
