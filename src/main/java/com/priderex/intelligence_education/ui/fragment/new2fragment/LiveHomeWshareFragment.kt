/*
 * Shows live course entries in a two-column grid. The grid first fills from a local cache, then
 * page 1 from the presenter replaces it, and load-more appends further pages of 10. refreshData
 * and loadMoreData share mCurrentPageIndex and canLoadMore: each full page of 10 advances the
 * index, and a shorter page stops paging. loadCache lets the cache result apply only until the
 * first network refresh succeeds, so a late cache reply cannot add entries over fresh data.
 * Tapping an entry opens either the audience screen or the replay screen, depending on its status,
 * and returning from the audience screen reloads page 1.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.util.Log

import cn.dalrizo.live.ui.AudienceActivity

import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.HomeLiveTitleAdapter
import com.priderex.intelligence_education.ui.views.SpaceItemDecoration
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.LiveDataBean
import com.zalbenex.beans.LiveDataListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class LiveHomeWshareFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private var rcy_wshare: androidx.recyclerview.widget.RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: HomeLiveTitleAdapter? = null
    override fun getLayoutId(): Int = R.layout.fragment_list_withoutsearch_margin

    /**
     * Next page for loadMoreData to request. Refresh resets it to 1, and it only grows after a
     * full page. For example, a page 1 with 10 records sets it to 2, while 7 records leave it at
     * 1.
     */
    private var mCurrentPageIndex: Int = 1


    /**
     * Cleared when a page returns fewer than 10 records. While it is false, load-more sends no
     * request and only shows a toast.
     */
    private var canLoadMore = true

    override fun dealData() {
        // context is cast to Activity, so this throws if the fragment is not attached to an
        // Activity.
        setBasePresent(LivePresent(context as Activity))
    }

    override fun dealView() {

        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshData(true)
            }
        })
        refreshLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                if (canLoadMore) {
                    loadMoreData()
                } else {
                    ToastHelper.toastMultiShortCenter("没有更多数据")
                    // No request is made on this path, so the footer has to be closed here or it
                    // keeps its loading state.
                    refreshLayout!!.finishLoadMore()
                }

            }
        })
        val layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(getContext(), 2)
        rcy_wshare!!.layoutManager = layoutManager
        // Item spacing is 18 - 2.5 = 15.5 dp, converted to pixels.
        rcy_wshare!!.addItemDecoration(
            SpaceItemDecoration(
                (UIUtils.dip2px(
                    getContext(),
                    (18 - 2.5).toDouble()
                ))
            )
        )
        // The adapter is built on listBase, so every update below changes listBase and then calls
        // notifyDataSetChanged.
        adapter = HomeLiveTitleAdapter(listBase)
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->

            val item = listBase.get(i) as LiveDataBean

            // Any status other than 2 falls through to the replay screen.
            if (item.status == 2) {

                //                直播中状态的时候进入看直播
                if (!UserInfoManager.getIns().isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    // When not logged in, only the login screen opens, and the user has to tap the
                    // entry again afterwards.
                    requireContext().startActivity(intent)
                } else {
                    val intent = Intent(getContext(), AudienceActivity::class.java)
                    intent.putExtra("roomId", item.courseId.toString())
                    intent.putExtra("roomTitle", item.title)
                    intent.putExtra("roomCover", item.coverUrl)
                    intent.putExtra("userId", UserInfoManager.getIns().getUserInfo().userId.toString())
                    intent.putExtra("userName", UserInfoManager.getIns().getUserInfo().nickName)
                    intent.putExtra("userAvatar", UserInfoManager.getIns().getUserInfo().headPortrait)
                    intent.putExtra("refreshStatus", 1)
                    // The result comes back to onActivityResult under request code 1282, which
                    // reloads page 1.
                    startActivityForResult(intent, 1282)
                }
            } else {
                //直播已结束进入直播回放
                val intent = Intent(getContext(), OpenCourseRollBackGSYActivity::class.java)
                intent.putExtra("courseId", item.courseId.toString())
                intent.putExtra("openCoursechoosed", true)
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(), intent)
            }
        }



        rcy_wshare!!.adapter = adapter

        // The cached list is shown first so the grid is not blank while the network request below
        // is pending.
        getCacheData()

        refreshData(false)
    }

    // 本地数据缓存单次读取
    private var loadCache = true


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1282) {
            // The let only checks that dealView has set up the list. resultCode and data are not
            // read.
            rcy_wshare?.let {
                refreshData(false)
            }
        }
    }

    fun refreshData(isPull: Boolean) {
        // Always asks for page 1 with 10 records, whatever page load-more has reached.
        getBasePresent()!!.getLiveList(
            1,
            10,
            2,
            object : IBaseViewT<LiveDataListBean> {
                override fun onsucess(obj: LiveDataListBean) {
                    // Empties the list, dropping cached entries and any appended pages before the
                    // fresh page is added.
                    listBase.removeAll(listBase)
                    // Any cache reply that arrives after this point is ignored.
                    loadCache = false
                    mCurrentPageIndex = 1
                    refreshLayout!!.finishRefresh()
              
                    // With 7 records, paging stops. With exactly 10, the next load-more asks for
                    // page 2.
                    if (obj.records.size < 10) {
                        canLoadMore = false
                    } else {
                        canLoadMore = true
                        mCurrentPageIndex++
                    }
                    listBase.addAll(obj.records)
                    // The empty view is only set when the fresh result has no records.
                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(getEmptyView2())
                    }
                    adapter!!.notifyDataSetChanged()

                }

                override fun onfailed(msg: String) {
                    if (refreshLayout != null) {
                        refreshLayout!!.finishRefresh(false)
                         }

                    // On failure, existing entries, including cached ones, stay visible, and the
                    // empty view appears only when there is nothing to show.
                    if (listBase.isEmpty()) {
                        adapter!!.setEmptyView(getEmptyView2())
                    }

                    ToastHelper.toastMultiShortCenter(msg)
                }

            })
    }

    private fun getCacheData() {
        // The cache is skipped when the list already holds entries, so they are not added a second
        // time.
        if (listBase.size > 0) {
            return
        }
        getBasePresent()!!.getLiveListCache(2,
            object : IBaseViewT<List<LiveDataBean>> {
                override fun onsucess(obj: List<LiveDataBean>) {
                    // Discards the cache result if a network refresh has already filled the list,
                    // or if the cache was already applied once.
                    if (!loadCache) {
                        return
                    }
                    loadCache = false

                    listBase.addAll(obj)
                    adapter!!.notifyDataSetChanged()
                }

                // Cache failures are silent, and the network refresh in dealView still runs.
                override fun onfailed(msg: String) {

                }

            })
    }


    fun loadMoreData() {
        getBasePresent()!!.getLiveList(
            mCurrentPageIndex,
            10,
            2,
            object : IBaseViewT<LiveDataListBean> {
                // New records are appended after the current ones, with no check for duplicates
                // against what is already shown.
                override fun onsucess(obj: LiveDataListBean) {
                    refreshLayout!!.finishLoadMore()
                    // Same paging rule as refreshData: a short page ends paging, and a full one
                    // moves to the next page.
                    if (obj.records.size < 10) {
                        canLoadMore = false
                    } else {
                        canLoadMore = true
                        mCurrentPageIndex++
                    }
                    listBase.addAll(obj.records)
                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(getEmptyView2())
                    }
                    adapter!!.notifyDataSetChanged()
                }

                // mCurrentPageIndex is left unchanged on failure, so the next load-more asks for
                // the same page again.
                override fun onfailed(msg: String) {
                    if (refreshLayout != null) {
                        refreshLayout!!.finishLoadMore(false)
                    }
                    if (listBase.isEmpty()) {
                        adapter!!.setEmptyView(getEmptyView2())
                    }
                    ToastHelper.toastMultiShortCenter(msg)
                }

            })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        Log.d("LiveHomeWshare", "onHiddenChanged: $hidden")
        // Every time the fragment becomes visible again, page 1 is reloaded, replacing any pages
        // appended before.
        if (!hidden) {
            refreshData(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // requireParentFragment throws if this fragment is not nested in a parent fragment. The
        // result is only logged.
        val parent = requireParentFragment()
        val hid = !parent.isHidden
        Log.d("LiveHWshareFragment", "onResume: $hid")
    }

    fun onDoubleTap() {
        // Only scrolls back to the top while the fragment is resumed and visible and the list has
        // entries.
        if (isResumed && !isHidden) {

            if (listBase.size > 0) {
                rcy_wshare!!.scrollToPosition(0)
            }
        }
    }

}
