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
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.ProductionInfoAdapter
import com.priderex.intelligence_education.ui.views.SpaceItemDecoration
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 作品列表: the works tab of LiveHomeFragment, two columns, filtered by the chosen category
 * (sortId -1 lists every category).
 */
class ProductionFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>() {
    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: ProductionInfoAdapter? = null

    private var mSortId = -1
    private var mCurrentPageIndex = 1
    private var canLoadMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_with_product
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
                loadMoreData()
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

        refreshData(false)
    }

    /**
     * Only sets the filter for the next request; refreshData reloads.
     */
    fun setSortId(sortId: Int) {
        mSortId = sortId
    }

    fun refreshData(isPull: Boolean) {
        // the view is not there before dealView; dealView loads the first page itself
        if (adapter == null) return
        val previousPageIndex = mCurrentPageIndex
        mCurrentPageIndex = 1
        basePresent!!.getProductionList(mCurrentPageIndex, 10, mSortId, object : IBaseViewT<ProductionResultInfoBean> {
            override fun onsucess(obj: ProductionResultInfoBean) {
                listBase.removeAll(listBase)
                refreshLayout!!.finishRefresh()
                onPage(obj)
            }

            override fun onfailed(msg: String) {
                mCurrentPageIndex = previousPageIndex
                refreshLayout?.finishRefresh(false)
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    fun loadMoreData() {
        basePresent!!.getProductionList(mCurrentPageIndex, 10, mSortId, object : IBaseViewT<ProductionResultInfoBean> {
            override fun onsucess(obj: ProductionResultInfoBean) {
                refreshLayout!!.finishLoadMore()
                onPage(obj)
            }

            override fun onfailed(msg: String) {
                refreshLayout?.finishLoadMore(false)
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    private fun onPage(obj: ProductionResultInfoBean) {
        // a short page is the last one; the index moves on only after a full page
        if (obj.records.size < 10) {
            canLoadMore = false
        } else {
            canLoadMore = true
            mCurrentPageIndex++
        }
        listBase.addAll(obj.records)
        if (listBase.size <= 0) {
            adapter!!.setEmptyView(emptyView2)
        }
        adapter!!.notifyDataSetChanged()
    }

    fun onDoubleTap() {
        if (isResumed && !isHidden && listBase.size > 0) {
            rcy_wshare!!.scrollToPosition(0)
        }
    }
}
