/*
 * Lists the user's identity applications page by page and opens the matching detail screen for a
 * tapped entry. initView binds the refresh layout, adapter and recycler view, then calls
 * refreshData. refreshData loads page 1 and replaces listBase, while loadMore appends the page in
 * mCurrentPageIndex. The two methods share mCurrentPageIndex and canLoadMore: each successful
 * response sets canLoadMore from whether a full page of 10 came back, and advances the index only
 * then. The presenter is created in initData and must exist before either load runs.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.AskForListAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.IdentityLogBean
import com.zalbenex.beans.kotlin.IdentityRecordsListNewBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.user.utils.SpaceItemVirticalDecoration

/**
 * 身份申请记录列表
 */
class AskForListActivity : Base2BasePresentActivity<IdentityContact.IdentityPresent>() {

    /**
     * Pull and load-more gestures on this layout drive refreshData and loadMore.
     */
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var rcyWshare: RecyclerView? = null
    private var wShareAdapter: AskForListAdapter? = null
    /**
     * Holds the next page to request. It starts at 1, and after a full first page it becomes 2.
     */
    private var mCurrentPageIndex = 1
    /**
     * Set after each successful response. When it is false, a load-more gesture shows a
     * no-more-data toast instead of sending a request.
     */
    private var canLoadMore = true


    override fun initView() {
        findViewById<ConstraintLayout>(R.id.ctl_bg).setBackgroundColor(resources.getColor(R.color.common_color_f7f7f7))
        rcyWshare = findViewById<RecyclerView>(R.id.rcy_base)
        mRefreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)
        mRefreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }
        mRefreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) {
                loadMore()
            } else {
                ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_nomoredata))
                // Ends the load-more animation as successful, since no request is sent that would
                // end it.
                mRefreshLayout!!.finishLoadMore(true)
            }
        }
        wShareAdapter = AskForListAdapter(listBase)
        wShareAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = listBase[position] as IdentityLogBean
            // Entries with status 4 do not respond to taps.
            if (item.status == 4) {
                return@setOnItemClickListener
            }
            // Any campaignType other than 0 or 1 opens nothing, and both detail screens are given
            // the record's logId.
            if (item.campaignType == 0) {//申请志愿者
                val intent = Intent(this, IdentityVolunteerDetailsActivity::class.java)
                intent.putExtra("logId", item.logId)
                startActivity(intent)
            } else if (item.campaignType == 1) { //申请维教老师
                val intent = Intent(this, IdentityTeacherRecordDetailActivity::class.java)
                intent.putExtra("logId", item.logId)
                startActivity(intent)
            }
        }
        rcyWshare!!.layoutManager = LinearLayoutManager(this)
        // Adds 9 dp of vertical spacing between items, converted to pixels.
        rcyWshare!!.addItemDecoration(SpaceItemVirticalDecoration(UIUtils.dip2px(this,9.0)))
        rcyWshare!!.adapter = wShareAdapter
        refreshData(false)
    }

    override fun initData() {
        basePresent = IdentityPresent(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_new
    }

    override fun getPageId(): String? {
        return "1.1.2"
    }


    override fun getTitleStr(): String {
        return "申请记录"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * isPull is true for the pull gesture, which has its own indicator, so the loading dialog is
     * only shown otherwise.
     */
    fun refreshData(isPull: Boolean) {
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        // The old index is kept so that a failed refresh can restore it, and later load-more calls
        // continue from where they were.
        val previousPageIndex = mCurrentPageIndex
        // Reset before the request so that page 1 is asked for. On success it becomes 2 if 10
        // records arrive, and otherwise stays 1.
        mCurrentPageIndex = 1
        basePresent!!.getIdentityRecordsNew(
            mCurrentPageIndex,
            10,
            object : IBaseView {
                override fun onsucess(obj: Any) {
                    obj as IdentityRecordsListNewBean
                    // Clears the list so the new first page replaces earlier pages instead of
                    // being appended to them.
                    listBase.removeAll(listBase)
                    listBase.addAll(obj.records)
                    canLoadMore = obj.records.size >= 10
                    if (canLoadMore) {
                        mCurrentPageIndex += 1
                    }
                    wShareAdapter!!.notifyDataSetChanged()
                    mRefreshLayout!!.finishRefresh()
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    // Shows the empty view only when the refreshed first page has no records.
                    if (listBase.size <= 0) {
                        wShareAdapter!!.setEmptyView(emptyView2)
                    }
                }

                override fun onfailed(msg: String) {
                    // Restores the saved index. For example, if the index was 3 before the
                    // refresh, a failure puts it back to 3 and leaves the current list unchanged.
                    mCurrentPageIndex = previousPageIndex
                    mRefreshLayout!!.finishRefresh()
                    ToastHelper.toastMultiShortCenter(msg)
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                }

                override fun clearRequest() {

                }

            })
    }

    fun loadMore() {
        // Requests the page in mCurrentPageIndex with a size of 10 and appends its records to
        // listBase.
        basePresent!!.getIdentityRecordsNew(
            mCurrentPageIndex,
            10,
            object : IBaseView {
                override fun onsucess(obj: Any) {
                    obj as IdentityRecordsListNewBean
                    listBase.addAll(obj.records)
                    // A page shorter than 10 ends paging. For example, 4 records set canLoadMore
                    // to false and leave the index unchanged.
                    canLoadMore = obj.records.size >= 10
                    if (canLoadMore) {
                        mCurrentPageIndex += 1
                    }
                    wShareAdapter!!.notifyDataSetChanged()
                    mRefreshLayout!!.finishLoadMore()
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                }

                // On failure the index is not changed, so the next load-more asks for the same
                // page.
                override fun onfailed(msg: String) {
                    mRefreshLayout!!.finishLoadMore()
                    ToastHelper.toastMultiShortCenter(msg)
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                }

                override fun clearRequest() {

                }

            })
    }

}
