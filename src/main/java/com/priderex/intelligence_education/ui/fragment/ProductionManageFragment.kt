package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.AbarbeitungReasonBean
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.AbarbeitungReasonDialog
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.CompileReleaseVideoSuccussActivity
import com.priderex.intelligence_education.ui.adapter.ProductionManageAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The works page of the production centre: the user's works, all or one state (审核中, 已发布,
 * 被驳回), ten a page, with the actions of each row (edit, comments, catalog, expands, delete,
 * the reason of a rejection, play).
 */
class ProductionManageFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    companion object {
        /** The states of the filter, as the server names them (0: all). */
        val STATES = intArrayOf(0, 1, 2, 3)
        val STATE_NAMES = arrayOf("全部作品", "审核中", "已发布", "被驳回")
    }

    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: ProductionManageAdapter? = null
    private var mCurrentPageIndex = 1
    private var canLoadMore = true
    private var state = 0

    override fun dealData() {
        basePresent = LivePresent(context as Activity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_production_manage

    override fun needCommonLoading(): Boolean = true

    override fun dealView() {
        state = arguments?.getInt("state", 0) ?: 0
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
        adapter = ProductionManageAdapter(listBase)
        adapter!!.setOnClickListener(object : ProductionManageAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: SearchProductionResultBean.ProductionRecords) {
                act(type, info)
            }
        })
        rcy.adapter = adapter
        mContentView!!.findViewById<View>(R.id.ll_select_product_type).setOnClickListener {
            AlertDialog.Builder(context).setItems(STATE_NAMES) { _, which -> showState(STATES[which]) }.show()
        }
        mContentView!!.findViewById<View>(R.id.txt_checking).setOnClickListener { showState(1) }
        mContentView!!.findViewById<View>(R.id.txt_abarbeitung).setOnClickListener { showState(3) }
        showState(state)
    }

    private fun showState(newState: Int) {
        state = newState
        mContentView!!.findViewById<TextView>(R.id.txt_search_type).text = STATE_NAMES[STATES.indexOf(state).coerceAtLeast(0)]
        refreshData()
    }

    fun refreshData() {
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        basePresent!!.queryProductionByUser(state, if (refresh) 1 else mCurrentPageIndex, 10, object : IBaseViewT<SearchProductionResultBean> {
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

    /** The action codes of ProductionManageAdapter. */
    private fun act(type: Int, info: SearchProductionResultBean.ProductionRecords) {
        val courseId = info.opusId.toString()
        when (type) {
            1, 8 -> startActivityForResult(
                Intent(context, CompileReleaseVideoSuccussActivity::class.java)
                    .putExtra("courseId", courseId)
                    .putExtra("compile", true)
                    .putExtra("isAbarbeitung", type == 8)
                    .putExtra("info", Gson().toJson(info)), 1
            )
            2 -> ARouter.getInstance().build("/app/production_comment_manage").withString("courseId", courseId).navigation()
            3 -> ARouter.getInstance().build("/app/production_catalog_manage").withString("courseId", courseId).navigation()
            4 -> ARouter.getInstance().build("/app/production_expand_manage").withString("courseId", courseId).navigation()
            5 -> {
                val dialog = DeleteDraftsDialog(context!!)
                dialog.show()
                dialog.setDeleteDetail("确定删除该作品？")
                dialog.setOnClickListener { delete(info) }
            }
            6 -> ToastHelper.toastMultiShortCenter("作品审核中")
            7 -> basePresent!!.queryExamineOpinion(info.opusId, object : IBaseViewT<AbarbeitungReasonBean> {
                override fun onsucess(obj: AbarbeitungReasonBean) {
                    val dialog = AbarbeitungReasonDialog(context)
                    dialog.show()
                    dialog.setAbarbeitungReason(obj.examineOpinion ?: "")
                }

                override fun onfailed(msg: String) {
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
            10086 -> ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", courseId).navigation()
        }
    }

    private fun delete(info: SearchProductionResultBean.ProductionRecords) {
        basePresent!!.deleteOpusById(info.opusId, object : IBaseViewT<Any> {
            override fun onsucess(obj: Any) {
                ToastHelper.toastMultiShortCenter("删除成功")
                refreshData()
            }

            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) refreshData()
    }
}
