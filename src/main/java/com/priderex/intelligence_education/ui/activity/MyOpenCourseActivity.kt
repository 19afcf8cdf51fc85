/*
 * Shows a paged list of the user's courses in one of two modes, chosen by the myOpenCourseFlag
 * extra, and routes row taps and row actions to other screens. refreshData reloads page 1 and
 * replaces the list, while loadMoreData appends the page at mCurrentPageIndex. Both use the same
 * loading dialog, refresh layout and empty view handling. The helper classes in this package reach
 * back through myOpenCourseFlag, livePresent, changeStatusCallback and refreshData.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dalrizo.live.ui.AnchorActivity

import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.LiveMyOpenCourseAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.MyVideoListBean
import com.zalbenex.beans.MyVideoSingleBean

/**
 * 我的公开课 / 我的微分享
 */
class MyOpenCourseActivity : ListBaseActivity<MyVideoSingleBean, LiveMyOpenCourseAdapter, LiveContact.ILivePresent>() {
    override fun getPageId(): String {
        return if (myOpenCourseFlag) "4.5" else "4.6"
    }

    private var mTvComplete: TextView? = null
    private var tv_mybc: TextView? = null

    override fun getLayoutId() = R.layout.activity_list_withtips

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    internal var myOpenCourseFlag = true// 我的公开课 对应1  我的微分享 对应2

    private var mTvTitle: TextView? = null

    private val mCurrentSearchKey: String = ""

    override fun initData() {
        myOpenCourseFlag = getIntent().getBooleanExtra("myOpenCourseFlag", true)
        // refreshData and loadMoreData dereference basePresent with !!, so the presenter must
        // exist before either one runs.
        basePresent = LivePresent(this)
    }

    override fun getTitleStr(): String {
        return "我的公开课"
    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }

    override fun initView() {
        super.initView()
        tv_mybc = findViewById<View>(R.id.tv_mybc) as TextView?
        if (myOpenCourseFlag) {
            tv_mybc!!.visibility = View.VISIBLE
        } else {
            tv_mybc!!.visibility = View.GONE
        }

        baseRcy!!.setPadding(UIUtils.dip2px(this, 20.0), UIUtils.dip2px(this, 10.0), UIUtils.dip2px(this, 20.0), 0)
        mTvComplete = findViewById<View>(R.id.tv_complete) as TextView?
        mTvComplete!!.setTextColor(resources.getColor(R.color.common_color_333333))
        mTvComplete!!.setTextSize(14f)
        mTvTitle = findViewById<View>(com.micknow.edu.R.id.tv_title) as TextView?
        mTvComplete!!.visibility = View.VISIBLE
        mTvComplete!!.text = if (myOpenCourseFlag) "创建" else "开播"
        // This click makes no request: it calls CreateLiveCallback.onsucess at once, which closes
        // the loading dialog and opens LiveCreateActivity in the current mode.
        mTvComplete!!.setOnClickListener {
            CreateLiveCallback(this).onsucess(myOpenCourseFlag)
        }
        // Overrides the fixed title from getTitleStr, so share mode shows its own title.
        mTvTitle!!.text = if (myOpenCourseFlag) "我的公开课" else "我的微分享"
        mRefreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)
        val manager = LinearLayoutManager(this)
        baseRcy!!.layoutManager = manager
        baseAdapter = LiveMyOpenCourseAdapter(listBase)
        baseRcy!!.adapter = baseAdapter

        baseAdapter!!.setShareFlag(!myOpenCourseFlag)

        baseAdapter!!.setOnItemClickListener { adapter, view, position ->
            val recordMyOCB = listBase[position]
            // A pre-live open course opens its detail page with courseId as a string;
            // judgeIsPreLive is always false in share mode.
            if (judgeIsPreLive(recordMyOCB)) {

                var intent = Intent(this, LivePreOpenCourseActivity::class.java)
                intent.putExtra("courseId", recordMyOCB.courseId.toString())

                startActivity(intent)
            } else if (judgeIsVideo(recordMyOCB) && recordMyOCB.status != 10 && recordMyOCB.status != 3 && recordMyOCB.status != 4) {
                var intent = Intent(this, OpenCourseRollBackGSYActivity::class.java)
                intent.putExtra("courseId", recordMyOCB.courseId.toString())
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(this, intent)
            }
        }
        baseAdapter!!.setOnMyLiveAndVideoOperatLisener(LiveOperatListener(this))
    }

    private fun judgeIsVideo(recordMyOCB: MyVideoSingleBean) =
            recordMyOCB.rowType == 2 || recordMyOCB.rowType == 3

    internal var changeStatusCallback: ChangeStatusCallback = ChangeStatusCallback(this)

    // basePresent is protected; the listener classes read it through here
    internal val livePresent: LiveContact.ILivePresent?
        get() = basePresent

    /**
     * - 我的公开课
     * - rowType = 1 且 status = 1 的课程跳转到 LivePreOpenCourseActivity
     */
    private fun judgeIsPreLive(recordMyOCB: MyVideoSingleBean) =
            myOpenCourseFlag && recordMyOCB.rowType == 1 && recordMyOCB.status == 1

    override fun refreshData(isPull: Boolean) {
        // Only a non-pull refresh opens the loading dialog, but both outcomes dismiss it. This
        // also closes the dialog that the row actions opened before their callbacks called
        // refreshData(true).
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        // Always asks for page 1 with 10 rows; the type argument is 1 in open-course mode and 2 in
        // share mode.
        basePresent!!.getMyOpenCourseListV2(1, 10, if (myOpenCourseFlag) 1 else 2, object : IBaseViewT<MyVideoListBean> {
            override fun onsucess(obj: MyVideoListBean) {
                mRefreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // Paging restarts at page 1 and the old rows are discarded, so a refresh replaces
                // the list instead of appending to it.
                mCurrentPageIndex = 1
                listBase.removeAll(listBase)
                // A page of 10 records sets canLoadMore and moves the index to 2 for the next
                // loadMoreData. A page of 7 records leaves the index at 1 and stops paging.
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                obj.records.forEach {
                    // A rowType 1 row whose courseId equals AnchorActivity.cacheLiveRoomId becomes
                    // rowType 2 with status 10, so neither tap branch opens it.
                    if (it.courseId.toString() == AnchorActivity.cacheLiveRoomId && it.rowType == 1) {
                        it.rowType = 2
                        it.status = 10
                    }
                }
                listBase.addAll(obj.records)
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // On failure the current rows stay, and the empty view appears only if there were
                // no rows.
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                mRefreshLayout!!.finishRefresh(false)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })


    }

    override fun loadMoreData() {
        // Requests the page at mCurrentPageIndex, which the last full successful load already
        // moved past the page it received.
        basePresent!!.getMyOpenCourseListV2(mCurrentPageIndex, 10, if (myOpenCourseFlag) 1 else 2, object : IBaseViewT<MyVideoListBean> {
            override fun onsucess(obj: MyVideoListBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                mRefreshLayout!!.finishLoadMore()
                // Follows the same paging rule as refreshData: with the index at 2, a page of 10
                // moves it to 3, and a shorter page stops further loads.
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                obj.records.forEach {
                    if (it.courseId.toString() == AnchorActivity.cacheLiveRoomId && it.rowType == 1) {
                        it.rowType = 2
                        it.status = 10
                    }
                }

                listBase.addAll(obj.records)
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()

            }

            override fun onfailed(msg: String) {
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                // Failure leaves mCurrentPageIndex unchanged, so the next load asks for the same
                // page again.
                mRefreshLayout!!.finishLoadMore(false)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the loading dialog on each resume, so changes made on screens opened from
        // here show when the user returns.
        refreshData(false)
    }

}
