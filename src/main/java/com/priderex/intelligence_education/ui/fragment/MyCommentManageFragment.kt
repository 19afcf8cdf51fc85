package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.MyCommentItemAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The comment page of the production centre: the comments the user posted, ten a page, each deletable.
 */
class MyCommentManageFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: MyCommentItemAdapter? = null
    private var mCurrentPageIndex = 1
    private var canLoadMore = true

    override fun dealData() {
        basePresent = LivePresent(context as Activity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_comment_manage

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
        adapter = MyCommentItemAdapter(listBase)
        adapter!!.setOnClickListener(object : MyCommentItemAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: SearchProductionResultBean.ProductionRecords) {
                delete(info)
            }
        })
        rcy.adapter = adapter
        refreshData()
    }

    fun refreshData() {
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        basePresent!!.queryAllCommentByUser(if (refresh) 1 else mCurrentPageIndex, 10, object : IBaseViewT<SearchProductionResultBean> {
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

    private fun delete(info: SearchProductionResultBean.ProductionRecords) {
        val dialog = DeleteDraftsDialog(context!!)
        dialog.show()
        dialog.setDeleteDetail("确定删除该评论？")
        dialog.setOnClickListener {
            basePresent!!.deleteCommentById(info.id.toString(), object : IBaseViewT<Any> {
                override fun onsucess(obj: Any) {
                    ToastHelper.toastMultiShortCenter("删除成功")
                    refreshData()
                }

                override fun onfailed(msg: String) {
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
        }
    }
}
