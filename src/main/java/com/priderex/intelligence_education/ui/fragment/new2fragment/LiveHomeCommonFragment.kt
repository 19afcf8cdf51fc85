/*
 * Shows a two-column grid of live courses, loaded ten at a time through the presenter, with
 * pull-to-refresh and load-more handled by a SmartRefreshLayout. dealData installs the presenter
 * before dealView wires the views, fills the grid from the cache and then requests page 1. The
 * shared listBase holds every bean the adapter renders: refreshData replaces it, loadMoreData
 * appends to it, and mCurrentPageIndex and canLoadMore track paging. Tapping an item opens a
 * booking, live-room or replay screen according to the bean's status, and returning from the live
 * room or becoming visible again triggers a new refresh.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dalrizo.live.ui.AudienceActivity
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class LiveHomeCommonFragment:  Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private var rcy_wshare: RecyclerView? = null

    private var adapter: HomeLiveTitleAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null


    private var img_to_top: ImageView? = null

    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * url and type are passed with every list request, and setURL replaces both, so it must be
     * called before dealView starts the first load for that load to use them.
     */
    var url = "v2/course/user/manage/course/share/video/"
    var type: Int = 3

    /**
     * Cleared by the first cache delivery or by any successful refresh, so a cache reply that
     * arrives after network data is ignored instead of being appended to it.
     */
    private var loadCache = true

    /**
     * Page that the next loadMoreData requests; after page 1 returns a full 10 records it becomes
     * 2.
     */
    private var mCurrentPageIndex = 1
    /**
     * Becomes false once a page returns fewer than 10 records; load-more then only shows a toast.
     */
    private var canLoadMore = true
    override fun dealData() {
        setBasePresent(LivePresent(context as Activity))
    }

    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener(OnRefreshListener {
            refreshData(true)
        })
        refreshLayout!!.setOnLoadMoreListener(OnLoadMoreListener {
            if (canLoadMore) {
                loadMoreData()
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }
        })

        gridLayoutManager = GridLayoutManager(context, 2)
        rcy_wshare!!.layoutManager = gridLayoutManager
        // Item spacing of 15.5 dp is converted to pixels for this device.
        rcy_wshare!!.addItemDecoration(SpaceItemDecoration(UIUtils.dip2px(context, 15.5)))
        adapter = HomeLiveTitleAdapter(listBase)
        // Beans are read from listBase by adapter position, so listBase and the adapter must hold
        // the same items.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            var bean: LiveDataBean = listBase.get(position) as LiveDataBean
            //1是预约，2是直播，其余是回播
            if (bean.status == 1) {
                var intent = Intent(context, LivePreOpenCourseActivity::class.java)
                intent.putExtra("courseId", bean.courseId.toString())
                requireContext().startActivity(intent)
            } else if (bean.status == 2) {
                // Not logged in: go to login and stop, because the extras below dereference
                // userInfo with !!.
                if (!UserInfoManager.getIns().isLogin()) {
                    requireContext().startActivity(Intent( context, LoginActivity::class.java))
                    return@setOnItemClickListener
                }
                var intent = Intent(context, AudienceActivity::class.java)
                intent.putExtra("roomId", bean.courseId.toString())
                intent.putExtra("roomTitle", bean.title)
                intent.putExtra("roomCover", bean.coverUrl)
                intent.putExtra("userId", UserInfoManager.getIns().userInfo!!.userId.toString())
                intent.putExtra("userName", UserInfoManager.getIns().userInfo!!.nickName)
                intent.putExtra("userAvatar", UserInfoManager.getIns().userInfo!!.headPortrait)
                intent.putExtra("userAvatar", UserInfoManager.getIns().userInfo!!.headPortrait)
                intent.putExtra("refreshStatus", 1)
                // It is started through this fragment, so the result with code 1282 comes back to
                // onActivityResult below.
                startActivityForResult(intent, 1282)
            } else {
                val bundle = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                bundle.putExtra("courseId", bean.courseId.toString())
                bundle.putExtra("openCoursechoosed", true)
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(), bundle)
            }
        }
        rcy_wshare!!.adapter = adapter

        // The cache is shown first and the network list then replaces it; getCacheData skips the
        // cache when listBase already has items.
        getCacheData()
        refreshData(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1282: returning from the live room
        if (requestCode == 1282 && rcy_wshare !=null) {
            // Reloads page 1 only when the view has been created.
            refreshData(false)
        }
    }

    private fun getCacheData() {
        // Items already present, for example when the view is rebuilt, are kept, and no cache is
        // read.
        if (listBase.size > 0) return
        basePresent.getLiveListCache(type, object : IBaseViewT<List<LiveDataBean>> {
            override fun onsucess(obj: List<LiveDataBean>) {
                // A refresh that succeeded first has already cleared loadCache, so the stale cache
                // is dropped.
                if (!loadCache) return
                loadCache = false
                listBase.addAll(obj)
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
            }
        })
    }

    /**
     * isPull is not read; every call requests page 1 with size 10.
     */
    fun refreshData(isPull :Boolean ){
        basePresent.getCommonLiveList(url, 1, 10, type, object :
            IBaseViewT<LiveDataListBean> {
            override fun onsucess(obj: LiveDataListBean) {
                // Empties the list, dropping the cached items and any loaded pages before page 1
                // is added.
                listBase.removeAll(listBase)
                loadCache = false
                mCurrentPageIndex = 1
                refreshLayout!!.finishRefresh()
                // Example: 10 records give canLoadMore = true and index 2; 7 records give
                // canLoadMore = false and index 1.
                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    ++mCurrentPageIndex
                }
                listBase.addAll(obj.records)
                // The empty view is set only when page 1 returned nothing.
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(emptyView2)
                }
                adapter!!.notifyDataSetChanged()

            }

            override fun onfailed(msg: String) {
                if (refreshLayout != null) {
                    refreshLayout!!.finishRefresh(false)
                }
                // Items already shown stay after a failure; the empty view appears only when there
                // is nothing to show.
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    fun loadMoreData() {
        // The index advances only after a full page, so a short page leaves it unchanged and a
        // later refresh resets it to 1.
        basePresent.getCommonLiveList(url, mCurrentPageIndex, 10, type, object :
            IBaseViewT<LiveDataListBean> {
            override fun onsucess(obj: LiveDataListBean) {
                refreshLayout!!.finishLoadMore()
                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    ++mCurrentPageIndex
                }
                // Appended without removing duplicates, so records that shift between pages on the
                // server can appear twice.
                listBase.addAll(obj.records)
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(emptyView2)
                }
                adapter!!.notifyDataSetChanged()

            }

            // mCurrentPageIndex is unchanged, so the next load-more asks for the same page again.
            override fun onfailed(msg: String) {
                if (refreshLayout != null) {
                    refreshLayout!!.finishLoadMore(false)
                }
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("LiveHOpenFragment", "onHiddenChanged: after:" + hidden)
        // Refreshes every time the fragment becomes visible, which replaces the list and resets
        // paging.
        if (!hidden) {
            refreshData(false)
        }

    }

    override fun onResume() {
        super.onResume()
        Log.d("LiveHOpenFragment", "onResume: " + isHidden)
    }

    /**
     * Scrolls to the top only while resumed, visible and non-empty.
     */
    fun onDoubleTap(){
        if(!isResumed ||  isHidden || listBase == null ||  listBase.size <= 0)
            return
        rcy_wshare!!.scrollToPosition(0)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    /**
     * Sets the endpoint path and the list type used by all later requests, including the cache
     * lookup.
     */
    fun setURL(str: String , i :Int ) {
        url = str
        type = i

    }


}
