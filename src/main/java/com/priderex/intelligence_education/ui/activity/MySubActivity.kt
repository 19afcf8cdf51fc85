/*
 * Shows the user's subscribed books in a four-column grid with pull-to-refresh and paged
 * load-more, built on the listBase, baseAdapter and paging fields it inherits from
 * ListBaseActivity. initData creates the list presenter and a second presenter for shelf checks.
 * initView wires up the grid and click handling, then starts the first refreshData. refreshData
 * replaces listBase with page 1, and loadMoreData appends the page at mCurrentPageIndex. Both
 * request 20 records and use the returned count to decide whether more pages exist. Tapping a book
 * first asks the server whether it is still on the shelf before routing to its detail page.
 */
package com.priderex.intelligence_education.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.GridLayoutManager
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.contract.BooksRecContact
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.BooksRecPresent
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.HomeBokRecSubAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.micknow.edu.R
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.RecordBokBeanV2

class MySubActivity : ListBaseActivity<RecordBokBeanV2, HomeBokRecSubAdapter, LiveContact.ILivePresent>() {

    /**
     * Used only for the shelf check on item click; it is set in initData and dereferenced with !!,
     * so it must exist before any item is tapped.
     */
    private var mBooksRecPresent: BooksRecContact.IBooksRecPresent? = null

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun getTitleStr(): String {
        return "我的订阅"
    }

    override fun getLayoutId(): Int {
        return com.priderex.intelligence_education.R.layout.activity_list_new
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // The loading dialog is meant to stay up until a request callback dismisses it, so taps
        // outside it cannot close it mid-request.
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(false)
        mRefreshLayout = findViewById(R.id.refreshLayout)
        baseRcy!!.layoutManager = GridLayoutManager(this, 4)
        // The adapter holds the same listBase instance, so refresh and load-more mutate that list
        // and then only need notifyDataSetChanged.
        baseAdapter = HomeBokRecSubAdapter(listBase)
        baseRcy!!.adapter = baseAdapter
        baseAdapter!!.setOnItemClickListener { adapter, view, position ->
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            // Only open the book detail if the book is still on the shelf
            mBooksRecPresent!!.checkBookSelf(listBase[position].bookId.toString(), object : IBaseViewT<String> {
                override fun onsucess(obj: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    // The check answers "0" for a removed book and "1" for an available one; any
                    // other string just closes the dialog with no toast and no navigation.
                    if (obj == "0") {
                        ToastHelper.toastMultiShortCenter("当前教材已下架 请联系平台")
                    } else if (obj == "1") {
                        ARouter.getInstance().build("/book/bokdetail")
                                .withString("bokId", listBase[position].bookId.toString())
                                .navigation();
                    }
                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })


        }
        baseRcy!!.setPadding(UIUtils.dip2px(this, 15.0), 0, UIUtils.dip2px(this, 15.0), 0)
        // The initial load passes isPull=false so the blocking dialog shows; basePresent from
        // initData must already be set at this point.
        refreshData(false)


    }

    override fun initData() {
        basePresent = LivePresent(this)
        mBooksRecPresent = BooksRecPresent(this)
        mBooksRecPresent!!.setLifeCycleOwner(this)
    }

    override fun getPageId(): String {
        return "1.8"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun refreshData(isPull: Boolean) {
        // A pull-to-refresh already shows the refresh header's progress, so the dialog is shown
        // only for programmatic refreshes.
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        basePresent!!.getMySubscribed(1, 20, object : IBaseView {
            override fun clearRequest() {
            }

            override fun onsucess(obj: Any) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                mRefreshLayout!!.finishRefresh()
                // A full page of 20 means more may exist: 20 records sets canLoadMore and moves
                // mCurrentPageIndex to 2 for loadMoreData, while 13 records leaves it at 1 and
                // disables load-more.
                mCurrentPageIndex = 1
                val bokListBean = obj as BokListBeanV2
                // A refresh replaces the list instead of appending, so any pages loaded earlier
                // are dropped.
                listBase.removeAll(listBase)
                listBase.addAll(bokListBean.records)
                canLoadMore = bokListBean.records.size >= 20;
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                baseAdapter!!.notifyDataSetChanged()
                // The empty view is set only when nothing is listed at all.
                if (listBase.size <= 0) {
                    baseAdapter!!.emptyView = emptyView2
                }
            }

            override fun onfailed(msg: String) {
                // A failed refresh keeps the items already shown and falls back to the empty view
                // only if there were none.
                if (listBase.size <= 0) {
                    baseAdapter!!.emptyView = emptyView2
                }
                mRefreshLayout!!.finishRefresh()
                ToastHelper.toastMultiShortCenter(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }
        })

    }

    override fun loadMoreData() {
        // Requests the index advanced by the last successful call; it moves forward only after a
        // full page, so a short page ends paging.
        basePresent!!.getMySubscribed(mCurrentPageIndex, 20, object : IBaseView {
            override fun clearRequest() {
            }

            override fun onsucess(obj: Any) {
                mRefreshLayout!!.finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val bokListBean = obj as BokListBeanV2
                // New records go after the existing ones; the first page loaded by refreshData
                // stays in place.
                listBase.addAll(bokListBean.records)
                canLoadMore = bokListBean.records.size >= 20;
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                baseAdapter!!.notifyDataSetChanged()
                if (listBase.size <= 0) {
                    baseAdapter!!.emptyView = emptyView2
                }
            }

            override fun onfailed(msg: String) {
                if (listBase.size <= 0) {
                    baseAdapter!!.emptyView = emptyView2
                }
                mRefreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }
        })
    }
}
