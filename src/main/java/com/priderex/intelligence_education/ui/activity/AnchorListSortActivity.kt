/*
 * Shows a vertical list of recommended anchors that PersonalPresent fetches ten per request, and
 * lets the user open an anchor's profile or follow and unfollow them. initView wires
 * AnchorListSortAdapter to the shared listBase and starts the first refresh. refreshData replaces
 * the list with page one, while loadMoreData appends the page held in mCurrentPageIndex. Follow
 * taps arrive in onFocus, which stores the row in mCurentPosition and calls focusV5 or, after a
 * confirm dialog, unfocusV5 with this activity as the callback; focusSuccess then updates that
 * row's status and redraws.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.contract.PersonalContract.IPersonalPresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.AicListNewAdapter
import com.priderex.intelligence_education.ui.adapter.new2adapter.AnchorListSortAdapter
import com.priderex.intelligence_education.utils.LoginUtls
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.HomeAnchorBean
import com.zalbenex.beans.RecAnchorsListBean
import com.zalbenex.beans.kotlin.FBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 描述：推荐主播列表
 */
class AnchorListSortActivity :
    ListBaseActivity<MultiItemEntity, AicListNewAdapter, IPersonalPresent>(), PersonalContract.IFocusBack,
    PersonalContract.IFocusV5Back, AnchorListSortAdapter.FocusLisener, PersonalContract.IPersonalView {

    /**
     * Built over the same listBase instance, so the callbacks only mutate listBase and then call
     * notifyDataSetChanged to redraw.
     */
    private var anchorListSortAdapter: AnchorListSortAdapter? = null
    override fun getLayoutId(): Int =
        R.layout.activity_list_new


    override fun initView() {
        super.initView()
        val layout = LinearLayoutManager(this)
        layout.orientation = LinearLayoutManager.VERTICAL
        baseRcy!!.layoutManager = layout
        // The listener is registered before the adapter is attached, so follow taps reach onFocus
        // from the first bind onward.
        anchorListSortAdapter = AnchorListSortAdapter(listBase)
        anchorListSortAdapter!!.setOnFocusLisener(this)
        baseRcy!!.adapter = anchorListSortAdapter
        anchorListSortAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val mIntent = Intent(this@AnchorListSortActivity, PersonCenterActivity::class.java)
                // listBase holds MultiItemEntity, so the row is cast to HomeAnchorBean to read its
                // userId.
                val recordsBean = listBase[position] as HomeAnchorBean
                // userId is passed as a string under the key cusUserId for the profile screen.
                mIntent.putExtra("cusUserId", recordsBean.userId.toString())
                startActivity(mIntent)
            }

        })
        // The first load passes false, so the blocking loading dialog is shown.
        refreshData(false)
        // The loading dialog cannot be dismissed by tapping outside it, so the user waits for the
        // first page.
        mCommonLoadingDialogRoot?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        listBase.clear()
        // refreshData and loadMoreData cast basePresent to IPersonalPresent, so it must be
        // assigned before any request is made.
        basePresent = PersonalPresent(this)
    }

    override fun getTitleStr(): String {
        return "推荐主播"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Both IPersonalView callbacks are intentionally empty, because every request here supplies
     * its own callback.
     */
    override fun onfailed(msg: String) {

    }

    override fun onsucess(obj: Any) {

    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }

    override fun getPageId(): String {
        return "4.2"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun refreshData(isPull: Boolean) {
        // A pull-to-refresh already shows the refresh header, so the dialog is used only for
        // programmatic reloads.
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        (basePresent as IPersonalPresent).getRecAnchorsList(1, 10, object : IBaseViewT<RecAnchorsListBean> {
            override fun onsucess(obj: RecAnchorsListBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // The page index is reset to 1 and old rows are cleared, so a refresh replaces the
                // list instead of appending to it.
                mCurrentPageIndex = 1
                listBase.removeAll(listBase)
                val response =  findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                // Ends the pull-to-refresh animation whether or not rows came back.
                response.finishRefresh()
                // A full page suggests more data. For example, ten records set the index to 2 for
                // the next loadMoreData call, while four records stop paging and leave the index
                // at 1.
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                listBase.addAll(obj.records)
                // The empty view is attached only when no rows remain after adding the new page.
                if (listBase.size <= 0) {
                    anchorListSortAdapter!!.setEmptyView(emptyView2)
                }
                anchorListSortAdapter!!.notifyDataSetChanged()
            }


            override fun onfailed(msg: String) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val response = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                response.finishRefresh()
                // On failure the existing rows stay in place; only the spinner stops and the
                // message is toasted.
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * Requests the page stored by the last successful call and appends it. The index advances only
     * after a full page of ten, so a short page ends paging.
     */
    override fun loadMoreData() {
        (basePresent as IPersonalPresent).getRecAnchorsList(mCurrentPageIndex, 10, object : IBaseViewT<RecAnchorsListBean> {
            override fun onsucess(obj: RecAnchorsListBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val response = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                // finishLoadMore, rather than finishRefresh, stops the footer spinner started by
                // the load-more gesture.
                response.finishLoadMore()
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                listBase.addAll(obj.records)
                if (listBase.size <= 0) {
                    anchorListSortAdapter!!.setEmptyView(emptyView2)
                }
                anchorListSortAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val response = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                response.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * Index of the row whose follow state is being changed. focusSuccess reads it to find that
     * row, so it is set before any follow request is sent.
     */
    private var mCurentPosition = 0

    override fun onFocus(position: Int) {
        // A guest is sent to login and no request is made.
        if (!IntellApplication.getApp().isLogin) {
            LoginUtls.toLogin(this)
            return
        }
        mCurentPosition = position
        val recordsBean = listBase[mCurentPosition] as HomeAnchorBean
        // status 2: not followed yet, follow directly; otherwise confirm before unfollowing
        if (recordsBean.status == 2) {
            (basePresent as IPersonalPresent).focusV5(recordsBean.userId.toString(), this)
        } else {
            val commonTipsDialog = CommonTipsDialog(this)
            // The right button confirms the unfollow and the left button only closes the dialog.
            commonTipsDialog.showTips().setSize(0.75f).setTitle("确定不再关注TA吗?")
                .setLeftButtonTextColor(resources.getColor(R.color.common_color_btn_login))
                .setTitleVisiable(false).setContentVisiable(true)
                .setTipsContent("确定不再关注TA吗?").setContentTextStyle(Typeface.BOLD)
            commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onRightClick() {
                    (basePresent as IPersonalPresent).unfocusV5(recordsBean.userId.toString(), this@AnchorListSortActivity)
                    commonTipsDialog.dismiss()
                }

                override fun onLeftClick() {
                    commonTipsDialog.dismiss()
                }
            })
        }
    }

    /**
     * Toasts the server message, then updates the stored row's status. Rows with status 0 or 1
     * move to 2; a row with status 2 takes its new value from the response.
     */
    override fun focusSuccess(fBean: FBean, curentId: String) {
        ToastHelper.toastMultiShortCenter(fBean.message)
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        val recordsBean = listBase[mCurentPosition] as HomeAnchorBean
        when (recordsBean.status) {
            0 -> {
                recordsBean.status = 2
            }
            1 -> {
                recordsBean.status = 2
            }
            2 -> {
                if (fBean.status == 0) {
                    recordsBean.status = 0
                } else {
                    recordsBean.status = 1
                }
                recordsBean.status = 1
            }
        }
        anchorListSortAdapter!!.notifyDataSetChanged()
    }

    /**
     * Same status update as the FBean overload, driven by an integer result and without a toast.
     */
    override fun focusSuccess(fbBean: Int, currentId: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        val recordsBean = listBase[mCurentPosition] as HomeAnchorBean
        when (recordsBean.status) {
            0 -> {
                recordsBean.status = 2
            }
            1 -> {
                recordsBean.status = 2
            }
            2 -> {
                if (fbBean == 0) {
                    recordsBean.status = 0
                } else {
                    recordsBean.status = 1
                }
                recordsBean.status = 1
            }
        }
        anchorListSortAdapter!!.notifyDataSetChanged()
    }

    /**
     * The row's status is left unchanged, so the button keeps showing its previous state.
     */
    override fun focusFailed(msg: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }
}
