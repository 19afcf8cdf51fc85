/*
 * Shows a paged list of anchors and opens a person page when an item is tapped. The base activity
 * supplies the recycler view, adapter slot, backing list listBase, paging fields and presenter
 * slot. initData creates the presenter, and refreshData relies on it already being set.
 * refreshData fetches page 1 and replaces listBase. loadMoreData fetches the page at
 * mCurrentPageIndex and appends it. Both share the same 10-item page size and the same paging
 * state.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.AnchorAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.AnchorV2Bean
import com.zalbenex.beans.AnchorV2ListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AnchorListActivity : ListBaseActivity<AnchorV2Bean, AnchorAdapter, LiveContact.ILivePresent>(){

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "主播列表"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun getPageId(): String {
        return "4.2"
    }

    override fun initView() {
        super.initView()
        findViewById<ConstraintLayout>(R.id.ctl_bg).setBackgroundColor(resources.getColor(R.color.common_color_white))
        val lm = LinearLayoutManager(this)
        lm.orientation = RecyclerView.VERTICAL
        baseRcy!!.layoutManager = lm
        // The adapter is built on listBase itself, so the callbacks only mutate that list and call
        // notifyDataSetChanged.
        baseAdapter = AnchorAdapter(listBase)
        baseRcy!!.adapter = baseAdapter

        baseAdapter!!.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, PersonCenterActivity::class.java)
            // The tapped position indexes listBase directly, and the id is sent as a string under
            // "cusUserId".
            intent.putExtra("cusUserId", (listBase[position] as AnchorV2Bean).userId.toString())
            startActivity(intent)
        }

        refreshData(false)
    }

    override fun initData() {
        basePresent = LivePresent(this)
    }

    override fun refreshData(isPull: Boolean) {
        // A pull refresh already shows the refresh header, so the loading dialog is shown only for
        // programmatic refreshes.
        if(!isPull) UIUtils.showDialog(mCommonLoadingDialogRoot)
        basePresent!!.getAnchorList(1, 10, object : LiveContact.ILiveView{
            override fun onsucess(obj: Any) {
                // The index is reset on every successful refresh, so a new refresh restarts paging
                // from 1.
                mCurrentPageIndex = 1
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val data = obj as AnchorV2ListBean
                // A full page is taken to mean more may exist. With 10 records the index advances
                // to 2 for the next load; with 7 it stays at 1 and loading more stops.
                canLoadMore = data.records.size >= 10
                if (canLoadMore)
                    mCurrentPageIndex++
                listBase.clear()
                listBase.addAll(data.records)
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // Existing items stay visible on failure; the empty view appears only when nothing
                // has been loaded.
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }

        })
    }

    override fun loadMoreData() {
        // mCurrentPageIndex already points at the next unfetched page.
        basePresent!!.getAnchorList(mCurrentPageIndex, 10, object : LiveContact.ILiveView{

            override fun onsucess(obj: Any) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val data = obj as AnchorV2ListBean
                canLoadMore = data.records.size >= 10
                if (canLoadMore)
                    mCurrentPageIndex++
                listBase.addAll(data.records)
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                // Passing false marks the load as failed. The index is not advanced, so the next
                // attempt requests the same page.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_new
    }

}
