/*
 * Shows one category of home search results in a two-column grid, pages them in through
 * UtilPresent.homeSearchByType, and opens a different screen per category when an item is tapped.
 * dealData must have run before any request, because it creates the presenter and fixes the
 * category from the fragment arguments; dealView then wires the list, adapter and pull gestures.
 * Results live in the shared listBase, which the adapter reads and the click handler indexes into;
 * a refresh replaces it and a load-more appends to it. mCurrentPageIndex and canLoadMore carry the
 * paging state between requests, and onResume refreshes only while the parent's selected tab
 * matches this category.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dalrizo.live.ui.AudienceActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.UtilContract
import com.priderex.intelligence_education.present.UtilPresent
import com.priderex.intelligence_education.ui.activity.HomeSearchActivity
import com.priderex.intelligence_education.ui.activity.LivePreOpenCourseActivity
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.HomeSearchResAdapter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ScreenHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.HomeSearchBean
import com.zalbenex.beans.kotlin.HomeSearchTypeListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class HomeSearchResTypeFragment : Base2BasePresentFragment<UtilContract.IUtilPresent>() {
    private var mRcyWshare: RecyclerView? = null
    private var mHomeSearchResAdapter: HomeSearchResAdapter? = null

    // 0-based search result type: the argument is the 1-based tab index
    private var type = 0
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Page number the next request asks for; it starts at 1 and advances only after a full page of
     * 20 records arrives.
     */
    private var mCurrentPageIndex = 1
    /**
     * Becomes false once a page returns fewer than 20 records, after which the load-more gesture
     * only closes its footer and shows a toast.
     */
    private var canLoadMore = true


    override fun dealData() {
        // The presenter is created here and dereferenced with !! by refreshData and loadMore, so
        // neither may run before dealData.
        basePresent = UtilPresent(context as Activity)
        // requireArguments throws if the fragment was created without arguments; a tab index of 3,
        // for example, gives type 2.
        type = requireArguments().getInt("homeSearchResType") - 1
    }

    override fun getLayoutId(): Int = R.layout.fragment_list_withoutsearch_margin

    override fun dealView() {
        LogUtils.d("HomeSearchResTypeFragment dealView")
        mRcyWshare = mContentView!!.findViewById<View>(R.id.rcy_wshare) as RecyclerView
        refreshLayout = mContentView!!.findViewById<View>(com.micknow.edu.R.id.refreshLayout) as SmartRefreshLayout
        // A pull refresh passes true, so refreshData skips the loading dialog.
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshData(true)
            }

        })
        refreshLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                if (canLoadMore) {
                    loadMore()
                } else {
                    // The footer must be finished here as well, or it would stay in its loading
                    // state with no request running.
                    refreshLayout!!.finishLoadMore()
                    ToastHelper.toastMultiShortCenter("没有更多数据")
                }
            }
        })
        mRcyWshare!!.layoutManager = GridLayoutManager(context, 2)
        // The adapter is given listBase itself, so every change made to listBase shows up once
        // notifyDataSetChanged is called.
        mHomeSearchResAdapter = HomeSearchResAdapter(listBase)
        mRcyWshare!!.adapter = mHomeSearchResAdapter
        mHomeSearchResAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                // The position indexes listBase directly; only obj.records are ever added to it,
                // so each entry is a HomeSearchBean.
                val homeSearchBean = listBase[i] as HomeSearchBean
                // Each category opens its own target: 0 routes by bookId, 1 uses the class fields,
                // 2 the share fields and 3 the user id.
                when (type) {
                    0 -> {
                        ARouter.getInstance().build("/book/bokdetail").withString("bokId", homeSearchBean.bookId.toString()).navigation()
                    }
                    1 -> {
                        // A rowType of 1 with status 1 opens LivePreOpenCourseActivity; classId!!
                        // throws if the record has no class id.
                        if (homeSearchBean.rowType == 1 && homeSearchBean.status == 1) {
                            val intent = Intent(context, LivePreOpenCourseActivity::class.java)
                            intent.putExtra("courseId", homeSearchBean.classId!!)
                            startActivity(intent)
                        } else {
                            // Any other status with rowType 1 needs a logged-in user, since the
                            // logged-in user's id, nickname and avatar are passed to
                            // AudienceActivity.
                            if (homeSearchBean.rowType == 1) {
                                if (!UserInfoManager.getIns().isLogin) {
                                    val intent = Intent(context, LoginActivity::class.java)
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(context, AudienceActivity::class.java)
                                    intent.putExtra("roomId", homeSearchBean.classId)
                                    intent.putExtra("roomTitle", homeSearchBean.className)
                                    intent.putExtra("roomCover", homeSearchBean.coverUrl)
                                    intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId.toString())
                                    intent.putExtra("userName", UserInfoManager.getIns().userInfo.nickName)
                                    intent.putExtra("userAvatar", UserInfoManager.getIns().userInfo.headPortrait)
                                    requireContext().startActivity(intent)
                                }

                            } else {
                                // Every other rowType opens the replay screen with
                                // openCoursechoosed set to true.
                                val intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                                intent.putExtra("openCoursechoosed", true)
                                intent.putExtra("courseId", homeSearchBean.classId!!)
                                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(), intent)
                            }

                        }
                    }
                    2 -> {
                        // Same branching as category 1 but without the status check, reading
                        // shareId and shareName and passing openCoursechoosed as false.
                        if (homeSearchBean.rowType == 1) {
                            if (!UserInfoManager.getIns().isLogin) {
                                val intent = Intent(context, LoginActivity::class.java)
                                startActivity(intent)
                            } else {
                                val intent = Intent(context, AudienceActivity::class.java)
                                intent.putExtra("roomId", homeSearchBean.shareId)
                                intent.putExtra("roomTitle", homeSearchBean.shareName)
                                intent.putExtra("roomCover", homeSearchBean.coverUrl)
                                intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId.toString())
                                intent.putExtra("userName", UserInfoManager.getIns().userInfo.nickName)
                                intent.putExtra("userAvatar", UserInfoManager.getIns().userInfo.headPortrait)
                                requireContext().startActivity(intent)
                            }
                        } else {
                            val intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                            intent.putExtra("openCoursechoosed", false)
                            intent.putExtra("courseId", homeSearchBean.shareId!!)
                            OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(), intent)
                        }
                    }
                    3 -> {
                        // Category 3 opens the tapped user's person center with their userId.
                        val intent = Intent(context, PersonCenterActivity::class.java)
                        intent.putExtra("cusUserId",homeSearchBean.userId)
                        startActivity(intent)
                    }

                }

            }
        })
    }

    override fun onResume() {
        LogUtils.d("HomeSearchResTypeFragment onResume")
        super.onResume()

        var parentFragment = getParentFragment() as HomeSearchResultFragment
        // The parent's currentType is 1-based, so a fragment with type 2 refreshes only while
        // currentType is 3; other tabs wait until they are shown.
        if (parentFragment.currentType == (0 + 1 + type)) {
            refreshData(false)
        }
    }

    override fun needCommonLoading(): Boolean {
        return true
    }



    fun refreshData(isPull: Boolean) {
        // Kept so a failed refresh can restore the paging position that was in place before it
        // started.
        val previousPageIndex = mCurrentPageIndex
        // A refresh always asks for page 1, whatever had already been loaded.
        mCurrentPageIndex = 1
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }

        basePresent!!.homeSearchByType(HomeSearchActivity.GLOBAL_SEARCHKEY,
                type, mCurrentPageIndex, 20, object : IBaseViewT<HomeSearchTypeListBean> {
            override fun onFinish() {
                super.onFinish()

            }

            override fun onsucess(obj: HomeSearchTypeListBean) {
                refreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // The old results are cleared before the new page is added, so a refresh never
                // mixes with earlier pages.
                listBase.removeAll(listBase)
                listBase.addAll(obj.records)
                setDataType(obj.records)
                // A full page of 20 means more may follow: the index then moves to 2, while a page
                // of 7 leaves it at 1 and ends load-more.
                canLoadMore = (obj.records.size >= 20)
                if (canLoadMore)
                    mCurrentPageIndex++
                mHomeSearchResAdapter!!.notifyDataSetChanged()
                // With no results the adapter shows emptyView2, and both it and its FrameLayout
                // parent are narrowed to the screen width minus 30 dp.
                if (listBase.size <= 0) {
                    mHomeSearchResAdapter!!.setEmptyView(emptyView2)
                    // For example, if dip2px turns 30 dp into 90 px on a 1080 px wide screen, the
                    // width becomes 990 px.
                    emptyView2!!.layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 15.0 + 15.0)
                    (emptyView2!!.parent as FrameLayout).layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 15.0 + 15.0)

                }
            }

            override fun onfailed(msg: String) {
                // Restoring the index lets a later load-more continue from the page it would have
                // asked for before this refresh.
                mCurrentPageIndex = previousPageIndex
                refreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }

        })
    }

    // item view type for the adapter: result type offset by 4
    private fun setDataType(records: List<HomeSearchBean>) {
        for (record in records) {
            // Setting itemTypeMy to type plus 4 gives each category its own adapter item type;
            // type 2 records get 6.
            record.itemTypeMy = type + 4
        }
    }

    /**
     * Requests the page held in mCurrentPageIndex and appends it; since a failure leaves the index
     * unchanged, the next pull asks for the same page again.
     */
    fun loadMore() {

        basePresent!!.homeSearchByType(HomeSearchActivity.GLOBAL_SEARCHKEY,
                type, mCurrentPageIndex, 20, object : IBaseViewT<HomeSearchTypeListBean> {
            override fun onFinish() {
                super.onFinish()

            }

            override fun onsucess(obj: HomeSearchTypeListBean) {
                refreshLayout!!.finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                listBase.addAll(obj.records)
                setDataType(obj.records)
                // The same full-page rule as refresh applies, so a short page here also stops
                // further loading.
                canLoadMore = (obj.records.size >= 20)
                if (canLoadMore)
                    mCurrentPageIndex++
                mHomeSearchResAdapter!!.notifyDataSetChanged()
                // The list can be empty here only when the earlier refresh and this page both
                // returned no records.
                if (listBase.size <= 0) {
                    mHomeSearchResAdapter!!.setEmptyView(emptyView2)
                    emptyView2!!.layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 15.0 + 15.0)
                    (emptyView2!!.parent as FrameLayout).layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 15.0 + 15.0)

                }
            }

            override fun onfailed(msg: String) {
                // The footer is closed on failure too, so the user can pull again to retry.
                refreshLayout!!.finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }

        })
    }

}
