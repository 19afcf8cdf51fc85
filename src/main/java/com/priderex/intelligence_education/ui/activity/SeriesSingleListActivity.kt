/*
 * Shows a two-column grid of the items in one series, loaded in a single request with no paging.
 * initData reads the title and series id from the launching intent and creates the presenter.
 * initView builds the grid and its adapter over listBase, wires item clicks, then triggers the
 * first refreshData. Each refresh asks the presenter's getSeriesNew for the series id with "2" and
 * replaces the whole list on success. Tapping a cell opens OpenCourseRollBackGSYActivity for that
 * entry.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.SereisAllAdapter
import com.zalbenex.beans.SeriesFirstItemBean

class SeriesSingleListActivity : ListBaseActivity<SeriesFirstItemBean, SereisAllAdapter.SingleSeriesAdapter, LiveContact.ILivePresent>() {
    override fun hasTitle(): Boolean {
        return true
    }

    override fun initData() {
        basePresent = LivePresent(this)
        // When the intent carries no "seriesTitle", the title falls back to getTitleStr, so the
        // header reads "系列".
        mTitle = (intent.getStringExtra("seriesTitle") as String?) ?: getTitleStr()
        mSeriesId = (intent.getStringExtra("seriesId") as String?).toString()
    }

    private var mTitle = ""
    private var mSeriesId = ""

    override fun getPageId(): String {
        return "4.2"
    }

    override fun initView() {
        super.initView()
        findViewById<ConstraintLayout>(R.id.ctl_bg).setBackgroundColor(resources.getColor(R.color.common_color_white))
        baseRcy!!.layoutManager = GridLayoutManager(this@SeriesSingleListActivity, 2)
        // The adapter is built over listBase itself, so the refresh callbacks change listBase and
        // then only need to notify the adapter.
        baseAdapter = SereisAllAdapter.SingleSeriesAdapter(listBase)
        baseRcy!!.adapter = baseAdapter
        baseAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The position indexes listBase directly, because that list is the one backing the
                // adapter.
                var bean = listBase.get(position) as SeriesFirstItemBean
                val intent = Intent(this@SeriesSingleListActivity, OpenCourseRollBackGSYActivity::class.java)
                // The item's seriesId is sent under the "courseId" key, with "isSeries" set to 1
                // alongside it.
                intent.putExtra("courseId", bean.seriesId.toString())
                intent.putExtra("isSeries", 1)
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(this@SeriesSingleListActivity, intent)
            }
        })
        // Only pull-to-refresh is enabled, since the whole series comes back in one response and
        // loadMoreData does nothing.
        mRefreshLayout!!.setEnableLoadMore(false)
        // Passing false marks this as a non-pull load, so refreshData shows the common loading
        // dialog for the first fetch.
        refreshData(false!!)
        findViewById<TextView>(com.micknow.edu.R.id.tv_title).setText(mTitle)
        baseRcy!!.setPadding(UIUtils.dip2px(this@SeriesSingleListActivity, 15.0),UIUtils.dip2px(this@SeriesSingleListActivity, 5.0),UIUtils.dip2px(this@SeriesSingleListActivity, 15.0),0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_new
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun refreshData(isPull: Boolean) {
        // A pull already shows the refresh header, so the blocking dialog is used only for loads
        // the code starts itself.
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot as Dialog?)
        }
        (basePresent!! as LiveContact.ILivePresent).getSeriesNew(mSeriesId, "2", object : IBaseViewT<List<SeriesFirstItemBean>> {
            override fun onsucess(obj: List<SeriesFirstItemBean>) {
                mRefreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot as Dialog?)
                // Clearing before addAll replaces the previous result rather than appending to it,
                // so repeated pulls never duplicate items.
                listBase.clear()
                listBase.addAll(obj)
                baseAdapter!!.notifyDataSetChanged()
                // The empty view is attached only when the response held no items.
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
            }

            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot as Dialog?)
                ToastHelper.toastMultiShortCenter(msg)
                // On failure the items already shown stay in place, and the empty view appears
                // only if nothing had been loaded before.
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
            }

            override fun onFinish() {
                super.onFinish()
            }

        })
    }

    override fun getTitleStr(): String {
        return "系列"
    }

    override fun loadMoreData() {
    }
}
