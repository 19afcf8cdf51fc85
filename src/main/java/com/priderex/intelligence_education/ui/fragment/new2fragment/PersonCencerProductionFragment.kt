package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.content.Intent
import android.os.Bundle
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
import org.greenrobot.eventbus.EventBus

/**
 * 个人主页-作品: the works of the user in the "cusUserId" argument, two columns; the total goes
 * to PersonCenterActivity's "作品(n)" title.
 */
class PersonCencerProductionFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>() {
    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: ProductionInfoAdapter? = null
    private var canLoadMore = true
    private var mCurrentPageIndex = 1
    private var mCusUserId = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    override fun dealData() {
        basePresent = PersonalPresent(null)
        arguments?.run {
            mCusUserId = getString("cusUserId", "")
        }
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

        refreshData(false)
    }

    fun refreshData(isPull: Boolean) {
        load(true)
    }

    private fun load(refresh: Boolean) {
        basePresent!!.getPersonProductionList(if (refresh) 1 else mCurrentPageIndex, 20, mCusUserId, object : IBaseViewT<ProductionResultInfoBean> {
            override fun onsucess(obj: ProductionResultInfoBean) {
                if (isRemoving) return
                if (refresh) {
                    mCurrentPageIndex = 1
                    notifyParentActivity(obj.total)
                    listBase.removeAll(listBase)
                    refreshLayout!!.finishRefresh()
                } else {
                    refreshLayout!!.finishLoadMore()
                }
                listBase.addAll(obj.records)
                canLoadMore = obj.records.size >= 20
                if (canLoadMore) mCurrentPageIndex++
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(emptyView3)
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                if (refresh) refreshLayout!!.finishRefresh() else refreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    // PersonCenterActivity shows the count in the title of type 1, the works tab
    private fun notifyParentActivity(amount: Int) {
        val bundle = Bundle()
        bundle.putInt("amount", amount)
        bundle.putInt("type", 1)
        // as its sibling tabs do: a video page still open below reads a Bundle without dealType as 0, "play this course"
        bundle.putInt("dealType", 100)
        EventBus.getDefault().post(bundle)
    }
}
