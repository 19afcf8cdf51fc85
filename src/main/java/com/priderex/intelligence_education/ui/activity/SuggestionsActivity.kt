/*
 * Shows the user's own feedback records as a vertical list that loads 10 per page, with
 * pull-to-refresh and load-more. initView binds the adapter to the inherited listBase and starts
 * the first load; both loaders dereference basePresent with !!, so initData must have created the
 * presenter before either runs. refreshData replaces the list with page 1, and loadMoreData
 * appends the page held in mCurrentPageIndex. Each success advances that index only after a full
 * page, and canLoadMore records whether another page may exist.
 */
package com.priderex.intelligence_education.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.ComplainContact
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.http.CheckFeedBack
import com.priderex.intelligence_education.present.ComplainPresent
import com.priderex.intelligence_education.ui.adapter.SuggestionsAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.ComplainListBean
import com.zalbenex.beans.kotlin.RecordXX
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 我的意见反馈
 **/
class SuggestionsActivity : ListBaseActivity<RecordXX, SuggestionsAdapter, ComplainContact.IComplainPresent>() {
    override fun initView() {
        super.initView()
        //实例化RecyclerView的管理器
        val layoutManager = LinearLayoutManager(this)
        //设置为垂直方向
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        //为RecyclerView设置布局管理器
        baseRcy!!.layoutManager = layoutManager
        //使用适配器
        baseAdapter = SuggestionsAdapter(listBase)
        //为RecycleView绑定适配器
        baseRcy!!.adapter = baseAdapter

        // First load passes false so the loading dialog is shown.
        refreshData(false)

        CheckFeedBack.getInstance().resetShow(this)

    }

    override fun initData() {
        basePresent = ComplainPresent(this)

    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }


    /**
     * isPull is true when the refresh comes from the pull gesture, in which case no loading dialog
     * is shown.
     */
    override fun refreshData(isPull: Boolean) {
        if (!isPull) {
            //添加加载框
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        basePresent!!.pageComplain(1, 10, object : IBaseView {
            override fun onsucess(obj: Any) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // Paging restarts from page 1 on every refresh, so the index ends at 2 after a
                // full page of 10 and stays at 1 after a short page, such as 7 records.
                mCurrentPageIndex = 1
                val data =obj as ComplainListBean//服务器返回的数据
                // Clears every old item so a refresh replaces the list instead of adding page 1 on
                // top of it.
                listBase.removeAll(listBase)
                listBase.addAll(data.records)
                // A page with fewer than 10 records is treated as the last page, which turns
                // load-more off.
                canLoadMore = !(data.records.size < 10)
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                // The empty view is set only when no records are left at all after the update.
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                ToastHelper.toastMultiShortCenter(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

            override fun clearRequest() {
            }
        })
    }

    override fun loadMoreData() {
        // Requests the page that the last success left in mCurrentPageIndex. On failure the index
        // is not changed, so the next attempt asks for the same page again.
        basePresent!!.pageComplain(mCurrentPageIndex, 10, object : IBaseView {
            override fun onsucess(obj: Any) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val data =obj as ComplainListBean//服务器返回的数据
                // Unlike refreshData, the new records are appended to the items already in the
                // list.
                listBase.addAll(data.records)
                canLoadMore = !(data.records.size < 10)
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

            override fun clearRequest() {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_suggestion
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "我的意见反馈"
    }

    override fun getPageId(): String {
        return "1.7.0"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }
}
