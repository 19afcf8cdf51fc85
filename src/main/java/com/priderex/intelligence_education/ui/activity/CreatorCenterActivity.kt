/*
 * Drives a creator earnings screen: it shows summary figures, a reward ring and a paged list of
 * records loaded through FortunePresent. initData must run before initView, because initView
 * dereferences both the adapter and the presenter that initData creates. The list lives in
 * listBase, which the adapter shares. refreshData and loadMoreData edit listBase in place and then
 * call notifyDataSetChanged. Paging state is held in mCurrentPageIndex and canLoadmore. While the
 * list has records, an item of type 1 is kept as the last entry to act as the load-more footer.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.FortuneContract
import com.priderex.intelligence_education.present.FortunePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.CreatorCenterAdapter
import com.priderex.intelligence_education.ui.views.CircularStatisticsView
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.CreatorCenterListBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CreatorCenterActivity : Base2BasePresentActivity<FortuneContract.IFortunePresent>(),
    View.OnClickListener {
    /**
     * Created in initData over listBase; initView uses it with !! and would throw if it were still
     * null.
     */
    private var mCreatorCenterAdapter: CreatorCenterAdapter? = null
    /**
     * Holds the next page number that loadMoreData will request. Both load paths advance it only
     * when a response returns a full page.
     */
    private var mCurrentPageIndex: Int = 1

    /**
     * Wires the click targets and the adapter callbacks, sizes the ring, then starts the first
     * load with the loading dialog shown.
     */
    override fun initView() {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        emptyView2!!.layoutParams = layoutParams
        this.findViewById<TextView>(R.id.tv_rule_gate).setOnClickListener(this)
        this.findViewById<ImageView>(R.id.img_standard).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tv_award_rule).setOnClickListener(this)
        // Converts 35 dp to pixels and rounds by adding 0.5 before truncation. For example, a
        // density of 3 gives 105.5, which becomes 105 px.
        findViewById<CircularStatisticsView>(R.id.csv).setCircleWidth(
            (35 * resources!!.displayMetrics.density + 0.5).toInt()
        )

        this.findViewById<RecyclerView>(R.id.rcv_recorder).layoutManager = LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.rcv_recorder).adapter = mCreatorCenterAdapter
        // The adapter reports two things: a request to claim the reward for one record, and taps
        // on the load-more footer.
        mCreatorCenterAdapter!!.setOnFetchAicListener(object :
            CreatorCenterAdapter.FetchAicListener {
            override fun onFetch(recorderId: Int) {
                basePresent!!.fetchCreatorCenterAic(
                    recorderId.toString(),
                    object : IBaseViewT<Any> {
                        override fun onsucess(obj: Any) {
                            ToastHelper.toastMultiShortCenter(obj.toString())
                            // After a successful claim, the whole list is reloaded from page 1 so
                            // the figures and records reflect the claim. The claim failure
                            // callback does nothing.
                            refreshData(false)
                        }

                        override fun onfailed(msg: String) {
                        }
                    })
            }

            // Requests the next page while canLoadmore is true; otherwise a toast says there is no
            // more data.
            override fun onMoreClick() {
                // 加载更多
                if (canLoadmore) {
                    loadMoreData()
                } else {
                    ToastHelper.toastMultiShortCenter("没有更多数据")
                }
            }
        })
        refreshData(false)
    }

    /**
     * Passing listBase ties the adapter to the same list that the load methods edit. That is why
     * they only need notifyDataSetChanged afterwards.
     */
    override fun initData() {
        setBasePresent(FortunePresent(this))
        mCreatorCenterAdapter = CreatorCenterAdapter(listBase)
    }

    /**
     * isPull set to true skips showing the loading dialog. Both callbacks dismiss the dialog
     * either way.
     */
    fun refreshData(isPull: Boolean) {
        if (!isPull){
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        // A refresh always asks for the first page; listBase and the page index are reset only
        // once the response arrives.
        basePresent!!.getCreatorCenterData(
            1,
            10,
            object : IBaseViewT<CreatorCenterListBean> {
                override fun onsucess(obj: CreatorCenterListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    // 清除所有数据
                    listBase.clear()

                    // Reset on success so the increment below always counts from page 1.
                    mCurrentPageIndex = 1
                    rendOtherInfo(obj)

                    // Pages hold 10 records, so a shorter page ends paging. A full page of 10 sets
                    // canLoadmore and moves the index from 1 to 2, ready for loadMoreData.
                    if (obj.list!!.records!!.size < 10) {
                        canLoadmore = false
                    } else {
                        canLoadmore = true
                        mCurrentPageIndex++
                    }
                    listBase.addAll(obj.list!!.records!!)
                    // An empty result puts emptyView2 on the adapter. Otherwise the footer is
                    // appended once, guarded by the type check.
                    if ((listBase).size <= 0) {
                        // 数据为空
                        this@CreatorCenterActivity.mCreatorCenterAdapter!!.emptyView =
                            emptyView2
                    } else {
                        // item type 1 marks the load-more footer
                        if ((listBase[listBase.size - 1] as MultiItemEntity).itemType != 1) {
                            listBase.add(MultiItemEntity { 1 })
                        }
                    }
                    mCreatorCenterAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }

    /**
     * Fills the summary views from one response. It also switches the layout depending on the
     * user's status and sets the ring's percentage.
     */
    private fun rendOtherInfo(obj: CreatorCenterListBean) {
        this.findViewById<TextView>(R.id.tv_count_aic).text = obj.publishAic.toString()
        this.findViewById<TextView>(R.id.tv_open_course_time).text =
            obj.courseTime.toString() + "分钟"
        this.findViewById<TextView>(R.id.tv_total_pub_aic).text = obj.courseAic.toString() + "AIC"
        this.findViewById<TextView>(R.id.tv_w_share_time).text = obj.shareTime.toString() + "分钟"
        this.findViewById<TextView>(R.id.tv_total_pub_aic_w_share).text =
            obj.shareAic.toString() + "AIC"
        this.findViewById<TextView>(R.id.tv_award_count).text = "累计：" + obj.totalAic.toString()
        //加多一段文字处理
        val sp = SpannableString("每月5日发放上个月的总收视AIC.请及时领取,否则将于每月12日过期.")

        //通过ForegroundColorSpan()属性来定义文字颜色
        val redSpan = ForegroundColorSpan(Color.parseColor("#FBE047"))
        val blueSpan = ForegroundColorSpan(Color.parseColor("#FBE047"))

        // Colours the first 6 characters and the last 8 characters of the notice. The end index is
        // exclusive, so the second range ends exactly at the string's end.
        sp.setSpan(redSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.setSpan(
            blueSpan,
            sp.length - 8,
            sp.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_fetch_rule).text = sp
        // Any status other than 1 shows the unverified block and placeholder and hides the list
        // header and list. Status 1 reverses all four.
        if (UserInfoManager.getIns()
                .getUserInfo().getStatus() != 1
        ) {
            this.findViewById<LinearLayout>(R.id.ll_no_identify).visibility = View.VISIBLE
            this.findViewById<LinearLayout>(R.id.ll_list_header).visibility = View.GONE
            this.findViewById<RecyclerView>(R.id.rcv_recorder).visibility = View.GONE
            this.findViewById<View>(R.id.v_no_identify_holder).visibility = View.VISIBLE
        } else {
            this.findViewById<LinearLayout>(R.id.ll_no_identify).visibility = View.GONE
            this.findViewById<LinearLayout>(R.id.ll_list_header).visibility = View.VISIBLE
            this.findViewById<RecyclerView>(R.id.rcv_recorder).visibility = View.VISIBLE
            this.findViewById<View>(R.id.v_no_identify_holder).visibility = View.GONE
        }
        // A zero publishAic skips the division and shows a grey, empty ring. Otherwise the
        // percentage is 100 minus courseAic's share. For example, courseAic 30 and publishAic 120
        // give 100 - 25 = 75.
        if (obj.publishAic == 0) {
            this.findViewById<TextView>(R.id.tv_count_aic).setTextColor(
                resources!!.getColor(R.color.common_color_333333)
            )
            findViewById<CircularStatisticsView>(R.id.csv).setPercentage(0f)
            findViewById<CircularStatisticsView>(R.id.csv).setGray()
        } else {
            findViewById<CircularStatisticsView>(R.id.csv).setPercentage(
                100 - (obj.courseAic!!.toFloat() / obj.publishAic!!.toFloat() * 100)
            )
        }
    }

    /**
     * Set by every successful response. It starts true, so the footer can request page 1 before
     * any data has arrived.
     */
    var canLoadmore: Boolean = true
    /**
     * Appends the page at mCurrentPageIndex without showing the loading dialog. Dismissing the
     * dialog in the callbacks is harmless if it is not showing.
     */
    fun loadMoreData() {
        basePresent!!.getCreatorCenterData(
            mCurrentPageIndex,
            10,
            object : IBaseViewT<CreatorCenterListBean> {
                override fun onsucess(obj: CreatorCenterListBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    if (obj.list!!.records!!.size < 10) {
                        canLoadmore = false
                    } else {
                        canLoadmore = true
                        mCurrentPageIndex++
                    }
                    // Drops the footer before appending so the new records follow the previous
                    // ones and the footer can be re-added at the end.
                    if (listBase.isNotEmpty() && (listBase[listBase.size - 1] as MultiItemEntity).itemType == 1) {
                        listBase.removeAt(listBase.size - 1)
                    }
                    listBase.addAll(obj.list!!.records!!)
                    if ((listBase).size <= 0) {
                        // 数据为空
                        this@CreatorCenterActivity.mCreatorCenterAdapter!!.emptyView =
                            emptyView2

                        if ((listBase[listBase.size - 1] as MultiItemEntity).itemType == 1) {
                            listBase.removeAt(listBase.size - 1)
                        }
                    } else {
                        // Restores the footer as the last item after the new records have been
                        // added.
                        if ((listBase[listBase.size - 1] as MultiItemEntity).itemType != 1) {
                            listBase.add(MultiItemEntity { 1 })
                        }
                    }
                    mCreatorCenterAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_creator_center
    }

    override fun getTitleStr(): String {
        return "数据中心"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Both branches open X5WebViewActivity. The URL is the H5 base plus a hash route, and the
     * title comes from the title extra.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_standard -> {
                var intent = Intent(this, X5WebViewActivity::class.java)
                intent.putExtra(
                    "weburl", IntelligenceEduUrlConstant.BASE_URL_H5 +
                            "#/standard"
                )
                intent.putExtra("title", "收益规则一览")
                startActivity(intent)
            }

            R.id.tv_award_rule, R.id.tv_rule_gate -> {
                val intent = Intent(
                    this,
                    X5WebViewActivity::class.java
                )
                intent.putExtra(
                    "weburl", IntelligenceEduUrlConstant.BASE_URL_H5 +
                            "#/rule"
                )
                // Only the rule pages pass this extra, taking its value from
                // WebInfoActivity.RIGHT_RULE_CASE.
                intent.putExtra(
                    "rightShowRule",
                    WebInfoActivity.RIGHT_RULE_CASE
                )
                intent.putExtra("title", "规则中心")
                startActivity(intent)
            }
        }
        // Runs after the when block, so the analytics click event is recorded for every click this
        // listener receives, even when the id matches no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
