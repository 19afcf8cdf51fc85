/*
 * Shows the signed-in user's followed accounts in a paged vertical list and lets them follow or
 * unfollow each one from its row. Pages of ten records come from the presenter's myFocusV5 call. A
 * refresh replaces the list and resets the page index, while load-more appends and advances the
 * index only when a full page arrived. The adapter's follow button calls onFocus, which follows at
 * once for status 3 or asks for confirmation before unfollowing. The presenter then answers
 * through the focusSuccess overloads, which find the row by id and swap its status.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseNewActivity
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

/**
 * description:我的关注
 */
class MyFocusActivity : ListBaseActivity<MyfocusListBean.RecordsBean, MyFocusNewAdapter, PersonalContract.IPersonalPresent>(),
    PersonalContract.IFocusBack, PersonalContract.IFocusV5Back,
    MyFocusNewAdapter.FocusLisener{
    override fun getPageId(): String = "4.2"
    /**
     * Index of the last row whose follow button was tapped; only onFocus reads it.
     */
    private var mCurentPosition = 0
    companion object {
        private const val TAG = "MyFocusActivity"
    }

    override fun initView() {
        super.initView()
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        baseRcy!!.layoutManager = layoutManager
        // The adapter is built over listBase itself, so the callbacks below only change listBase
        // and then call notifyDataSetChanged.
        baseAdapter = MyFocusNewAdapter(listBase)
        baseAdapter!!.isUseStatus(false)
        baseAdapter!!.setOnFocusLisener(this)
        baseRcy!!.adapter = baseAdapter
        baseAdapter!!.setOnItemClickListener(object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val intent = Intent(this@MyFocusActivity,PersonCenterActivity::class.java)
                // The tapped record's id is passed as a string under "cusUserId".
                intent.putExtra("cusUserId",listBase[position].id.toString())
                startActivity(intent)
            }


        })
        // The first load shows the loading dialog and needs basePresent, which initData creates;
        // if it is missing, the !! call throws.
        refreshData(false)
        mCommonLoadingDialogRoot?.setCanceledOnTouchOutside(false)
    }

    override fun initData() {
        listBase.clear()
        // The presenter is created with a null argument; every network call below passes its own
        // callback instead.
        basePresent = PersonalPresent(null)
    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_list_new
    }

    override fun getTitleStr(): String {
        return getString(R.string.intelliedu_str_myfocus)
    }

    override fun refreshData(isPull: Boolean) {
        // A pull refresh skips the loading dialog, but both outcomes dismiss it.
        if(!isPull){
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }

        basePresent!!.myFocusV5(1,10,object : IBaseViewT<MyfocusListBean>{
            override fun onsucess(obj: MyfocusListBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                mRefreshLayout!!.finishRefresh()
                // For example, if 10 records arrive, canLoadMore is true and the index becomes 2,
                // so the next loadMoreData asks for page 2. If 7 arrive, the index stays 1 and
                // load-more stops.
                mCurrentPageIndex = 1
                // Removing the list from itself empties it before the fresh first page is added.
                listBase.removeAll(listBase)
                canLoadMore = obj.records.size >= 10
                if (canLoadMore){
                    mCurrentPageIndex++
                }
                listBase.addAll(obj.records)
                // The empty view is attached only when the list is still empty after the response.
                if(listBase.size<=0){
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishRefresh(false)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
                if(listBase.size<=0){
                    baseAdapter!!.setEmptyView(emptyView2)
                }
            }
        })


    }



    override fun loadMoreData() {
        // Requests the page that the last successful response pointed to. A short page leaves the
        // index unchanged and sets canLoadMore to false.
        basePresent!!.myFocusV5(mCurrentPageIndex,10,object : IBaseViewT<MyfocusListBean>{
            override fun onsucess(obj: MyfocusListBean) {
                mRefreshLayout!!.finishLoadMore()
                canLoadMore = obj.records.size >= 10
                if (canLoadMore){
                    mCurrentPageIndex++
                }
                listBase.addAll(obj.records)
                if(listBase.size<=0){
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishLoadMore(false)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
                if(listBase.size<=0){
                    baseAdapter!!.setEmptyView(emptyView2)
                }
            }
        })
    }

    /**
     * Users who are not logged in are sent to the login flow, and nothing is requested.
     */
    override fun onFocus(position: Int) {
        if(!IntellApplication.getApp().isLogin()){
            LoginUtls.toLogin(this@MyFocusActivity)
            return
        }
        // The focus callbacks find the row by the id they receive, not by this index, so each
        // result updates the row it was requested for.
        mCurentPosition = position
        val recordsBean = listBase[mCurentPosition]
        // Status 3 triggers a follow request straight away; any other status asks for confirmation
        // before unfollowing.
        if(recordsBean.status == 3){
            basePresent!!.focusV5(recordsBean.id,this)
            return
        }
        val commonTipsDialog = CommonTipsDialog(this@MyFocusActivity)
        commonTipsDialog.showTips().setSize(0.75f).setTitle("确定不再关注TA吗?")
            .setLeftButtonTextColor(resources.getColor(R.color.common_color_btn_login))
            .setTitleVisiable(false).setContentVisiable(true).setTipsContent("确定不再关注TA吗?").setContentTextStyle(Typeface.BOLD)
        commonTipsDialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onRightClick() {
                // The right button confirms the unfollow, and the left button only closes the
                // dialog.
                basePresent!!.unfocusV5(recordsBean.id,this@MyFocusActivity)
                commonTipsDialog.dismiss()
            }

            override fun onLeftClick() {
                commonTipsDialog.dismiss()
            }

        })
    }


    /**
     * Shows the server message, then finds the row by id. Statuses 0 and 1 become 3, and 3 takes
     * the status returned in fBean. Any other status is left alone, and an id no longer in the
     * list changes nothing.
     */
    override fun focusSuccess(fBean: FBean, curentId: String) {
        ToastHelper.toastMultiShortCenter(fBean.message)
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        val recordsBean = listBase.firstOrNull { it.id.toString() == curentId }
        if (recordsBean != null) {
            when (recordsBean.status) {
                0 -> recordsBean.status = 3
                1 -> recordsBean.status = 3
                3 -> recordsBean.status = fBean.status
            }
            baseAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Applies the same status rules as the FBean overload, using the returned integer and showing
     * no toast.
     */
    override fun focusSuccess(fbBean: Int, currentId: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        val recordsBean = listBase.firstOrNull { it.id.toString() == currentId }
        if (recordsBean != null) {
            when (recordsBean.status) {
                0 -> recordsBean.status = 3
                1 -> recordsBean.status = 3
                3 -> recordsBean.status = fbBean
            }
            baseAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * On failure the row keeps its status, so the list needs no redraw.
     */
    override fun focusFailed(msg: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }
}
