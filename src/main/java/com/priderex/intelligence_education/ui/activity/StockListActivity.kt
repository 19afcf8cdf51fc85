/*
 * Shows the user's stock balance and a paged list of stock income and expense records, grouped
 * under month header rows or under one header for a picked date range. refreshData loads page 1,
 * redraws the summary through renderHeader and rebuilds listBase, while loadMoreData appends later
 * pages using the mCurrentPageIndex and canLoadMore values the previous load left behind. Both
 * loads read shared state: mCurrentIoType from the all/in/out tabs, the time bounds and mode flags
 * set in onActivityResult, and temCurrentMoth, which carries the month grouping from one page to
 * the next. A scroll listener keeps a pinned bar showing the header of the section at the top of
 * the screen.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.FortuneContract
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.present.FortunePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.StockNewAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.MyStockListBean
import com.zalbenex.beans.kotlin.MyStockListOutBean
import com.zalbenex.beans.kotlin.StockQueryMyStockAndroidEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.solvoto.user.utils.SpaceItemVirticalDecoration

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The scroll logic treats rows of item type 1 as section headers and casts them to
 * StockQueryMyStockAndroidEntity. Several methods index listBase by position and rely on that
 * layout of header rows followed by record rows.
 */
class StockListActivity : ListBaseActivity<MultiItemEntity, StockNewAdapter, FortuneContract.IFortunePresent>() {

    /**
     * Index in listBase of the header whose label and totals the bar shows. updateSuspensionBar
     * casts the row at this index, so it must point at a header row. Each successful refresh
     * resets it to 0.
     */
    private var mCurrentPosition = 0//当前悬浮的年月顺序

    private var mSuspensionBarMain: ConstraintLayout? = null//悬浮条布局
    private var mSuspensionBar: TextView? = null//悬浮窗的内容
    /**
     * Holds the aicMoney value copied from the summary in renderHeader.
     */
    private var mCurrentAicMoney = 0
    /**
     * This id is sent with the fetch request when the fetch button is tapped.
     */
    private var mCurrentAicID = ""
    private var mLlStockDividend: LinearLayout? = null
    private var mBtnFetchaic: Button? = null
    private var mImgQuestion: ImageView? = null
    private lateinit var tv_tofetchpage: TextView
    private lateinit var tv_stockdividend: TextView
    private lateinit var tv_stock_intro: TextView

    private lateinit var tv_stock_label: TextView
    private lateinit var tv_wait_fetch: TextView//等待领取
    private lateinit var btn_fetchaic: Button//领取按钮
    /**
     * Every load passes this value to getMyStock. Changing it through the tabs triggers a new
     * page-1 load.
     */
    private var mCurrentIoType = -1//-1全部 0收入 1支出
    private var aictype = -1


    /**
     * These are the request bounds built in onActivityResult, such as year-MM-01 00:00:00. Both
     * stay empty until a range is picked, and the loads send them as they are.
     */
    private var startTime: String = ""
    /**
     * These are the labels used for the range header row and for the pinned bar in range mode.
     */
    private var startTimeShow = ""
    private var endTime: String = ""
    private var endTimeShow = ""
    /**
     * Set to true after a range is picked, and nothing in this class sets it back to false. While
     * it is true, loads build one range header instead of month headers.
     */
    private var chooseTime = false
    /**
     * True when a whole month was picked. The labels then use startTimeShow alone; otherwise they
     * use "start-end".
     */
    private var flowMonth = false
    private var mLlDate: LinearLayout? = null


    override fun initView() {
        super.initView()
        tv_stockdividend = findViewById(R.id.tv_stockdividend)
        tv_stock_intro = findViewById(R.id.tv_stock_intro)
        tv_tofetchpage = findViewById(R.id.tv_tofetchpage)
        tv_stock_label = findViewById(R.id.tv_stock_label)
        tv_wait_fetch = findViewById(com.micknow.edu.R.id.btn_waitfetch)
        btn_fetchaic = findViewById(R.id.btn_fetchaic)
        mLlDate = findViewById(R.id.ll_date)
        mSuspensionBar = findViewById(R.id.tv_month)
        mSuspensionBarMain = findViewById(R.id.ctl_top)
        mRefreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)
        mBtnFetchaic = findViewById(R.id.btn_fetchaic)
        mImgQuestion = findViewById(R.id.img_question)
        mLlStockDividend = findViewById(R.id.ll_stock_dividend)

        // Opens the date picker. Its answer arrives in onActivityResult, which acts only when the
        // result code is 100.
        mLlDate!!.setOnClickListener {
            val intent = Intent(this, TimePickerActivity::class.java)
            startActivityForResult(intent, 100)
        }

        mImgQuestion!!.setOnClickListener {
            val commonTipsDialog = CommonTipsDialog(this)
            commonTipsDialog.showTips()
                    .setContentVisiable(true)
                    .setTitleVisiable(true)
                    .setTitle(getString(R.string.intelliedu_str_tip))
                    .setTipsContent(getString(R.string.intelliedu_str_stockdividend_tips))
                    .setLeftButtonVisiable(View.GONE)
                    .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onRightClick() {
                            commonTipsDialog.dismiss()
                        }

                        override fun onLeftClick() {
                            commonTipsDialog.dismiss()
                        }

                    })
        }

        // The loading dialog shown here is closed by FetchAicCallback on failure, or by the
        // callbacks of the refresh that FetchAicCallback starts on success.
        mBtnFetchaic!!.setOnClickListener {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            basePresent!!.fetchAic(mCurrentAicID, FetchAicCallback(this))
        }

        // A load-more fetch runs only while the last page came back full. Otherwise a toast is
        // shown and the footer is finished at once, so it does not keep spinning.
        mRefreshLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (canLoadMore) {
                    loadMoreData()
                } else {
                    val string = getString(R.string.intelliedu_str_nomoredata)
                    ToastHelper.toastMultiShortCenter(string)
                    mRefreshLayout!!.finishLoadMore(true)
                }
            }
        })


        baseRcy!!.layoutManager = LinearLayoutManager(this)
        // The adapter is built on listBase itself, so the load callbacks change listBase directly
        // and then call notifyDataSetChanged.
        baseAdapter = StockNewAdapter(listBase)
        baseRcy!!.adapter = baseAdapter
        val itemDecoration = SpaceItemVirticalDecoration(
                UIUtils.dip2px(this, 14.0)
        )


        baseRcy!!.addItemDecoration(itemDecoration)

        // Keeps the month bar pinned at the top. The bar is hidden while the first row is visible.
        // When a header is coming up under the bar, the bar is pushed up by the overlap, so the
        // incoming header seems to push it out.
        baseRcy!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var mSuspensionHeight: Int = 0
            private var linearLayoutManager: LinearLayoutManager =
                    baseRcy!!.layoutManager as LinearLayoutManager

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                mSuspensionHeight = mSuspensionBarMain!!.height
                val findFirstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                // The checks below read the row after the first visible one, so lists with fewer
                // than two rows are left as they are.
                if (listBase.size < 2) {
                    return
                }
                val multiItemEntity = listBase[findFirstVisibleItemPosition] as MultiItemEntity
                val multiItemEntity1 =
                        listBase[findFirstVisibleItemPosition + 1] as MultiItemEntity

                //获取下一个itemView
                val nextView = linearLayoutManager.findViewByPosition(
                        findFirstVisibleItemPosition + 1
                )
                // At position 0 the list's own first header is on screen, so the bar is hidden to
                // avoid showing the same label twice.
                if (findFirstVisibleItemPosition == 0) {
                    mSuspensionBarMain!!.visibility = View.GONE

                } else {
                    mSuspensionBarMain!!.visibility = View.VISIBLE
                    updateSuspensionBar()
                }
                if (dy > 0) {
                    // Example: with a bar height of 40 px and the next header's top at 25, dealtY
                    // is -15 and the bar slides up 15 px. With the top at 40 or more, the bar
                    // stays at 0.
                    if (multiItemEntity1.itemType == 1) {
                        //获取下一个nextView的顶部 与 悬浮条高度的差
                        if (nextView!!.top <= mSuspensionHeight) {
                            //顶部差值
                            val dealtY = -(mSuspensionHeight - nextView!!.top)
                            mSuspensionBarMain!!.y = dealtY.toFloat()
                        } else {
                            mSuspensionBarMain!!.y = 0f
                        }
                    }
                    // Scrolling down: once a header becomes the first visible row, it becomes the
                    // current section and the bar snaps back to y 0.
                    if (mCurrentPosition != findFirstVisibleItemPosition) {
                        if (multiItemEntity.itemType == 1) {
                            mCurrentPosition = findFirstVisibleItemPosition
                            updateSuspensionBar()
                            mSuspensionBarMain!!.y = 0f
                        }
                    }
                } else {
                    // Scrolling up: when the row below the first visible one is a header, the
                    // current section is the nearest header at or above the first visible row,
                    // found with getRecentPosition. The bar is then offset the same way as when
                    // scrolling down.
                    if (multiItemEntity1.itemType == 1) {
                        mCurrentPosition = if (multiItemEntity.itemType != 1) {
                            getRecentPosition(findFirstVisibleItemPosition)
                        } else {
                            findFirstVisibleItemPosition
                        }
                        updateSuspensionBar()
                        if (nextView!!.top <= mSuspensionHeight) {
                            val dealtY = -(mSuspensionHeight - nextView!!.top)
                            mSuspensionBarMain!!.y = dealtY.toFloat()
                        } else {
                            mSuspensionBarMain!!.y = 0f
                        }
                    }
                }
            }
        })

        //全部选择
        findViewById<TextView>(R.id.tv_all)!!.setOnClickListener {
            // Each of the three tabs highlights itself with the filled shape and white text and
            // gives the other two the outline shape and the accent color. It then stores its
            // filter in mCurrentIoType and reloads from page 1.
            findViewById<TextView>(R.id.tv_all)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape)
            findViewById<TextView>(R.id.tv_all)!!.setTextColor(
                    resources.getColor(
                            R.color.common_color_white
                    )
            )
            findViewById<TextView>(R.id.tv_in)!!.setTextColor(resources.getColor(R.color.common_color_C69969))
            findViewById<TextView>(R.id.tv_out)!!.setTextColor(
                    resources.getColor(
                            R.color.common_color_C69969
                    )
            )
            findViewById<TextView>(R.id.tv_in)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
            findViewById<TextView>(R.id.tv_out)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
            mCurrentIoType = -1
            refreshData(false)
        }


        //收入
        findViewById<TextView>(R.id.tv_in)!!.setOnClickListener {
            findViewById<TextView>(R.id.tv_in)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape)
            findViewById<TextView>(R.id.tv_all)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
            findViewById<TextView>(R.id.tv_out)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
            findViewById<TextView>(R.id.tv_in)!!.setTextColor(
                    resources.getColor(
                            R.color.common_color_white
                    )
            )
            findViewById<TextView>(R.id.tv_all)!!.setTextColor(resources.getColor(R.color.common_color_C69969))
            findViewById<TextView>(R.id.tv_out)!!.setTextColor(
                    resources.getColor(
                            R.color.common_color_C69969
                    )
            )
            mCurrentIoType = 0
            refreshData(false)
        }

        //支出
        findViewById<TextView>(R.id.tv_out)!!.setOnClickListener {
            findViewById<TextView>(R.id.tv_out)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape)
            findViewById<TextView>(R.id.tv_all)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
            findViewById<TextView>(R.id.tv_in)!!.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
            findViewById<TextView>(R.id.tv_out)!!.setTextColor(
                    resources.getColor(
                            R.color.common_color_white
                    )
            )
            findViewById<TextView>(R.id.tv_all)!!.setTextColor(resources.getColor(R.color.common_color_C69969))
            findViewById<TextView>(R.id.tv_in)!!.setTextColor(resources.getColor(R.color.common_color_C69969))
            mCurrentIoType = 1
            refreshData(false)
        }

        // The first load uses the all-types filter and empty time bounds.
        refreshData(false)

        // The intro text set in initStock can later be replaced by renderHeader when a refresh
        // succeeds.
        initStock()

    }

    /**
     * Fills the summary area from the response: total stock, in and out counts, the aicMoney
     * amount, and a hint about when it is reclaimed or can be drawn again. A null bean or a null
     * aicMoney throws, and the try block in refreshData's callback catches it.
     */
    private fun renderHeader(pListNewBean: MyStockListOutBean?) {
        findViewById<TextView>(R.id.tv_aiccount)!!.setText(pListNewBean!!.totalStock.toString())
        findViewById<TextView>(R.id.tv_income)!!.setText("收入" + pListNewBean.totalInCount.toString())
        findViewById<TextView>(R.id.tv_output)!!.setText("支出" + pListNewBean.totalOutCount.toString())
        mCurrentAicMoney = pListNewBean.aicDrawYesterdayDTO.aicMoney!!

        tv_stockdividend.text =
                pListNewBean!!.aicDrawYesterdayDTO!!.aicMoney!!.toString() + getString(R.string.intelliedu_aic_real_str)

        // With an amount above 0, receive status 10 selects the reclaim-today text and any other
        // status shows the next day's date. With 0 or less, a fixed string is shown.
        if (pListNewBean!!.aicDrawYesterdayDTO.aicMoney!! > 0) {
            val instance = Calendar.getInstance()
            if (pListNewBean!!.aicDrawYesterdayDTO!!.receiveStatus == 10) {
                // Calendar.MONTH is zero-based, so 1 is added for display.
                tv_stock_intro.text =
                        (instance.get(Calendar.MONTH) + 1).toString() + "月" + instance.get(Calendar.DAY_OF_MONTH).toString() + "日24:00即将回收"
            } else {
                // Adding 1 to the day relies on the lenient Calendar to roll over month ends. For
                // example, day 31 of a 31-day month becomes day 1 of the next month, and MONTH
                // changes with it.
                instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) + 1)
                tv_stock_intro.text =
                        "请于" + (instance.get(Calendar.MONTH) + 1).toString() + "月" + instance.get(Calendar.DAY_OF_MONTH).toString() + "日7:00后再次领取"
            }

        } else {
            tv_stock_intro.text = getString(R.string.intelliedu_stock_no_valuable_str)
        }
    }

    /**
     * Key of the last month header added, in the form year_MM with a zero-padded month. It is kept
     * between pages, so a month split across two pages keeps a single header. refreshData clears
     * both fields.
     */
    var temCurrentMoth = ""
    var temCurrentMothShow = "本月"

    /**
     * Appends records to listBase and inserts a header row whenever a record's year and month
     * differ from temCurrentMoth. Each record's stockCount is added to the totals of the header it
     * falls under. A month that appears again after a different month gets a second header.
     */
    private fun dealDataByMonth(mStockListBeanNew: MyStockListBean) {
        // Starts from the last header already in the list. Records on a load-more page that
        // continue the previous month therefore add to that header's totals.
        var mStockQueryMyStockAndroidEntity: StockQueryMyStockAndroidEntity? =
                listBase.lastOrNull { it is StockQueryMyStockAndroidEntity } as? StockQueryMyStockAndroidEntity
        if (mStockListBeanNew.records == null) {
            return
        }
        // Key for the current month; for example, month 3 gives the suffix _03. It is compared
        // with each record's key to label that section 本月.
        val nowCalendar = Calendar.getInstance()
        val nowYear = nowCalendar.get(Calendar.YEAR)
        val nowMonth = nowCalendar.get(Calendar.MONTH) + 1
        val temNowMoth =
                if (nowMonth < 10) nowYear.toString() + "_" + "0" + nowMonth else nowYear.toString() + "_" + nowMonth.toString()
        for (record in mStockListBeanNew.records) {
            //处理收支数据
            val calendar = Calendar.getInstance()
            // stockTime is parsed with this pattern. A parse failure throws into the caller's
            // catch block, which shows the error toast.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
            calendar.time = simpleDateFormat.parse(record.stockTime)
            // Months below 10 get a leading zero so the key matches the format of temNowMoth.
            // Apart from that, both branches do the same thing.
            if (calendar[Calendar.MONTH] + 1 < 10) {
                val month = calendar[Calendar.MONTH] + 1
                if (temCurrentMoth != calendar[Calendar.YEAR].toString() + "_" + "0" + month) {
                    temCurrentMoth =
                            calendar[Calendar.YEAR].toString() + "_" + "0" + month
                    // The label is 本月 for the current month, just the month for another month of
                    // this year, and year plus month otherwise. For example, month 5 of this year,
                    // when it is not the current month, shows 5月.
                    temCurrentMothShow =
                            if (temNowMoth == temCurrentMoth) "本月" else if (nowYear == calendar[Calendar.YEAR]) "" + month + "月" else "" + calendar[Calendar.YEAR] + "年" + month + "月"
                    //添加月份头部数据
                    mStockQueryMyStockAndroidEntity =
                            StockQueryMyStockAndroidEntity("", 0,
                                    0, calendar[Calendar.YEAR], month, temCurrentMothShow)
                    listBase.add(mStockQueryMyStockAndroidEntity)
                }
            } else {
                val month = calendar[Calendar.MONTH] + 1
                if (temCurrentMoth != calendar[Calendar.YEAR].toString() + "_" + month) {
                    temCurrentMoth = calendar[Calendar.YEAR].toString() + "_" + month
                    temCurrentMothShow =
                            if (temNowMoth == temCurrentMoth) "本月" else if (nowYear == calendar[Calendar.YEAR]) "" + month + "月" else "" + calendar[Calendar.YEAR] + "年" + month + "月"
                    //添加月份头部数据
                    mStockQueryMyStockAndroidEntity =
                            StockQueryMyStockAndroidEntity("", 0,
                                    0, calendar[Calendar.YEAR], month, temCurrentMothShow)
                    listBase.add(mStockQueryMyStockAndroidEntity)
                }
            }
            // A positive stockCount adds to the header's income total, and a zero or negative one
            // adds to the expense total, so expense totals are negative sums. Example: counts 20
            // and -5 under one header give totalInStock 20 and totalOutStock -5.
            if (mStockQueryMyStockAndroidEntity != null) {
                if (record.stockCount!! > 0) {
                    mStockQueryMyStockAndroidEntity.totalInStock =
                            mStockQueryMyStockAndroidEntity.totalInStock!! + record.stockCount as Int
                } else {
                    mStockQueryMyStockAndroidEntity.totalOutStock =
                            mStockQueryMyStockAndroidEntity.totalOutStock!! + record.stockCount as Int
                }
            }
            //添加每条实际流水数据
            listBase.add(record)
        }
    }

    /**
     * Sets fixed texts for the dividend card, hides the waiting label and the fetch button, and
     * makes the link open the fetch-list page.
     */
    private fun initStock() {
        tv_stock_label.text =
                getString(R.string.intelliedu_stock_canget_aic)
        tv_wait_fetch.visibility = View.GONE
        btn_fetchaic.visibility = View.GONE

        // This is the default hint with today's month and day, which MM and dd pad to two digits.
        tv_stock_intro.text = SimpleDateFormat("MM月dd日").format(Date()) + "24:00即将回收"
        tv_tofetchpage.setOnClickListener {
            var intent = Intent(this@StockListActivity, AcitivityFetchAICListActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Walks back from firstVisPos to the closest row of item type 1, which is the header of that
     * row's section, and returns 0 when there is none. Example: with headers at 0 and 6 and the
     * first visible row at 9, the result is 6.
     */
    private fun getRecentPosition(firstVisPos: Int): Int {
        for (i in firstVisPos downTo 0) {
            val multiItemEntity = listBase[i] as MultiItemEntity
            if (multiItemEntity.itemType == 1) {
                return i
            }
        }
        return 0
    }

    /**
     * Requests page mCurrentPageIndex with a page size of 10 and the same filters as refreshData.
     * The result is appended to listBase without clearing it.
     */
    override fun loadMoreData() {
        basePresent!!
                .getMyStock(
                        startTime,
                        endTime,
                        mCurrentIoType,
                        mCurrentPageIndex,
                        10,
                        object : IBaseView {
                            override fun onsucess(obj: Any) {
                                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                                try {
                                    obj as MyStockListOutBean
                                    // In range mode, a range header is added only while the list
                                    // is still empty. Its totals come from the stockInCount and
                                    // stockOutCount of the first record.
                                    if (chooseTime) {
                                        if (listBase.size == 0) {
                                            if (obj.list.records.isNotEmpty()) {
                                                listBase.add(
                                                        StockQueryMyStockAndroidEntity(
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow,
                                                                obj.list.records[0].stockInCount!!,
                                                                obj.list.records[0].stockOutCount!!, 0, 0,
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow
                                                        )
                                                )
                                            } else {
                                                listBase.add(
                                                        StockQueryMyStockAndroidEntity(
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow,
                                                                0,
                                                                0, 0, 0,
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow
                                                        )
                                                )
                                            }
                                        }
                                        listBase.addAll(obj.list.records)

                                    } else {
                                        dealDataByMonth(obj.list)
                                    }
                                    // A full page of 10 means more rows may exist. The page index
                                    // advances only then, so a short page leaves it unchanged and
                                    // stops further loads.
                                    canLoadMore = obj!!.list!!.records!!.size >= 10
                                    if (canLoadMore) {
                                        mCurrentPageIndex++
                                    }
                                    baseAdapter!!.notifyDataSetChanged()

                                    mRefreshLayout!!.finishLoadMore()
                                    // The empty view is attached only when nothing is listed after
                                    // the load.
                                    if (listBase.size <= 0) {
                                        baseAdapter!!.emptyView = emptyView4
                                    }

                                } catch (e: Exception) {
                                    ToastHelper.toastMultiShortCenter("获取数据异常")
                                    mRefreshLayout!!.finishLoadMore()
                                    if (listBase.size <= 0) {
                                        baseAdapter!!.emptyView = emptyView4
                                    }
                                }
                            }

                            override fun onfailed(msg: String) {
                                mRefreshLayout!!.finishLoadMore()
                                ToastHelper.toastMultiShort(msg)

                                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                            }

                            override fun clearRequest() {
                            }

                        }
                )
    }

    /**
     * Creates the presenter that every request in this class goes through as basePresent.
     */
    override fun initData() {
        basePresent = FortunePresent(this)
    }

    override fun getTitleStr(): String {
        return getString(R.string.intelliedu_str_mytock)
    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }

    /**
     * Reacts only to the view with id tv_exchange. It opens the exchange web page with the user's
     * id and token as extras.
     */
    fun onMyClick(view: View) {
        if (view.id === R.id.tv_exchange) {
            var intent = Intent(this@StockListActivity, X5WebViewActivity::class.java);
            intent.putExtra("title", "申请兑换")
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_EXCHANGE_STOCK_URL_H5)
            intent.putExtra("activity", true)
            intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
            intent.putExtra("token", UserInfoManager.getIns().token)
            startActivity(intent)
        }
    }

    /**
     * Reloads from page 1. Month tracking is cleared first, so the first record always opens a new
     * header. The loading dialog is shown only when isPull is false.
     */
    override fun refreshData(isPull: Boolean) {
        temCurrentMoth = ""
        temCurrentMothShow = ""
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        basePresent!!
                .getMyStock(
                        startTime,
                        endTime,
                        mCurrentIoType,
                        1,
                        10,
                        object : IBaseView {
                            override fun onsucess(obj: Any) {
                                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                                try {
                                    // The page index is reset here, on success only, so a failed
                                    // refresh leaves paging as it was.
                                    mCurrentPageIndex = 1
                                    obj as MyStockListOutBean
                                    renderHeader(obj)
                                    // listBase is emptied before the new page is added. The
                                    // adapter holds this same list, so the notifyDataSetChanged
                                    // below redraws it from scratch.
                                    listBase.removeAll(listBase)
                                    mCurrentPosition = 0


                                    // When records exist, range mode builds one range header
                                    // followed by the records, and month mode builds month
                                    // headers.
                                    if (obj.list.records != null && obj.list.records.isNotEmpty()) {
                                        if (chooseTime) {
                                            if (obj.list.records.isNotEmpty()) {
                                                listBase.add(
                                                        StockQueryMyStockAndroidEntity(
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow,
                                                                obj.list.records[0].stockInCount!!,
                                                                obj.list.records[0].stockOutCount!!, 0, 0,
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow
                                                        )
                                                )
                                            } else {
                                                listBase.add(
                                                        StockQueryMyStockAndroidEntity(
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow,
                                                                0,
                                                                0, 0, 0,
                                                                if (flowMonth) startTimeShow else startTimeShow + "-" + endTimeShow
                                                        )
                                                )
                                            }
                                            listBase.addAll(obj.list.records)

                                        } else {
                                            dealDataByMonth(obj.list)
                                        }

                                    } else {
                                        // With no records in range mode there is no header row.
                                        // The pinned bar is therefore shown directly with the
                                        // range label.
                                        if (chooseTime) {
                                            mSuspensionBarMain!!.visibility = View.VISIBLE
                                            if (flowMonth) {
                                                mSuspensionBar!!.text =
                                                        startTimeShow

                                            } else {
                                                mSuspensionBar!!.text =
                                                        "$startTimeShow-$endTimeShow"
                                            }
                                        }

                                    }

                                    // This uses the same paging rule as loadMoreData: page 2 is
                                    // requested next only after a full first page.
                                    canLoadMore = obj!!.list!!.records!!.size >= 10
                                    if (canLoadMore) {
                                        mCurrentPageIndex++
                                    }
                                    baseAdapter!!.notifyDataSetChanged()
                                    mRefreshLayout!!.finishRefresh()
                                    if (listBase.size <= 0) {
                                        baseAdapter!!.emptyView = emptyView4
                                    }

                                } catch (e: Exception) {
                                    ToastHelper.toastMultiShortCenter("获取数据异常")
                                    baseAdapter!!.notifyDataSetChanged()
                                    mRefreshLayout!!.finishRefresh()
                                    if (listBase.size <= 0) {
                                        baseAdapter!!.emptyView = emptyView4
                                    }
                                }
                            }

                            // On failure, listBase and the page index are left unchanged.
                            override fun onfailed(msg: String) {
                                mRefreshLayout!!.finishRefresh()
                                ToastHelper.toastMultiShort(msg)

                                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                            }

                            override fun clearRequest() {
                            }

                        }
                )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_stocklist_new
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun getPageId(): String {
        return "4.8"
    }


    /**
     * Copies the label and the monthly totals of the header at mCurrentPosition into the bar. The
     * cast throws if that row is not a header entity.
     */
    fun updateSuspensionBar() {
        val currentMonthStockDatas = listBase[mCurrentPosition] as StockQueryMyStockAndroidEntity
        mSuspensionBar!!.text = currentMonthStockDatas.showStr
        findViewById<TextView>(R.id.tv_income_month).text =
                "收入" + currentMonthStockDatas.totalInStock
        findViewById<TextView>(R.id.tv_output_month).text =
                "支出" + currentMonthStockDatas.totalOutStock
    }

    /**
     * Turns the picker's answer into request bounds and labels, switches to range mode and reloads
     * from page 1. startTimeReal is split on '-' into year, month and day parts, and endTimeReal
     * is read only in day-range mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode === 100) {
            chooseTime = true
            val isFollowMonth = data!!.getBooleanExtra("followMonth", true)
            data.getBooleanExtra("startTime", true)

            val startTimeReal = data.getStringExtra("startTimeReal")//起始时间
            val endTimeReal = data.getStringExtra("endTimeReal")//结束时间

            Log.d(
                    "dateTimePicker",
                    "是否是按月选择：" + isFollowMonth + "  开始时间:" + startTimeReal + "  结束时间:" + endTimeReal
            )
            flowMonth = isFollowMonth
            // Month mode: the start is the 1st of the picked month and the end is the 1st of the
            // following month at midnight.
            if (isFollowMonth) {
                val parse = startTimeReal!!.split("-")
                val year = parse[0]
                val month = parse[1]
                val calendar = Calendar.getInstance()
                // 定位到所选月份的下一个月的1号
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.YEAR] = year.toInt()
                // Setting the zero-based MONTH field to the one-based picked month lands on the
                // following month. A picked month of 12 rolls over to January of the next year.
                calendar[Calendar.MONTH] = month.toInt()
                calendar.getActualMaximum(Calendar.DATE)
                Log.d(
                        "actualMaximun",
                        calendar[Calendar.YEAR].toString() + " " + calendar[Calendar.MONTH]
                )
                // Example: year Y and month "7" give startTime Y-07-01 00:00:00 and startTimeShow
                // Y-07.
                this.startTime =
                        year + '-' + (if (month.toInt() < 10) "0$month" else "$month") + "-" + "01 00:00:00"
                startTimeShow =
                        year + '-' + if (month.toInt() < 10) "0$month" else month
                Log.d(
                        "CalendarMonth",
                        "NowYear:" + Calendar.getInstance()[Calendar.YEAR].toString() + "  NowMonth:" + Calendar.getInstance()[Calendar.MONTH] + " ChooseYear:" + calendar[Calendar.YEAR] + " ChooseMonth:" + calendar[Calendar.MONTH]
                )
                // When the picked year and month match today's, the label becomes 本月 instead.
                if (Calendar.getInstance()[Calendar.YEAR].toString() == year && (Calendar.getInstance()[Calendar.MONTH] + 1).toString() == month) {
                    startTimeShow = "本月"
                }
                // Adds 1 back to the zero-based MONTH read from the rolled calendar. For a picked
                // month of 7, this gives Y-08-01 00:00:00.
                endTime =
                        calendar[Calendar.YEAR].toString() + "-" + (if (calendar[Calendar.MONTH] + 1 < 10) "0" + (calendar[Calendar.MONTH] + 1) else (calendar[Calendar.MONTH] + 1)
                                .toString()) + "-" + "01" + " " + "00:00:00"
            } else {
                // Day-range mode: the start is 00:00:00 of the first day and the end is 23:59:59
                // of the last, so both days are included. Single-digit months and days get a
                // leading zero; for example, 3 and 5 become 03-05.
                val start = startTimeReal!!.split("-")
                val year = start[0]
                val month = start[1]
                val day = start[2]
                this.startTime =
                        year + '-' + (if (month.toInt() < 10) "0$month" else month) + "-" + (if (day.toInt() < 10) "0$day" else day) + " " + "00:00:00"
                startTimeShow =
                        year + '-' + (if (month.toInt() < 10) "0$month" else month) + "-" + (if (day.toInt() < 10) "0$day" else day)
                val end = endTimeReal!!.split("-")
                val toYear = end[0]
                val toMonth = end[1]
                val toDay = end[2]
                endTime =
                        toYear + '-' + (if (toMonth.toInt() < 10) "0$toMonth" else toMonth) + "-" + (if (toDay.toInt() < 10) "0$toDay" else toDay) + " " + "23:59:59"
                endTimeShow =
                        toYear + '-' + (if (toMonth.toInt() < 10) "0$toMonth" else toMonth) + "-" + (if (toDay.toInt() < 10) "0$toDay" else toDay)
            }
            // Reloads from page 1, and both loads then send the startTime and endTime built here.
            refreshData(false)
        }

    }
}
