/*
 * Shows a paged list of balance records for one chosen month. initView sets up the RecyclerView,
 * defaults the month to the current one, and wires a month picker, pull-to-refresh and load-more
 * to refreshData and loadMoreData. Both methods fetch pages of 10 through
 * PersonalPresent.queryWealthList, keyed by bithday. They share mCurrentPageIndex and canLoadMore
 * with the base class: refreshData restarts at page 1 and replaces listBase, while loadMoreData
 * appends the next page. The refreshData call at the end of initView dereferences basePresent, so
 * initData must already have created it.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.view.TimePickerView
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.bean.BalanceDetailBean
import com.priderex.common.bean.SearchBalanceDetailResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.BalanceDetailAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 余额明细
 */
class BalanceDetailActivity :
    ListBaseActivity<BalanceDetailBean, BalanceDetailAdapter, PersonalPresent>() {

    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    private var mLlSelectMonth: LinearLayout? = null
    private var mTxtMonth: TextView? = null

    private var pvTime: TimePickerView? = null

    /**
     * Selected month in yyyy-MM form, as passed to every queryWealthList call. initView sets it to
     * the current month and the picker rewrites it.
     */
    var bithday: String? = null

    override fun initView() {
        super.initView()
        val manager = LinearLayoutManager(this@BalanceDetailActivity)
        rcy_wshare = findViewById(R.id.rcy_base)
        refreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)
        mLlSelectMonth = findViewById(R.id.ll_select_month)
        mTxtMonth = findViewById(R.id.txt_time)
        manager.orientation = RecyclerView.VERTICAL
        rcy_wshare!!.layoutManager = manager

        baseAdapter = BalanceDetailAdapter(listBase)
        rcy_wshare!!.adapter = baseAdapter
        // Two formats for the same moment: sdf builds the request key, and sdf2 builds the label
        // shown to the user.
        val sdf: SimpleDateFormat? = SimpleDateFormat("yyyy-MM")
        val sdf2: SimpleDateFormat? = SimpleDateFormat("yyyy年MM月")
        val calendar = Calendar.getInstance()
        bithday = sdf!!.format(calendar.time)
        mTxtMonth!!.text = sdf2!!.format(calendar.time)
        initTimePicker()
        mLlSelectMonth!!.setOnClickListener {
            pvTime!!.show()
        }
        refreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }
        refreshLayout!!.setOnLoadMoreListener {
            // canLoadMore is cleared once a page returns fewer than 10 records. In that case no
            // request is made, and finishLoadMore has to be called here so the loading footer
            // stops.
            if (canLoadMore) {
                loadMoreData()
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }
        }
        refreshData(true)
    }

    private fun initTimePicker() {
        // Builds a picker with only the year and month columns enabled, capped at the current
        // date. Confirming a choice rewrites bithday and the label, then reloads the list from
        // page 1.
        pvTime = TimePickerBuilder(
            this
        ) { date: Date, v: View? ->
            val selectedDate = Calendar.getInstance() //系统当前时间
            selectedDate.time = date
            val year = selectedDate[Calendar.YEAR]
            bithday = "$year-"
            // Date.month is zero-based, so 1 is added and single digits are padded. For example,
            // March gives 2, then 3, then "03". November gives 10, then 11, with no padding.
            bithday += (if (date.month + 1 < 10) "0" + (date.month + 1) else date.month + 1).toString()
            mTxtMonth!!.text = year.toString() + "年" + (

                    if (date.month + 1 < 10) "0" + (date.month + 1) else date.month + 1

                    ) + "月"
            // A loading dialog is shown before the new month's first page is fetched.
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            refreshData(true)
        }

            .setTitleText("选择时间")
            .setTimeSelectChangeListener(
                OnTimeSelectChangeListener { })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isDialog(false) //是否显示为对话框样式
            .addOnCancelClickListener(View.OnClickListener { })
            .setRangDate(null, Calendar.getInstance())
            .build()

        // This block runs only if the picker has a dialog. It stretches the container full width,
        // anchors it to the bottom, and applies the slide animation with a light dim.
        pvTime!!.dialog?.run {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.dialogContainerLayout.layoutParams = params

            window?.run {
                setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                setDimAmount(0.1f)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_detail
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "余额明细"
    }

    override fun refreshData(isPull: Boolean) {
        // The old index is kept so that a failed refresh can restore it and a later load-more
        // continues where it was.
        val previousPageIndex = mCurrentPageIndex
        mCurrentPageIndex = 1
        basePresent!!.queryWealthList(
            bithday!!,
            mCurrentPageIndex,
            10,
            object : IBaseViewT<SearchBalanceDetailResultBean> {
                override fun onsucess(obj: SearchBalanceDetailResultBean) {
                    refreshLayout!!.finishRefresh()
                    if (obj.records.isNullOrEmpty()) {
                        // removeAll(listBase) empties the list. An empty result then shows
                        // emptyView2 instead of stale rows.
                        listBase.removeAll(listBase)
                        baseAdapter!!.emptyView = emptyView2
                        baseAdapter!!.notifyDataSetChanged()
                        return
                    }
                    listBase.removeAll(listBase)
                    // A full page means more may follow. With 10 records the index moves from 1 to
                    // 2 and canLoadMore becomes true. With 7 records the index stays at 1 and
                    // canLoadMore becomes false.
                    if (obj.records!!.size < 10) {
                        canLoadMore = false
                    } else {
                        canLoadMore = true
                        mCurrentPageIndex = mCurrentPageIndex + 1
                    }
                    listBase.addAll(obj.records!!)
                    if (listBase.size <= 0) {
                        baseAdapter!!.emptyView = emptyView2
                    }
                    baseAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    mCurrentPageIndex = previousPageIndex
                    if (refreshLayout != null) {
                        refreshLayout!!.finishRefresh(false)
                    }
                    ToastHelper.toastMultiShort(msg)
                }
            })
    }

    override fun loadMoreData() {
        // The request uses the page index as already advanced by the previous successful fetch.
        basePresent!!.queryWealthList(
            bithday!!,
            mCurrentPageIndex,
            10,
            object : IBaseViewT<SearchBalanceDetailResultBean> {
                override fun onsucess(obj: SearchBalanceDetailResultBean) {
                    refreshLayout!!.finishLoadMore()
                    // An empty page leaves canLoadMore and the index unchanged, so the next pull
                    // asks for the same page again.
                    if (obj.records.isNullOrEmpty()) {
                        return
                    }
                    if (obj.records!!.size < 10) {
                        canLoadMore = false
                    } else {
                        canLoadMore = true
                        mCurrentPageIndex = mCurrentPageIndex + 1
                    }
                    listBase.addAll(obj.records!!)
                    if (listBase.size <= 0) {
                        baseAdapter!!.emptyView = emptyView2
                    }
                    baseAdapter!!.notifyDataSetChanged()
                }

                // The index is not advanced here, so a retry requests the same page. The empty
                // view appears only if nothing has been loaded at all.
                override fun onfailed(msg: String) {
                    if (refreshLayout != null) {
                        refreshLayout!!.finishLoadMore(false)
                    }
                    if (listBase.isEmpty()) {
                        baseAdapter!!.emptyView = emptyView2
                    }
                    ToastHelper.toastMultiShortCenter(msg)
                }
            }
        )
    }

    override fun initData() {
        super.initData()
        // The presenter is created here because both fetch methods force-unwrap basePresent.
        basePresent = PersonalPresent(null)
    }

}
