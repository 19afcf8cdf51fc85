/*
 * Shows all series in one list without paging, built on ListBaseActivity. initView sets up a
 * LinearLayoutManager and a SereisAllAdapter over listBase, then triggers the first refreshData.
 * refreshData asks the LivePresent created in initData for getSeriesNew and replaces listBase with
 * the result. Tapping a row's more button opens SeriesSingleListActivity for that series.
 * Pull-to-refresh calls refreshData again; load-more is turned off, so loadMoreData stays empty.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.SereisAllAdapter
import com.zalbenex.beans.SeriesFirstItemBean

class SeriesAllListActivity :
    ListBaseActivity<SeriesFirstItemBean, SereisAllAdapter, LiveContact.ILivePresent>() {

    override fun initView() {
        super.initView()
        (findViewById<ConstraintLayout>(R.id.ctl_bg)).setBackgroundColor(resources.getColor(R.color.common_color_white))

        val manager = LinearLayoutManager(this)
        baseRcy!!.layoutManager = manager
        // The adapter holds listBase itself, so clearing and refilling it in refreshData and then
        // calling notifyDataSetChanged is enough to redraw the rows.
        baseAdapter = SereisAllAdapter(listBase)
        baseRcy!!.adapter = baseAdapter

        (baseAdapter as SereisAllAdapter).setOnMoreClickListener(object :
            SereisAllAdapter.MoreClickListener {
            override fun onMoreClick(position: Int) {
                val  bean=listBase[position]
                val intent=Intent(this@SeriesAllListActivity,SeriesSingleListActivity::class.java)
                intent.putExtra("seriesTitle",bean.name)
                // seriesId is put into the Intent as a String extra, not as a number.
                intent.putExtra("seriesId",bean.seriesId.toString())
                startActivity(intent)
            }
        })

        // Only pull-to-refresh stays on, so the rows shown are exactly what one getSeriesNew call
        // returns.
        mRefreshLayout!!.setEnableLoadMore(false)

        // Passing false shows the loading dialog for this first load; basePresent must already be
        // set by initData, or the !! call throws.
        refreshData(false)

        baseRcy!!.setPadding(
            0,
            UIUtils.dip2px(
                this,
                5.0
            ), 0, 0
        )
    }

    override fun initData() {
        basePresent = LivePresent(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_new
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "系列"
    }


    override fun loadMoreData() {
    }

    override fun refreshData(isPull: Boolean) {
        if (!isPull) {
            // Only a load that did not come from a pull shows the loading dialog.
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        basePresent!!.getSeriesNew(
            "0",
            "1",
            object : IBaseViewT<List<SeriesFirstItemBean>> {
                override fun onsucess(obj: List<SeriesFirstItemBean>) {
                    mRefreshLayout!!.finishRefresh()
                    UIUtils.dissMissDialog(
                        mCommonLoadingDialogRoot
                    )
                    // The result replaces the list rather than being appended; an empty result
                    // leaves an empty list and shows emptyView2.
                    listBase.clear()
                    listBase.addAll(obj)

                    baseAdapter!!.notifyDataSetChanged()
                    if (listBase.size <= 0) baseAdapter!!.setEmptyView(
                        emptyView2
                    )
                }

                override fun onfailed(msg: String) {
                    mRefreshLayout!!.finishRefresh()

                    UIUtils.dissMissDialog(
                        mCommonLoadingDialogRoot
                    )

                    ToastHelper.toastMultiShortCenter(msg)

                    // On failure the old rows stay; the empty view appears only if nothing had
                    // been loaded before.
                    if (listBase.size <= 0) baseAdapter!!.setEmptyView(
                        emptyView2
                    )

                }

            })
    }

    override fun getPageId(): String {
        return "4.2"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }
}
