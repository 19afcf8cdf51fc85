/*
 * Shows a paged list of receive-center records beside a summary of the currently claimable amount,
 * and lets the user claim either from the summary button or from a list row. refreshData and
 * loadMoreData fetch pages of 10 through the presenter, sharing listBase, canLoadMore and
 * mCurrentPageIndex with the list base class for paging. Every refresh also calls getStockInfo,
 * whose result renderStock turns into the button state and hint text. Both claim paths go through
 * fetchAicNew, and a successful claim calls refreshData so the list and summary show the new
 * state. The shared loading dialog is shown before requests and dismissed in their callbacks.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.FortuneContract
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.present.FortunePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.FetchAicListAdapter
import com.priderex.intelligence_education.utils.DemoLog
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.MyStockListOutBean
import com.zalbenex.beans.kotlin.ReceiveCenterListOutBean
import com.zalbenex.beans.kotlin.RecorderReceiveCenter

import java.util.Calendar

/**
 * Also implements the adapter's FetchAICLisener so that claims tapped in a list row arrive at
 * onFetchAIC.
 */
class AcitivityFetchAICListActivity :
    ListBaseActivity<RecorderReceiveCenter, FetchAicListAdapter, FortuneContract.IFortunePresent>(),
    FetchAicListAdapter.FetchAICLisener {
    private var mCurrentAicMoney = 0
    /**
     * Id sent by the summary fetch button; renderStock sets it from the stock result and resets it
     * to empty when nothing is claimable.
     */
    private var mCurrentAicID = ""
    /**
     * These views are bound in initStock; renderStock writes to them, so it must not run before
     * initStock or the lateinit access throws.
     */
    private lateinit var tv_tofetchpage: TextView
    private lateinit var tv_stock_intro: TextView
    private lateinit var tv_stock_label: TextView
    private lateinit var tv_wait_fetch: TextView
    private lateinit var btn_fetchaic: Button
    private lateinit var tv_stockdividend: TextView

    override fun onDestroy() {
        super.onDestroy()
        destoryAd()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun destoryAd() {
        DemoLog.i(TAG, "destoryAd")
    }

    override fun initView() {
        super.initView()
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        baseRcy!!.layoutManager = manager
        baseAdapter = FetchAicListAdapter(listBase)
        (baseAdapter!! as FetchAicListAdapter).setOnFocusLisener(this)
        baseRcy!!.adapter = baseAdapter
        refreshData(false)
        initStock()
        //如果有广告,获取是否可以展示的状态
        if (getAdFlag()) {
            requestInteractTemplateAD()
        }
    }


    private fun getAdFlag(): Boolean {
        // True when the two stored flag values share at least one set bit, e.g. 5 and 4 give 4, so
        // true; 5 and 2 give 0, so false.
        return (SpUtil.getIns().adFlgIntContent and SpUtil.getIns().adFlgIntContent_2) != 0
    }

    private fun initStock() {
        tv_tofetchpage = findViewById(R.id.tv_tofetchpage)
        tv_stock_intro = findViewById(R.id.tv_stock_intro)
        tv_stockdividend = findViewById(R.id.tv_stockdividend)
        tv_stock_label = findViewById(R.id.tv_stock_label)
        tv_wait_fetch = findViewById(com.micknow.edu.R.id.btn_waitfetch)
        btn_fetchaic = findViewById(R.id.btn_fetchaic)

        tv_tofetchpage.visibility = View.GONE
        tv_stock_label.text = getString(R.string.intelliedu_waitforfetch_aic)
        tv_stockdividend.text = ""
        btn_fetchaic.setOnClickListener {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            // Claims with the id last stored by renderStock; FetchAicClickCallback reports the
            // result and reloads the page.
            basePresent!!.fetchAicNew(mCurrentAicID, FetchAicClickCallback(this))
        }

    }

    override fun initData() {
        super.initData()
        // basePresent is dereferenced with !! by every request method, so this must run before any
        // of them.
        basePresent = FortunePresent(this)
    }

    fun renderStock(attachment: MyStockListOutBean) {
        if (attachment.aicDrawYesterdayDTO.aicMoney > 0) {
            tv_stockdividend.text =
                attachment.aicDrawYesterdayDTO.aicMoney.toString() + getString(R.string.intelliedu_aic_real_str)
            mCurrentAicMoney = attachment.aicDrawYesterdayDTO.aicMoney
            mCurrentAicID = attachment.aicDrawYesterdayDTO.aicId.toString()
            btn_fetchaic.visibility = View.VISIBLE
            val ca = Calendar.getInstance()
            // Any status other than 10 disables the button and tells the user when to claim next;
            // status 10 keeps it enabled, labelled with the amount.
            if (attachment.aicDrawYesterdayDTO.receiveStatus != 10) {
                findViewById<Button>(R.id.btn_waitfetch).visibility = View.GONE
                btn_fetchaic.isEnabled = false
                btn_fetchaic.setText("今日已领取")
                tv_stockdividend.text = ""
                // Calendar is lenient by default, so adding one to DATE rolls over the month, e.g.
                // the 31st of January becomes February 1 when the fields are read back.
                ca[Calendar.DATE] = ca[Calendar.DATE] + 1
                tv_stock_intro.text =
                    "请于" + (ca[Calendar.MONTH] + 1) + "月" + ca[Calendar.DATE] + "日7:00后再次领取"
            } else {
                findViewById<Button>(R.id.btn_waitfetch).visibility = View.GONE
                btn_fetchaic.isEnabled = true
                btn_fetchaic.text =
                    attachment.aicDrawYesterdayDTO.aicMoney.toString() + getString(R.string.intelliedu_aic_str)
                tv_stock_intro.text =
                    (ca[Calendar.MONTH] + 1).toString() + "月" + ca[Calendar.DATE] + "日24:00即将回收"
            }
        } else {
            // With no positive amount the summary shows 0, the stored amount and id are cleared
            // and the fetch button is hidden.
            tv_stockdividend.text = 0.toString() + getString(R.string.intelliedu_aic_real_str)
            mCurrentAicMoney = 0
            mCurrentAicID = ""
            btn_fetchaic.visibility = View.GONE
            findViewById<Button>(R.id.btn_waitfetch).visibility = View.GONE
            tv_stock_intro.text = getString(R.string.intelliedu_stock_no_valuable_str)
        }
    }


    override fun refreshData(isPull: Boolean) {
        if (!isPull) {
            // A pull refresh passes true and skips the dialog; FetchAicClickCallback also passes
            // true because the button click already showed it.
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        basePresent!!.getReceiveCenter(1, 10, object : IBaseViewT<ReceiveCenterListOutBean> {
            override fun onsucess(obj: ReceiveCenterListOutBean) {
                mCurrentPageIndex = 1

                val tv_currentaic: TextView =
                    findViewById(R.id.tv_currentaic)
                tv_currentaic.text = obj.totalAic.toString()
                // Removing the list from itself empties it, so page 1 replaces the old contents
                // instead of being appended.
                listBase.removeAll(listBase)
                listBase.addAll(obj.list.records)
                // A full page of 10 means more may follow: page 1 with 10 records sets canLoadMore
                // and moves the index to 2, while 7 records stop paging and leave the index at 1.
                canLoadMore = if (obj.list.records.size < 10) {
                    false
                } else {
                    true
                }
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                baseAdapter!!.notifyDataSetChanged()
                mRefreshLayout!!.finishRefresh()
                // With no records, the empty layout replaces the list and repeats the total.
                if (listBase.size <= 0) {
                    val ll_aic_empty: LinearLayout =
                        findViewById(R.id.ll_aic_empty)
                    ll_aic_empty.visibility = View.VISIBLE
                    baseRcy!!.visibility = View.GONE
                    val tv_aic_empty: TextView =
                        findViewById(R.id.tv_empty_aic)
                    tv_aic_empty.text = obj.totalAic.toString()
                } else {
                    baseRcy!!.visibility = View.VISIBLE
                    val ll_aic_empty: LinearLayout =
                        findViewById(R.id.ll_aic_empty)
                    ll_aic_empty.visibility = View.GONE
                }

            }

            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishRefresh()
                ToastHelper.toastMultiShortCenter(msg)
            }

            // Dismisses the dialog after either outcome; getStockInfo's callbacks dismiss it too.
            override fun onFinish() {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

        })
        // The stock request is sent alongside the list request, so the summary refreshes on every
        // refresh.
        getStockInfo()
    }

    fun getStockInfo() {
        basePresent!!.getMyStock(
            "2000-01-01 00:00:00",
            "2000-01-02 00:00:00",
            -1,
            1,
            10,
            object : IBaseView {
                override fun onsucess(obj: Any) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    // A result that is not a MyStockListOutBean, or any exception thrown while
                    // rendering it, ends up as a network-error toast instead of a crash.
                    try {
                        val attachment = obj as MyStockListOutBean
                        renderStock(obj)

                    } catch (e: Exception) {
                        ToastHelper.toastMultiShortCenter("网络连接错误")
                    }
                }

                override fun onfailed(msg: String) {
                    // Also ends a pending load-more so the refresh layout does not stay in its
                    // loading state.
                    mRefreshLayout!!.finishLoadMore()
                    ToastHelper.toastMultiShort(msg)
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                }

                override fun clearRequest() {}

            })

    }

    override fun loadMoreData() {
        basePresent!!.getReceiveCenter(mCurrentPageIndex, 10, object : IBaseViewT<ReceiveCenterListOutBean> {
            override fun onsucess(obj: ReceiveCenterListOutBean) {
                // Appends to the current list; mCurrentPageIndex already points at the page after
                // the last one loaded.
                listBase.addAll(obj.list.records)
                canLoadMore = if (obj.list.records.size < 10) {
                    false
                } else {
                    true
                }
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                baseAdapter!!.notifyDataSetChanged()
                mRefreshLayout!!.finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }
        })
    }

    override fun onFetchAIC(id: String, aicCount: Int) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        basePresent!!.fetchAicNew(
            id,
            object : IBaseViewT<String> {
                // The dialog is not dismissed here; refreshData(false) shows it again and its
                // callbacks dismiss it.
                override fun onsucess(obj: String) {
                    val view = LayoutInflater.from(this@AcitivityFetchAICListActivity)
                        .inflate(R.layout.toast_view, null)
                    val tv_fetchmount: TextView = view.findViewById(R.id.tv_fetchmount)
                    tv_fetchmount.text =
                        "已领取" + aicCount + getString(R.string.intelliedu_aic_str)
                    ToastHelper.toastShort(view, Gravity.CENTER)
                    refreshData(false)
                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }

    private fun requestInteractTemplateAD() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fetchaiclist
    }

    override fun getPageId(): String {
        return "1.6"
    }

    override fun getTitleStr(): String {
        return "领取中心"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    companion object {
        private val TAG: String = AcitivityFetchAICListActivity::class.java.simpleName
    }
}
