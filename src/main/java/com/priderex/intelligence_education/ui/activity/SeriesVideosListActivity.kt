/*
 * Shows the videos of one series as a vertical list, loaded ten at a time. initData clears
 * listBase, creates the presenter and reads the series id and title from the intent. initView must
 * run after it, because it sets the header from that title, attaches SeriesVideosAdapter over
 * listBase and starts refreshData(false). refreshData always requests page 1 and replaces the
 * list, while loadMoreData requests mCurrentPageIndex and appends. Both callbacks share one rule:
 * a page of ten records sets canLoadMore and advances mCurrentPageIndex to the next page to ask
 * for.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.AicListNewAdapter
import com.priderex.intelligence_education.ui.adapter.new2adapter.SeriesVideosAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.micknow.edu.R
import com.zalbenex.beans.SeriesVideosListBean
import com.zalbenex.beans.SingleVideoBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SeriesVideosListActivity : ListBaseActivity<MultiItemEntity, AicListNewAdapter, LiveContact.ILivePresent>() {
    /**
     * This adapter, not baseAdapter, is attached to the RecyclerView, so the callbacks notify and
     * set empty views on it.
     */
    private var anchorListSortAdapter: SeriesVideosAdapter? = null
    /**
     * Stays 0 when the intent has no "seriesId" int extra.
     */
    var seriesId = 0
    var title = ""

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getPageId(): String {
        return "4.2"
    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }

    override fun initView() {
        super.initView()
        // An empty or missing title falls back to "系列视频".
        findViewById<TextView>(R.id.tv_title).text = if (TextUtils.isEmpty(title)) "系列视频" else title
        baseRcy!!.layoutManager = LinearLayoutManager(this@SeriesVideosListActivity)
            .apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        baseRcy!!.setPadding(UIUtils.dip2px(this, 26.0), 0,  UIUtils.dip2px(this, 26.0), 0)
        anchorListSortAdapter = SeriesVideosAdapter(listBase)
        baseRcy!!.adapter = anchorListSortAdapter

        // Each row is cast to SingleVideoBean, so every entry put into listBase must be of that
        // type for clicks to work.
        anchorListSortAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@SeriesVideosListActivity, OpenCourseRollBackGSYActivity::class.java)
            intent.putExtra("courseId", (listBase[position] as SingleVideoBean).courseId.toString())
            OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(this, intent)
        }
        refreshData(false)
        // The safe call skips this when there is no loading dialog; otherwise a touch outside it
        // cannot dismiss it.
        mCommonLoadingDialogRoot?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        // Starting from an empty list means the first refresh result is the only content.
        listBase.clear()
        basePresent = LivePresent(this)
        seriesId = intent.getIntExtra("seriesId", 0)
        title = intent.getStringExtra("title") ?: ""
    }

    override fun refreshData(isPull: Boolean) {
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }

        (basePresent!! as LiveContact.ILivePresent).getSeriesVideos(
            seriesId.toString(),
            1,
            10,
            object : IBaseViewT<SeriesVideosListBean> {
                override fun onsucess(obj: SeriesVideosListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    findViewById<SmartRefreshLayout>(com.priderex.intelligence_education.R.id.refreshLayout).finishRefresh()

                    // Page 1 was just fetched. Example: 10 records set canLoadMore and move the
                    // index to 2, while 7 records leave it at 1 and stop paging.
                    mCurrentPageIndex = 1
                    // Removing every element of the list from itself empties it before the new
                    // page is added.
                    listBase.removeAll(listBase)
                    // A full page means further pages may follow
                    canLoadMore = obj.records.size>=10
                    if (canLoadMore){
                        mCurrentPageIndex++
                    }
                    // Records are added after the page counter is updated, and the adapter is
                    // notified once at the end.
                    listBase.addAll(obj.records)
                    if (listBase.size <= 0) {
                        anchorListSortAdapter!!.setEmptyView(emptyView2)
                    }
                    anchorListSortAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    findViewById<SmartRefreshLayout>(com.priderex.intelligence_education.R.id.refreshLayout).finishRefresh()
                    ToastHelper.toastMultiShortCenter(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                }

            })
    }

    /**
     * Asks for the page index left by the last successful load. Example: after a full first page
     * it requests page 2; if that returns 4 records, canLoadMore turns false and the index stays
     * at 2.
     */
    override fun loadMoreData() {
        (basePresent!! as LiveContact.ILivePresent).getSeriesVideos(
            seriesId.toString(),
            mCurrentPageIndex,
            10,
            object : IBaseViewT<SeriesVideosListBean> {
                override fun onsucess(obj: SeriesVideosListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    // The load-more footer is closed here instead of the refresh header, because
                    // this request came from the footer.
                    findViewById<SmartRefreshLayout>(com.priderex.intelligence_education.R.id.refreshLayout).finishLoadMore()

                    canLoadMore = obj.records.size>=10
                    if (canLoadMore){
                        mCurrentPageIndex++
                    }
                    // Appended without clearing, so the new page follows the rows already shown.
                    listBase.addAll(obj.records)
                    if (listBase.size <= 0) {
                        anchorListSortAdapter!!.setEmptyView(emptyView2)
                    }
                    anchorListSortAdapter!!.notifyDataSetChanged()
                }

                // The page index is untouched on failure, so the next load-more asks for the same
                // page again.
                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    findViewById<SmartRefreshLayout>(com.priderex.intelligence_education.R.id.refreshLayout).finishLoadMore()
                    ToastHelper.toastMultiShortCenter(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                }

            })

    }



    override fun getLayoutId(): Int {
        return com.priderex.intelligence_education.R.layout.activity_list_new
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "系列视频"
    }

    companion object {
        /**
         * Readable from anywhere, but it can only be reassigned inside this class.
         */
        var TAG: String = "SeriesVideosListActivity"
            private set
    }
}
