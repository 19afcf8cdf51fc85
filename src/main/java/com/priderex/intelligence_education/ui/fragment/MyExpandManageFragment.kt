/*
 * Shows the current user's expand records in a one-column paged list with pull-to-refresh and
 * load-more, and offers share, edit and unbind actions on each row. dealView wires the refresh
 * layout, the adapter and its click callback, then loads page 1 through refreshData. refreshData
 * and loadMoreData both call queryAllExpandByUser on the presenter that dealData creates, so
 * dealData must run before them. Both loaders write into listBase, which the adapter reads
 * directly, and both share mCurrentPageIndex and canLoadMore: a full page of 10 moves the index on
 * and allows more loading, while a shorter page stops it.
 */
package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.wechat.WRKShareUtil
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.CompileReleaseVideoSuccussActivity
import com.priderex.intelligence_education.ui.adapter.MyExpandManageAdapter
import com.priderex.intelligence_education.utils.ButtonClickUtil
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyExpandManageFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private var rcy_wshare: RecyclerView? = null
    private var img_to_top: ImageView? = null

    override fun dealData() {
        // The cast throws if the fragment's context is null or is not an Activity, so this must
        // run while the fragment is attached to an Activity.
        basePresent = LivePresent(context as Activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_expand_manage
    }

    lateinit var gridLayoutManager: GridLayoutManager
    private var adapter: MyExpandManageAdapter? = null
    private var lastClickTime: Long? = 0

    override fun needCommonLoading(): Boolean {
        return true
    }

    private var loadCache: Boolean = true
    /**
     * Page number the next request will ask for, starting at 1; refreshData resets it, and each
     * full page of 10 advances it by one.
     */
    private var mCurrentPageIndex = 1
    private var refreshLayout: SmartRefreshLayout? = null
    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)

        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        // Pulling down discards the loaded pages and reloads from page 1.
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        refreshLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When the last page was short, no request is sent, but finishLoadMore is still
                // called so the load-more indicator does not keep spinning.
                if (canLoadMore) {
                    loadMoreData()
                } else {
                    ToastHelper.toastMultiShortCenter("没有更多数据")
                    this@MyExpandManageFragment.refreshLayout!!.finishLoadMore()

                }

            }

        })

        // A span count of 1 makes the grid behave as a single vertical column.
        gridLayoutManager = GridLayoutManager(context, 1)
        rcy_wshare!!.setLayoutManager(gridLayoutManager)

        // The adapter reads listBase itself. Every change to listBase below must be followed by a
        // notify call.
        adapter = MyExpandManageAdapter(listBase)
        adapter!!.setOnClickListener(object : MyExpandManageAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: SearchProductionResultBean.ProductionRecords) {
                LogUtils.e("position" + position + "  type" + type)
                // The click is acted on only when ButtonClickUtil.isClickAllowed() returns true.
                if (ButtonClickUtil.isClickAllowed()) {
                    when (type) {
                        1 -> {//分享
                            showVShare(info)
                        }
                        2 -> {//编辑
                            // Opens the editor in edit mode, passing the record's opusExpandId as
                            // courseId, its list position and the whole record serialized to JSON
                            // with Gson.
                            startActivityForResult(
                                Intent(
                                    context,
                                    CompileReleaseVideoSuccussActivity::class.java
                                )
                                    .putExtra("courseId", info.opusExpandId.toString())
                                    .putExtra("compile", true)
                                    .putExtra("isExpand", true)
                                    .putExtra("position", position)
                                    .putExtra("info", Gson().toJson(info))
                                    .putExtra("resultCode", 104),
                                1
                            )
                        }
                        3 -> {//解绑
                            // Unbinding needs a confirmation step: UnbindExpand runs only from the
                            // dialog's OnClickListener, so cancelling leaves the list untouched.
                            var dialog = DeleteDraftsDialog(context!!)
                            dialog.show()
                            dialog.setDeleteDetail("解除拓展后该视频将成为独立视频，是否继续？")
                            dialog.setDeteleHint("")
                            dialog.setButtonText("取消", "继续")
                            dialog.setOnClickListener(object : DeleteDraftsDialog.OnClickListener {
                                override fun onClick() {
                                    UnbindExpand(info)
                                }
                            })
                        }
                    }
                }
            }
        })
        rcy_wshare!!.setAdapter(adapter)
        refreshData()
    }

    /**
     * Replaces the record at position and redraws the whole list; position must index an existing
     * entry in listBase.
     */
    fun setPositionDate(position: Int, info: SearchProductionResultBean.ProductionRecords) {
        listBase.set(position, info)
        adapter!!.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code triggers a reload, and only once the list view exists; any other
        // result is ignored.
        if (requestCode == 1282 && rcy_wshare != null) {
            refreshData()
            return
        }
    }

    fun refreshData() {
        // Kept so a failed refresh can restore paging: if page 3 was next and the refresh fails,
        // the index goes back to 3 and load-more carries on from there.
        val previousPageIndex = mCurrentPageIndex
        mCurrentPageIndex = 1
        (basePresent as LiveContact.ILivePresent).queryAllExpandByUser(
            mCurrentPageIndex,
            10,
            object : IBaseViewT<SearchProductionResultBean> {
                override fun onsucess(obj: SearchProductionResultBean) {
                    refreshLayout!!.finishRefresh()
                    // An empty or null result clears any rows already shown and swaps in the empty
                    // view, without changing canLoadMore.
                    if (obj.records == null || obj.records.isEmpty()) {
                        listBase.removeAll(listBase)
                        adapter!!.setEmptyView(emptyView2)
                        adapter!!.notifyDataSetChanged()
                        return
                    }
                    listBase.removeAll(listBase)
                    // Example: 10 records set canLoadMore and move the index from 1 to 2 for the
                    // next load-more; 7 records clear canLoadMore and leave the index at 1.
                    if (obj.records.size < 10) {
                        canLoadMore = false
                    } else {
                        canLoadMore = true
                        mCurrentPageIndex++
                    }
                    listBase.addAll(obj.records)

                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(emptyView2)
                    }
                    adapter!!.notifyDataSetChanged()

                }

                override fun onfailed(msg: String) {
                    // Restores the page index saved before the reset to 1; the current rows stay,
                    // and the empty view shows only if nothing was loaded.
                    mCurrentPageIndex = previousPageIndex
                    LogUtils.e("返回失败")
                    refreshLayout?.finishRefresh(false)
                    if (listBase.isEmpty()) {
                        adapter!!.setEmptyView(emptyView2)
                    }
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }

    /**
     * Checked by the load-more listener; a short page from either loader clears it, and only a
     * full page sets it again.
     */
    private var canLoadMore = true
    /**
     * Asks for the page at mCurrentPageIndex without resetting it and appends the result to
     * listBase, so it relies on an earlier refreshData having set the index.
     */
    fun loadMoreData() {
        (basePresent as LiveContact.ILivePresent).queryAllExpandByUser(
            mCurrentPageIndex,
            10,
            object : IBaseViewT<SearchProductionResultBean> {
                override fun onsucess(obj: SearchProductionResultBean) {
                    refreshLayout!!.finishLoadMore()
                    // An empty page only stops the indicator: the list, canLoadMore and the page
                    // index are all left as they were.
                    if (obj.records == null || obj.records.isEmpty()) {
                        return
                    }
                    if (obj.records.size < 10) {
                        canLoadMore = false
                    } else {
                        canLoadMore = true
                        mCurrentPageIndex++
                    }
                    listBase.addAll(obj.records)
                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(emptyView2)
                    }
                    adapter!!.notifyDataSetChanged()
                }

                // A failed load-more leaves the page index unchanged, so the next attempt asks for
                // the same page again.
                override fun onfailed(msg: String) {
                    refreshLayout?.finishLoadMore(false)
                    if (listBase.isEmpty()) {
                        adapter!!.setEmptyView(emptyView2)
                    }
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }

    /**
     * Sends the record's opusExpandId and opusId to the presenter; the row is removed only after
     * the server reports success.
     */
    fun UnbindExpand(info: SearchProductionResultBean.ProductionRecords) {
        (basePresent as LiveContact.ILivePresent).unbindExpandById(
            info.opusExpandId,
            info.opusId,
            object : IBaseViewT<Any> {
                override fun onsucess(obj: Any) {
                    toast("解除拓展成功")
                    // Removes this record object from the list the adapter reads, and shows the
                    // empty view if it was the last row.
                    listBase.remove(info)
                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(emptyView2)
                    }
                    adapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }

    /**
     * Builds a bottom share sheet with two share targets; tapping either target or the root area
     * closes it.
     */
    fun showVShare(mVideoRollbackBean: SearchProductionResultBean.ProductionRecords) {
        val alertDialog = Dialog(requireContext(), R.style.dialog)

        val inflaterV = LayoutInflater.from(requireContext()).inflate(R.layout.layout_dilog_share_v, null, false)
        alertDialog.setContentView(inflaterV)
        inflaterV.findViewById<View>(R.id.img_share_quan_v).setOnClickListener {
            // Shares the H5 page for this opusId; the description falls back to the default string
            // when opusName is empty, and the image is imgUrl unless it equals "-1", in which case
            // videoUrl is used.
            WRKShareUtil.getInstance().shareUrlToWx(
                    IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + mVideoRollbackBean.opusId, mVideoRollbackBean.opusName, if (TextUtils.isEmpty(mVideoRollbackBean.opusName)) getString(R.string.str_share_default) else mVideoRollbackBean.opusName, if (!mVideoRollbackBean.imgUrl.equals("-1")) mVideoRollbackBean.imgUrl
                    else mVideoRollbackBean.videoUrl, 1, requireContext())
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        // The root view fills the sheet, so a tap that misses both share buttons closes the
        // dialog.
        inflaterV.findViewById<View>(R.id.ctl_root).setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        inflaterV.findViewById<View>(R.id.img_share_wechat_v).setOnClickListener {
            // Same share call as the other button; only the int argument before the context
            // differs.
            WRKShareUtil.getInstance().shareUrlToWx(IntelligenceEduUrlConstant.BASE_SHARE_URL_H5 + "?playId=" + mVideoRollbackBean.opusId, mVideoRollbackBean.opusName, if (TextUtils.isEmpty(mVideoRollbackBean.opusName)) getString(R.string.str_share_default) else mVideoRollbackBean.opusName, if (!mVideoRollbackBean.imgUrl.equals("-1")) mVideoRollbackBean.imgUrl
            else mVideoRollbackBean.videoUrl, 0, requireContext())
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        val window = alertDialog.window
        // fully transparent white
        window!!.decorView.setBackgroundColor(0xFFFFFF)
        // Pins the dialog to the bottom of the screen at full screen width.
        val wl = window.attributes
        wl.gravity = Gravity.BOTTOM
        window.setWindowAnimations(R.style.dialog_anim)
        wl.width = ScreenHelper.getScreenWidth(requireContext())
        // The height is 57% of the screen height, truncated to an int; on a 2000 px screen the
        // sheet is 1140 px tall.
        wl.height = (ScreenHelper.getScreenHeight(requireContext()) * 0.57).toInt()
        window.attributes = wl

        val root = inflaterV.findViewById<View>(R.id.ctl_root)
        val rootLp = root.layoutParams as ConstraintLayout.LayoutParams
        // The inflated root gets the same height as the window, so the sheet's content fills the
        // window.
        rootLp.height = (ScreenHelper.getScreenHeight(requireContext()) * 0.57).toInt()
        root.layoutParams = rootLp

        alertDialog.show()
    }

    /**
     * Runs when the fragment is shown or hidden by a fragment transaction; each time it becomes
     * visible it reloads page 1.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("LiveHOpenFragment", "onHiddenChanged: after:" + hidden)
        if (!hidden) {
            //未隐藏=show
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("LiveHOpenFragment", "onResume: " + isHidden())
    }

    //双击头部回顶
    fun onDoubleTap(){
        // Scrolls to the top only when the fragment is resumed, visible and has at least one row,
        // so a double tap on an empty or background list does nothing.
        if (isResumed() && !isHidden() && listBase!=null && listBase.size>0) {
            rcy_wshare!!.scrollToPosition(0)
        }
    }
}
