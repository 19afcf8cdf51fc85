package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.MyCatalogManageAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The catalog page of the production centre: the user's works with their catalog counts, ten a page; a tap opens the work's catalog management.
 */
class MyCatalogManageFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: MyCatalogManageAdapter? = null
    private var mCurrentPageIndex = 1
    private var canLoadMore = true

    override fun dealData() {
        basePresent = LivePresent(context as Activity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_catalog_manage

    override fun needCommonLoading(): Boolean = true

    override fun dealView() {
        val rcy = mContentView!!.findViewById<RecyclerView>(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener { refreshData() }
        refreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) loadPage(false) else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }
        }
        rcy.layoutManager = LinearLayoutManager(context)
        adapter = MyCatalogManageAdapter(listBase)
        adapter!!.setOnClickListener(object : MyCatalogManageAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: SearchProductionResultBean.ProductionRecords) {
                ARouter.getInstance().build("/app/production_catalog_manage").withString("courseId", info.opusId.toString()).navigation()
            }
        })
        rcy.adapter = adapter
        refreshData()
    }

    fun refreshData() {
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        basePresent!!.queryAllCatalogByUser(if (refresh) 1 else mCurrentPageIndex, 10, object : IBaseViewT<SearchProductionResultBean> {
            override fun onsucess(obj: SearchProductionResultBean) {
                if (refresh) refreshLayout!!.finishRefresh() else refreshLayout!!.finishLoadMore()
                val records = obj.records ?: emptyList()
                if (refresh) listBase.clear()
                if (refresh) mCurrentPageIndex = 1
                listBase.addAll(records)
                canLoadMore = records.size >= 10
                if (canLoadMore) mCurrentPageIndex++
                if (listBase.isEmpty()) adapter!!.setEmptyView(emptyView2)
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                if (refresh) refreshLayout!!.finishRefresh(false) else refreshLayout!!.finishLoadMore(false)
                if (listBase.isEmpty()) adapter!!.setEmptyView(emptyView2)
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }
}
