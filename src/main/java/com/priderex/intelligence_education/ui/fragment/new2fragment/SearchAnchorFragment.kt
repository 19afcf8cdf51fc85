package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.ProductionResultInfoBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.UtilContract
import com.priderex.intelligence_education.present.UtilPresent
import com.priderex.intelligence_education.ui.activity.HomeSearchActivity
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.AhchorInfoAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalbenex.beans.kotlin.HomeSearchTypeListBean

/**
 * 搜索结果-主播: page 1 of HomeSearchResultFragment, the users (avatar, nickname, signature) whose name holds the search key;
 * a tap opens the person's page, as the other user rows do.
 */
class SearchAnchorFragment : Base2BasePresentFragment<UtilContract.IUtilPresent>() {
    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: AhchorInfoAdapter? = null
    private var mCurrentPageIndex = 1
    private var canLoadMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun dealData() {
        basePresent = UtilPresent(context as Activity)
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
        rcy_wshare!!.layoutManager = LinearLayoutManager(context)
        adapter = AhchorInfoAdapter(listBase)
        adapter!!.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, PersonCenterActivity::class.java)
            intent.putExtra("cusUserId", (listBase[position] as ProductionResultInfoBean.ProductionInfoBean).userId)
            startActivity(intent)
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
        // the search API's user type (3, as HomeSearchResTypeFragment reads it), shown as the adapter's rows
        basePresent!!.homeSearchByType(HomeSearchActivity.GLOBAL_SEARCHKEY, 3, if (refresh) 1 else mCurrentPageIndex, 20,
            object : IBaseViewT<HomeSearchTypeListBean> {
                override fun onsucess(obj: HomeSearchTypeListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    if (refresh) {
                        mCurrentPageIndex = 1
                        listBase.removeAll(listBase)
                        refreshLayout!!.finishRefresh()
                    } else {
                        refreshLayout!!.finishLoadMore()
                    }
                    listBase.addAll(obj.records.map { ProductionResultInfoBean.ProductionInfoBean().apply {
                        userId = it.userId; nickName = it.nickName; selfSignature = it.selfSignature; userHeadPortraitUrl = it.headCover } })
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
