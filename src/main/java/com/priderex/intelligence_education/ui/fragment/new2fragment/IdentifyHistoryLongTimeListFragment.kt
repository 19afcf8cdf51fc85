/*
 * Shows a paged list of identity-record history with pull-to-refresh and load-more. Pages of 10
 * come from the presenter's getIdentityRecordsV2 and go into the inherited listBase, which the
 * adapter reads directly. refreshData asks for page 1 and replaces the list on success;
 * loadMoreData asks for mCurrentPageIndex and appends. Both advance the page counter only when a
 * full page of 10 arrives, and that same check sets canLoadmore. basePresent, assigned in
 * dealData, must exist before dealView's first refreshData call. Tapping a row opens a web view
 * whose URL and title come from that record.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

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
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.IdentifyHistoryLongAdapter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.IdentifyHistoryListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class IdentifyHistoryLongTimeListFragment : Base2BasePresentFragment<IdentityContact.IdentityPresent>(),
    BaseQuickAdapter.OnItemClickListener {
    private val TAG = IdentifyHistoryLongTimeListFragment::class.java.simpleName
    var rcy_wshare: RecyclerView? = null
    private var mCommonLoadingDialog: CommonLoadingDialog? = null

    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Becomes false once a page returns fewer than 10 records. After that, a load-more gesture
     * only shows a "no more data" toast.
     */
    private var canLoadmore = true
    private var isRefresh = true
    /**
     * The next page to request. For example, a refresh that returns 10 records leaves this at 2.
     */
    private var mCurrentPageIndex = 1
    private var wShareAdapter: IdentifyHistoryLongAdapter? = null


    override fun dealData() {
        basePresent = IdentityPresent(activity!!)
    }

    override fun dealView() {
        rcy_wshare = mContentView?.findViewById(R.id.rcy_wshare)
        mRefreshLayout = mContentView?.findViewById(com.micknow.edu.R.id.refreshLayout)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        rcy_wshare!!.layoutManager = manager
        // The adapter receives listBase itself, so rows update by changing listBase and then
        // calling notifyDataSetChanged.
        wShareAdapter = IdentifyHistoryLongAdapter(listBase)
        rcy_wshare!!.adapter = wShareAdapter
        wShareAdapter!!.onItemClickListener = this



        mRefreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }

        mRefreshLayout!!.setOnLoadMoreListener {//执行上拉加载
            if (canLoadmore) {
                loadMoreData()
            } else {
                ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_nomoredata))
                // The load-more indicator still has to be closed here, otherwise it keeps spinning
                // even though no request was sent.
                mRefreshLayout!!.finishLoadMore(true)
            }
        }

        // This is the first load. isPull is false, so the blocking loading dialog is shown.
        refreshData(false)
    }

    fun loadMoreData() {
        isRefresh = false

        (basePresent as IdentityContact.IdentityPresent).getIdentityRecordsV2(
            mCurrentPageIndex,
            10,
            0,
            object : IBaseViewT<IdentifyHistoryListBean> {
                override fun onFinish() {
                    super.onFinish()
                }

                override fun onsucess(obj: IdentifyHistoryListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialog)
                    mRefreshLayout!!.finishLoadMore()
                    // Worked example: if page 2 returns 10 records, the index becomes 3 and
                    // loading stays enabled. If it returns 7, the index stays at 2 and further
                    // loads are refused.
                    canLoadmore = if (obj.records.size < 10) {
                        false
                    } else {
                        mCurrentPageIndex++
                        true
                    }

                    listBase.addAll(obj.records)
                    // The empty view is attached only when nothing has been loaded at all.
                    if (listBase.size <= 0) {
                        wShareAdapter!!.emptyView = emptyView2
                    }
                    wShareAdapter!!.notifyDataSetChanged()
                }

                // The page index is left unchanged on failure, so the next load-more asks for the
                // same page again.
                override fun onfailed(msg: String) {
                    mRefreshLayout!!.finishLoadMore(false)
                    UIUtils.dissMissDialog(mCommonLoadingDialog)
                    ToastHelper.toastMultiShortCenter(msg)
                }

            })
    }


    fun refreshData(isPull: Boolean) {
        // A pull gesture has its own refresh indicator, so the modal dialog is used only for loads
        // the code starts itself.
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialog)
        }

        isRefresh = true

        (basePresent as IdentityContact.IdentityPresent).getIdentityRecordsV2(
            1,
            10,
            0,
            object : IBaseViewT<IdentifyHistoryListBean> {
                override fun onFinish() {
                    super.onFinish()
                }

                override fun onsucess(obj: IdentifyHistoryListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialog)
                    // The index is reset before the full-page check, so a full first page moves it
                    // to 2 and a short one leaves it at 1.
                    mCurrentPageIndex = 1
                    // Old rows are cleared only inside the success callback, so on failure the
                    // previous list stays on screen.
                    listBase.removeAll(listBase)
                    mRefreshLayout!!.finishRefresh()
                    canLoadmore = if (obj.records.size < 10) {
                        false
                    } else {
                        mCurrentPageIndex++
                        true
                    }
                    listBase.addAll(obj.records)
                    if (listBase.size <= 0) {
                        wShareAdapter!!.emptyView = emptyView2
                    }
                    wShareAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    mRefreshLayout!!.finishRefresh(false)
                    UIUtils.dissMissDialog(mCommonLoadingDialog)
                    ToastHelper.toastMultiShortCenter(msg)
                }

            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The list is reloaded each time the fragment becomes visible. It is skipped until
        // dealView has bound the RecyclerView, which avoids using views that don't exist yet.
        if (isVisibleToUser && rcy_wshare != null) {
            refreshData(false)
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        goApplyPageWebView(position)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch
    }

    private fun goApplyPageWebView(position: Int) {
        // The click position indexes listBase directly, because the adapter is backed by that same
        // list.
        val idrb = listBase[position] as IdentifyHistoryListBean.RecordsBean
        val intent = Intent(context, X5WebViewActivity::class.java)
        // The URL has the form BASE_URL_H5 + "#/log/" + identityId + "?token=" + token + "&logId="
        // + logId. For identityId 5 and logId 9 it ends in "#/log/5?token=…&logId=9".
        intent.putExtra(
            "weburl",
            IntelligenceEduUrlConstant.BASE_URL_H5 + "#/log/" + idrb.identityId + "?token=" + UserInfoManager.getIns().token + "&logId=" + idrb.logId
        )
        intent.putExtra("title", getWebViewTitle(idrb.status))
        // The logged URL is the same one with the token parameter removed.
        LogUtils.d(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/log/" + idrb.identityId + "?logId=" + idrb.logId)
        startActivity(intent)

    }

    private fun getWebViewTitle(status: Int): String {
        // Maps the record status to the page title. 1 means under platform review, 2 means
        // obtained, 0 means withdrawn by the platform, and 3 means application rejected. Any other
        // value gives a "status error" title.
        return when (status) {
            1 -> "平台审核中"
            2 -> "已获得"
            0 -> "平台撤回"
            3 -> "申请驳回"
            else -> {
                "状态错误";
            }
        }
    }
}
