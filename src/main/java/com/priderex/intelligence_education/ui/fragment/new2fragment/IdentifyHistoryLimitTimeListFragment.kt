/*
 * Shows a paged list of identity records in a RecyclerView with pull-to-refresh, load-more and a
 * tap action on each row. dealData installs the presenter, and dealView later binds the views,
 * wires the listeners and starts the first load. Both request callbacks write to the shared
 * listBase, mCurrentPageIndex and canLoadmore before redrawing the adapter. A refresh replaces the
 * list with page 1, a load-more appends the next page, and becoming visible again triggers a
 * refresh. A tapped row opens either an award screen or a web page for that record.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.ui.activity.IdentityLogSystemAwardActivity
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.IdentifyHistoryAdapter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.IdentifyHistoryListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 认证历史列表
 */

class IdentifyHistoryLimitTimeListFragment : Base2BasePresentFragment<IdentityContact.IdentityPresent>(), BaseQuickAdapter.OnItemClickListener{
    private val TAG = "IdentifyHistoryLongTimeListFragment"
    var rcy_wshare: RecyclerView? = null

    private var wShareAdapter: IdentifyHistoryAdapter? = null
    /**
     * Becomes false once a response holds fewer than 10 records, after which a load-more gesture
     * only shows a "no more data" toast.
     */
    private var canLoadmore = true
    private var mCommonLoadingDialog: CommonLoadingDialog? = null

    var mRefreshLayout: SmartRefreshLayout? = null

    /**
     * The page number the next load-more requests. It moves forward only after a full page of 10
     * arrives, so a failed load-more retries the same page.
     */
    private var mCurrentPageIndex = 1 // 更多页
    private var isRefresh = true


    override  fun dealView() {
        rcy_wshare = mContentView!!.findViewById<RecyclerView>(R.id.rcy_wshare) as RecyclerView
        mRefreshLayout =
            mContentView!!.findViewById<SmartRefreshLayout>(com.micknow.edu.R.id.refreshLayout) as SmartRefreshLayout

        val manager = LinearLayoutManager(getContext())
        manager.setOrientation(RecyclerView.VERTICAL)
        rcy_wshare!!.setLayoutManager(manager)
        // The adapter holds the same listBase list that the callbacks change, so each change must
        // be followed by notifyDataSetChanged.
        wShareAdapter = IdentifyHistoryAdapter(listBase)
        rcy_wshare!!.setAdapter(wShareAdapter)
        wShareAdapter!!.setOnItemClickListener(this)

        // A pull passes true, so the refresh header is the only indicator and no loading dialog is
        // shown.
        mRefreshLayout!!.setOnRefreshListener { refreshLayout: RefreshLayout ->
            this@IdentifyHistoryLimitTimeListFragment.refreshData(true)
        }
        mRefreshLayout!!.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (this@IdentifyHistoryLimitTimeListFragment.canLoadmore) {
                this@IdentifyHistoryLimitTimeListFragment.loadMoreData()
            } else {
                val string = getString(R.string.intelliedu_str_nomoredata)
                ToastHelper.toastMultiShortCenter(string)
                // The spinner still has to be stopped here, because no request runs to stop it.
                mRefreshLayout!!.finishLoadMore(true)
            }
        }

        // The first load passes false, so it shows the loading dialog.
        refreshData(false)
    }

    fun loadMoreData() {
        isRefresh = false
        //0=平台撤回，1=平台审核中，2=已获得，3=申请驳回
        (getBasePresent()!! as IdentityContact.IdentityPresent)
            .getIdentityRecordsV2(mCurrentPageIndex, 10, 1,  object : IBaseViewT<IdentifyHistoryListBean>{
                override fun onsucess(obj: IdentifyHistoryListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialog)

                    mRefreshLayout!!.finishLoadMore()

                    //只有一页数据
                    canLoadmore = if (obj.getRecords().size < 10) {
                        false
                    } else {
                        mCurrentPageIndex++
                        true
                    }
                    listBase.addAll(obj.getRecords())
                    // The empty view is set only when nothing has been loaded at all, not when a
                    // later page comes back empty.
                    if(listBase.size<= 0){
                        //设置空视图
                        wShareAdapter!!.setEmptyView(getEmptyView2())
                    }
                    wShareAdapter!!.notifyDataSetChanged()

                }

                override fun onfailed(msg: String) {
                    // Passing false marks the load-more as failed, and the list is left as it was.
                    mRefreshLayout!!.finishLoadMore(false)

                    UIUtils.dissMissDialog(mCommonLoadingDialog)
                    ToastHelper.toastMultiShortCenter(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                }

            })
    }

    /**
     * Shows the loading dialog only when isPull is false. The footer and pull gestures use the
     * SmartRefreshLayout indicators instead.
     */
    fun refreshData(isPull: Boolean) {
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialog)
        }
        isRefresh = true
        // Every refresh requests page 1, whether it comes from a pull or from becoming
        // visible; the page index is reset only once that page has arrived.
        val firstPageIndex = 1
        //0=平台撤回，1=平台审核中，2=已获得，3=申请驳回
        (getBasePresent()!! as IdentityContact.IdentityPresent)
            .getIdentityRecordsV2(firstPageIndex, 10, 1, object : IBaseViewT<IdentifyHistoryListBean> {
                override fun onsucess(obj: IdentifyHistoryListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialog)

                    // The index reset and the list clear happen only after page 1 arrives, so a
                    // failed refresh keeps the rows already shown.
                    mCurrentPageIndex = 1
                    listBase.removeAll(listBase)
                    mRefreshLayout!!.finishRefresh()

                    //只有一页数据
                    canLoadmore = if (obj.getRecords().size < 10) {
                        false
                    } else {
                        // A full first page sets the index to 2, so the next load-more asks for
                        // page 2.
                        mCurrentPageIndex++
                        true
                    }
                    listBase.addAll(obj.getRecords())
                    if(listBase.size<= 0){
                        //设置空视图
                        wShareAdapter!!.setEmptyView(getEmptyView2())
                    }
                    wShareAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    mRefreshLayout!!.finishRefresh(false)

                    UIUtils.dissMissDialog(mCommonLoadingDialog)
                    ToastHelper.toastMultiShortCenter(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                }
            })
    }


    override  fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes listBase directly, which matches the adapter because both use the same
        // list.
        val bean = listBase.get(position) as IdentifyHistoryListBean.RecordsBean

        // A record with status 2 and fromType 1 opens the award activity, and no web page is built
        // for it.
        if (bean.getStatus() == 2 && bean.getFromType() == 1) {
            startActivity(Intent(getContext(), IdentityLogSystemAwardActivity::class.java))
            return
        }

        val intent = Intent(getContext(), X5WebViewActivity::class.java)
        // The page URL joins the H5 base, "#/log/", the identity id, the user token and the log
        // id.
        intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_URL_H5 + "#/log/" + bean.getIdentityId() + "?token=" + UserInfoManager.getIns().token+"&logId="+bean.logId)
        intent.putExtra("title", getWebViewTitle(bean.getStatus()))
        // The logged URL is the same as the one above, except that the token is replaced by
        // asterisks.
        LogUtils.d(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/log/" + bean.getIdentityId() + "?token=***" +"&logId="+bean.logId)
        startActivity(intent)
    }

    /**
     * Status codes 0 to 3 map to the same labels as the legend above the requests, and any other
     * value gets the error title.
     */
    private fun getWebViewTitle(status: Int): String {
        when (status) {
            0 -> return "平台撤回"
            1 -> return "平台审核中"
            2 -> return "已获得"
            3 -> return "申请驳回"
        }
        return "状态错误"
    }

    override fun dealData() {
        // The presenter is built with the host activity, so this needs the fragment to be
        // attached. refreshData reads it through getBasePresent.
        setBasePresent(IdentityPresent(this@IdentifyHistoryLimitTimeListFragment.getActivity() as Activity))
    }

    /**
     * 界面可见时重新加载列表
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The rcy_wshare check skips visibility changes that arrive before dealView has bound the
        // views and the adapter.
        if (isVisibleToUser && rcy_wshare != null) {
            refreshData(false)
        }
    }

    override fun getLayoutId(): Int {
        // This layout has to contain rcy_wshare and the refreshLayout id that dealView looks up.
        return R.layout.fragment_list_withoutsearch
    }
}
