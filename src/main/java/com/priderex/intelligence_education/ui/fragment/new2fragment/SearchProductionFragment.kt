package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.ProductionResultInfoBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.activity.HomeSearchActivity
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.ProductionInfoAdapter
import com.priderex.intelligence_education.ui.views.SpaceItemDecoration
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 搜索结果-作品: page 0 of HomeSearchResultFragment, the works whose name holds the search key.
 */
class SearchProductionFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>() {
    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: ProductionInfoAdapter? = null
    private var mCurrentPageIndex = 1
    private var canLoadMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun dealData() {
        basePresent = PersonalPresent(null)
    }

    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }
        refreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) {
                load(false)
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }
        }
        rcy_wshare!!.layoutManager = GridLayoutManager(context, 2)
        rcy_wshare!!.addItemDecoration(SpaceItemDecoration(UIUtils.dip2px(context, 15.5)))
        adapter = ProductionInfoAdapter(listBase)
        adapter!!.setOnItemClickListener { _, _, position ->
            val bean = listBase[position] as ProductionResultInfoBean.ProductionInfoBean
            val intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
            intent.putExtra("courseId", bean.opusId.toString())
            OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(), intent)
        }
        rcy_wshare!!.adapter = adapter
        // the pager makes this page once the results are shown, after the search was asked for
        if (HomeSearchActivity.GLOBAL_SEARCHKEY.isNotEmpty()) {
            refreshData(false)
        }
    }

    fun refreshData(isPull: Boolean) {
        // HomeSearchResultFragment may ask before this page's view exists: nothing to fill yet
        if (adapter == null) return
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        load(true)
    }

    private fun load(refresh: Boolean) {
        // type 0: works (the page's index in the search result tabs)
        basePresent!!.queryOpusByName(HomeSearchActivity.GLOBAL_SEARCHKEY, if (refresh) 1 else mCurrentPageIndex, 20, 0,
            object : IBaseViewT<ProductionResultInfoBean> {
                override fun onsucess(obj: ProductionResultInfoBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    if (refresh) {
                        mCurrentPageIndex = 1
                        listBase.removeAll(listBase)
                        refreshLayout!!.finishRefresh()
                    } else {
                        refreshLayout!!.finishLoadMore()
                    }
                    listBase.addAll(obj.records)
                    canLoadMore = obj.records.size >= 20
                    if (canLoadMore) mCurrentPageIndex++
                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(emptyView2)
                    }
                    adapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    if (refresh) refreshLayout!!.finishRefresh() else refreshLayout!!.finishLoadMore()
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }
}
