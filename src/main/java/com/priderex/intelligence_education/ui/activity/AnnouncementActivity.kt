/*
 * Shows a paged list of notices and opens a web page for the tapped notice. initView connects the
 * recycler view and adapter to the inherited listBase, then starts the first load. refreshData
 * reloads page 1 and replaces the list, while loadMoreData appends the page held in the inherited
 * mCurrentPageIndex. Both loads go through the presenter built in initData, so initData must have
 * run before initView triggers refreshData. Each successful response sets canLoadMore and may
 * advance the page index, and every outcome closes the loading dialog and ends the matching
 * refresh or load-more animation.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.ComplainContact
import com.priderex.intelligence_education.present.ComplainPresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.AnnouncementAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.NoticeListBean
import com.zalbenex.beans.kotlin.NoticeRecordBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 公告
 */
class AnnouncementActivity: ListBaseActivity<NoticeRecordBean, AnnouncementAdapter, ComplainContact.IComplainPresent>() {
    companion object {
        private var TAG = AnnouncementActivity::class.java.simpleName
    }

    override fun initView() {
        super.initView()
        val linearLayoutManager=LinearLayoutManager(this)
        linearLayoutManager.orientation=LinearLayoutManager.VERTICAL
        baseRcy!!.layoutManager = linearLayoutManager
        // The adapter holds listBase itself, so the callbacks below change that list in place and
        // then only call notifyDataSetChanged.
        baseAdapter= AnnouncementAdapter(listBase)
        baseRcy!!.adapter = baseAdapter
        // This is a non-pull load, so the common loading dialog is shown for the first fetch.
        refreshData(false)
        baseAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent=Intent(this,X5WebViewActivity::class.java)
            // The detail page is addressed by appending the tapped record's id as the detailId
            // query parameter, and the same string is logged below.
            intent.putExtra("weburl",IntelligenceEduUrlConstant.BASE_ABOUT_NOTICE_URL_H5 + "?detailId=" + (listBase[position] as NoticeRecordBean).id)
            intent.putExtra("title", "公告详情")
            intent.putExtra("pageId", "1.4.0")
            intent.putExtra("changeAPI", true)
            Log.d(TAG,"initView: "+IntelligenceEduUrlConstant.BASE_ABOUT_NOTICE_URL_H5 + "?detailId=" + (listBase[position] as NoticeRecordBean).id)
            startActivity(intent)
        }
    }

    override fun initData() {
        basePresent= ComplainPresent(this)
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_suggestion

    }

    override fun getTitleStr(): String {
        return "公告"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun getPageId(): String {
        return "1.4"

    }

    /**
     * isPull is true for a pull-to-refresh gesture, which has its own indicator, so the dialog is
     * shown only for other calls.
     */
    override fun refreshData(isPull: Boolean) {
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        // Always asks for page 1 with 10 items, and the page index is reset only when this request
        // succeeds.
        basePresent!!.getNoticeList(1,10,object : IBaseViewT<NoticeListBean> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: NoticeListBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                mCurrentPageIndex = 1
                // Empties the list before adding the new page, so a refresh replaces the old items
                // rather than appending to them.
                listBase.removeAll(listBase)
                listBase.addAll(obj.records)
                // A full page of 10 means more may exist. For example, 10 records set canLoadMore
                // to true and the index to 2, while 7 records leave it false and the index at 1.
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex += 1
                }
                // The empty view is set only when the reload came back with no records.
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // On failure the existing items stay on screen, and the empty view appears only
                // when nothing was loaded before.
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                ToastHelper.toastMultiShort(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

        })
    }

    override fun loadMoreData() {
        // Requests the page after the last full one, for example page 2 after a first load of 10,
        // and appends its records.
        basePresent!!.getNoticeList(mCurrentPageIndex,10,object : IBaseViewT<NoticeListBean> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: NoticeListBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                listBase.addAll(obj.records)
                // A short page ends paging, and the index is only advanced after a full page of
                // 10.
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex += 1
                }
                baseAdapter!!.notifyDataSetChanged()
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
            }

            override fun onfailed(msg: String) {
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                ToastHelper.toastMultiShort(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

        })
    }
}
