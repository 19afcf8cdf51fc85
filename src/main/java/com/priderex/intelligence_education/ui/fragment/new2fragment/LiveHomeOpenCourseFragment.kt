/*
 * Shows live open courses in a two-column grid that loads in pages of 10 and routes each tapped
 * course by its status. dealData installs a LivePresent, and every request later dereferences
 * basePresent with !!, so dealData must have run before any load. dealView wires pull-to-refresh
 * and load-more, builds the grid over the base class's listBase, shows cached items, then requests
 * page 1. listBase is the one list that the cache, refresh and load-more callbacks all fill.
 * mCurrentPageIndex, canLoadMore and loadCache coordinate which of these may change it.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dalrizo.live.ui.AudienceActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.LivePreOpenCourseActivity
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.HomeLiveTitleAdapter
import com.priderex.intelligence_education.ui.views.SpaceItemDecoration
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.LiveDataBean
import com.zalbenex.beans.LiveDataListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LiveHomeOpenCourseFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    /**
     * Set to false by the first cache hit or the first successful refresh, so a cache result that
     * arrives after network data is dropped instead of being appended to it.
     */
    private var loadCache: Boolean = true
    /**
     * Next page to request. A full refresh of 10 records moves it to 2, so load-more asks for page
     * 2. A short page leaves it where it is.
     */
    private var mCurrentPageIndex: Int = 1

    override fun dealData() {
        setBasePresent(
            LivePresent(context as Activity)
        )
    }

    private var rcy_wshare: RecyclerView? = null
    private var adapter: HomeLiveTitleAdapter? = null
    lateinit var gridLayoutManager: GridLayoutManager
    private var refreshLayout: SmartRefreshLayout? = null
    private var img_to_top: ImageView? = null
    /**
     * Cleared whenever a page returns fewer than 10 records, which marks the end of the list.
     */
    private var canLoadMore = true

    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById<RecyclerView?>(R.id.rcy_wshare)

        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }
        // With nothing left to load, the listener shows a toast and still finishes the load-more
        // so the footer does not keep spinning.
        refreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) {
                loadMoreData()
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }
        }

        // Two columns with 15.5 dp spacing between items, converted to pixels for the decoration.
        gridLayoutManager = GridLayoutManager(context, 2)
        rcy_wshare!!.layoutManager = gridLayoutManager
        rcy_wshare!!.addItemDecoration(SpaceItemDecoration(UIUtils.dip2px(context, 15.5)))

        adapter = HomeLiveTitleAdapter(listBase)
        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes straight into listBase, the same list the adapter was built
                // on.
                val liveDataBean = listBase[position] as LiveDataBean
                //预告课程跳转预告页面，否则跳转直播页面或者回放
                if (liveDataBean.status == 1) {
                    val intent = Intent(context, LivePreOpenCourseActivity::class.java)
                    intent.putExtra("courseId", liveDataBean.courseId.toString())
                    requireContext().startActivity(intent)
                } else if (liveDataBean.status == 2) {
                    //直播课程需要登录后观看
                    if (!UserInfoManager.getIns().isLogin) {
                        val intent = Intent(context, LoginActivity::class.java)
                        requireContext().startActivity(intent)
                    } else {
                        val intent = Intent(context, AudienceActivity::class.java)
                        intent.putExtra("roomId", liveDataBean.courseId.toString())
                        intent.putExtra("roomTitle", liveDataBean.title)
                        intent.putExtra("roomCover", liveDataBean.coverUrl)
                        val userInfo = UserInfoManager.getIns().userInfo
                        intent.putExtra("userId", userInfo.userId.toString())
                        intent.putExtra("userName", userInfo.nickName)
                        intent.putExtra("userAvatar", userInfo.headPortrait)
                        intent.putExtra("userAvatar", userInfo.headPortrait)
                        intent.putExtra("refreshStatus", 1)
                        // Request code 1282 lets onActivityResult reload the list once the user
                        // leaves the live room.
                        startActivityForResult(intent, 1282)
                    }
                } else {
                    val intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                    intent.putExtra("courseId", liveDataBean.courseId.toString())
                    intent.putExtra("openCoursechoosed", true)
                    OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(), intent)
                }

            }

        })
        rcy_wshare!!.adapter = adapter
        getCacheData()

        refreshData(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a return from the live room triggers a reload, whatever the resultCode. The null
        // check covers a result delivered before dealView has built the views.
        if (requestCode == 1282) {
            //视图未创建时不刷新，避免空指针
            if (rcy_wshare == null)
                return
            refreshData(false)
        }
    }

    private fun getCacheData() {
        // The cache only seeds an empty list, so items that are already present are not duplicated
        // when the view is rebuilt.
        if (listBase.size > 0)
            return
        basePresent!!.getLiveListCache(1, object : IBaseViewT<List<LiveDataBean>> {

            override fun onsucess(obj: List<LiveDataBean>) {
                // If a network refresh has already filled the list, the cached page is ignored.
                if (loadCache == false)
                    return
                loadCache = false
                listBase.addAll(obj)
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
            }
        })
    }

    fun refreshData(isPull: Boolean) {
        // Always fetches page 1 with a page size of 10, regardless of how many pages are currently
        // shown.
        basePresent!!.getLiveList(1, 10, 1, object : IBaseViewT<LiveDataListBean> {
            override fun onsucess(obj: LiveDataListBean) {
                // Clears everything, cached items included, so the fresh first page replaces
                // rather than extends the list.
                listBase.removeAll(listBase)
                loadCache = false
                mCurrentPageIndex = 1
                refreshLayout!!.finishRefresh()
                // The page is full only at exactly 10 records. For example, 10 records enables
                // load-more and moves the index to 2, while 7 records disables it and leaves the
                // index at 1.
                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    ++mCurrentPageIndex
                }
                listBase.addAll(obj.records)
                // The empty view is attached only when the server returned no records at all.
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(getEmptyView2())
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // On failure the items already shown are kept. The empty view appears only if
                // nothing is shown.
                refreshLayout?.finishRefresh(false)
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(getEmptyView2())
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    fun loadMoreData() {
        // Requests the stored next page and appends its records instead of clearing the list.
        basePresent!!.getLiveList(mCurrentPageIndex, 10, 1, object : IBaseViewT<LiveDataListBean> {
            override fun onsucess(obj: LiveDataListBean) {
                refreshLayout!!.finishLoadMore()
                // The same page-size rule as refresh applies here. A short page ends loading, and
                // a full page advances the index for the next request.
                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    ++mCurrentPageIndex
                }
                listBase.addAll(obj.records)
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(getEmptyView2())
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // A failed page leaves mCurrentPageIndex unchanged, so the next load-more retries
                // the same page.
                refreshLayout?.finishLoadMore(false)
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(getEmptyView2())
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    //第一次显示没有触发，当隐藏又显示才会触发
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("LiveHOpenFragment", "onHiddenChanged: after:" + hidden)
        // Becoming visible again reloads page 1, which drops any further pages loaded earlier and
        // resets paging.
        if (!hidden) {
            refreshData(false)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("LiveHOpenFragment", "onResume: " + isHidden)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    fun onDoubleTap() {
        // Scrolls to the top only while the fragment is resumed, visible and showing items.
        // Otherwise the double tap does nothing.
        if (isResumed && !isHidden && listBase != null && listBase.size > 0) {
            rcy_wshare!!.scrollToPosition(0)
        }
    }

}
