/*
 * Shows the user's fans as a paged vertical list and lets the user follow or unfollow each one.
 * initView sets up the adapter and starts the first refresh. refreshData loads page 1 of 10
 * records and replaces the list, and loadMoreData appends the page held in mCurrentPageIndex.
 * onFocus stores the tapped row in mCurentPosition, and the focusSuccess callbacks later read that
 * field to change the same row's status.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.MyFocusNewAdapter
import com.priderex.intelligence_education.utils.LoginUtls
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.MyfocusListBean
import com.zalbenex.beans.kotlin.FBean

class MyFansActivity : ListBaseActivity<MyfocusListBean.RecordsBean, MyFocusNewAdapter, PersonalPresent>() , MyFocusNewAdapter.FocusLisener, PersonalContract.IFocusBack, PersonalContract.IFocusV5Back {


    override fun getPageId(): String {
        return "4.3"
    }

    override fun getTitleStr(): String {
        return getString(R.string.intelliedu_str_fans)
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun hasTitle(): Boolean {
       return true
    }

    override fun initView() {
        super.initView()
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        baseRcy!!.layoutManager = layoutManager

        baseAdapter = MyFocusNewAdapter(listBase)
        baseAdapter!!.setOnFocusLisener(this)
        baseRcy!!.adapter = baseAdapter

        // Tapping a row opens PersonCenterActivity, passing that record's id as a string under
        // "cusUserId".
        baseAdapter!!.onItemClickListener= object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                var personalCenterIntent = Intent(this@MyFansActivity, PersonCenterActivity::class.java)
                personalCenterIntent.putExtra("cusUserId", (listBase[position] as MyfocusListBean.RecordsBean).id.toString())
                startActivity(personalCenterIntent)
            }
        }
        // This runs basePresent!!, so initData must already have set the presenter or the call
        // throws.
        refreshData(false)
    }

    override fun initData() {
        super.initData()
        basePresent = PersonalPresent(null)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_list_new
    }


    /**
     * 刷新数据
     */
    override fun refreshData(isPull : Boolean){
        // Only a non-pull refresh shows the loading dialog, because pull-to-refresh already shows
        // its own header.
        if (!isPull){
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }

        basePresent!!.myFansV5(1, 10, object : IBaseViewT<MyfocusListBean> {
            override fun onsucess(obj: MyfocusListBean) {
                // Resets paging: a full page of 10 records moves the index to 2, while 7 records
                // leave it at 1 and turn off load-more.
                mCurrentPageIndex = 1
                // Removing the list from itself empties it before the new first page is added.
                listBase.removeAll(listBase)
                mRefreshLayout!!.finishRefresh()

                // A page shorter than the requested 10 is taken to be the last one.
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }

                listBase.addAll(obj.records)
                // The empty view is set only when the reloaded list has no rows.
                if (listBase.size <= 0) {
                    // 设置空布局
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.finishRefresh(false) //  下拉刷新
                }
                ToastHelper.toastMultiShort(msg)
            }

            // Runs after success or failure, so the dialog opened above is always dismissed.
            override fun onFinish() {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

        })
    }

    /**
     * 加载更多
     */
    override fun loadMoreData() {
        // The index already points at the next unread page, because each full page advanced it.
        basePresent!!.myFansV5(mCurrentPageIndex, 10, object : IBaseViewT<MyfocusListBean> {
            override fun onsucess(obj: MyfocusListBean) {
                mRefreshLayout!!.finishLoadMore()

                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }

                listBase.addAll(obj.records)
                if (listBase.size <= 0) {
                    // 设置空布局
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.finishLoadMore(false) //  上拉加载
                }
                ToastHelper.toastMultiShort(msg)
            }

            // Dismisses the shared loading dialog even though load-more never shows it.
            override fun onFinish() {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }
        })
    }

    /**
     * Row index of the latest follow or unfollow request, read later by focusSuccess; a second tap
     * before the reply arrives overwrites it.
     */
    private var mCurentPosition: Int = 0
    /**
     * 关注 / 取消关注
     */
    override fun onFocus(position: Int) {
        // Users who are not logged in are sent to login, and no request is made.
        if (!IntellApplication.getApp().isLogin){
            LoginUtls.toLogin(this)
            return
        }
        mCurentPosition = position
        val bean = listBase.get(mCurentPosition) as MyfocusListBean.RecordsBean

        // Status 1 or 3 follows at once, while every other status asks for confirmation before
        // unfollowing.
        if (bean.status == 3 || bean.status == 1) {
            basePresent!!.focusV5(bean.id, this)
        } else {
            // 取消
            var tipDialog = CommonTipsDialog(this@MyFansActivity)
            tipDialog.showTips().setSize(0.75f).setTitle("确定不再关注TA吗?")
                    .setLeftButtonTextColor(resources.getColor(R.color.common_color_btn_login))
                    .setTitleVisiable(false)
                    .setContentVisiable(true)
                    .setTipsContent("确定不再关注TA吗?")
                    .setContentTextStyle(Typeface.BOLD)
            tipDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onRightClick() {
                    // Uses the bean captured when the dialog opened, so the id matches the row the
                    // user confirmed.
                    basePresent!!.unfocusV5(bean.id, this@MyFansActivity)
                    tipDialog.dismiss()
                }

                override fun onLeftClick() {
                    tipDialog.dismiss()
                }
            })
        }
    }

    /**
     * Shows the server's message, then updates the stored row in place.
     */
    override fun focusSuccess(fBean: FBean, curentId: String) {
        ToastHelper.toastMultiShortCenter(fBean.message)
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)

        var bean = listBase.get(mCurentPosition) as MyfocusListBean.RecordsBean
        bean?.apply {
            // Status 0 becomes 3, and 1 or 3 becomes 0. Other values stay the same, but the row is
            // still redrawn.
            when (status) {
                0->status = 3
                1-> status = 0
                3-> status = 0
            }
            baseAdapter!!.notifyItemChanged(mCurentPosition)
        }
    }

    /**
     * Same status change as the other overload, but without a toast, because this reply carries
     * only an Int.
     */
    override fun focusSuccess(fbBean: Int, currentId: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        var bean = listBase.get(mCurentPosition) as MyfocusListBean.RecordsBean
        bean?.apply {
            when (status) {
                0->status = 3
                1-> status = 0
                3-> status = 0
            }
            baseAdapter!!.notifyItemChanged(mCurentPosition)
        }
    }


    /**
     * Leaves the row's status as it was and only reports the message.
     */
    override fun focusFailed(msg: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }
}
