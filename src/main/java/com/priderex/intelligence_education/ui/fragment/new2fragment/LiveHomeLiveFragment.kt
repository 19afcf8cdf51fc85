/*
 * Shows live courses in a two-column grid, with pull-to-refresh, paging and a route to a different
 * screen per course status. When the view is set up, it asks the presenter for a cached list and
 * also for page 1 from the network. Both results land in the shared listBase, so the flags
 * loadCache, mCurrentPageIndex and canLoadMore decide which result is kept and which page comes
 * next. Page 1 is fetched again whenever the fragment becomes visible or the audience screen
 * returns.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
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
import com.zalbenex.beans.UserBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

//直播开课,直播
class LiveHomeLiveFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: HomeLiveTitleAdapter? = null

    lateinit var gridLayoutManager: GridLayoutManager

    private var img_to_top: ImageView? = null

    /**
     * Goes false once either the cache or page 1 has filled the list. A cache result that arrives
     * after network data is then dropped instead of being appended as duplicates.
     */
    private var loadCache = true

    /**
     * The next page that loadMoreData asks for. A refresh resets it to 1 and moves it to 2 only
     * when a full page of 10 arrived.
     */
    private var mCurrentPageIndex = 1

    /**
     * Goes false when the last response held fewer than 10 records. Load-more then only shows a
     * toast and asks for nothing.
     */
    private var canLoadMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    override fun dealData() {
        // dealView dereferences basePresent with !!, so this presenter has to exist before
        // dealView runs.
        setBasePresent(LivePresent(getContext() as Activity))

    }

    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)

        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener {
            //刷新数据
            refreshData(true)
        }
        // When no more data is expected, finishLoadMore still has to be called, or the footer
        // keeps spinning.
        refreshLayout!!.setOnLoadMoreListener {
            //加载更多
            if (canLoadMore) {
                loadMoreData()
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }
        }
        val spanCount = 2
        gridLayoutManager = GridLayoutManager(context, spanCount)
        rcy_wshare!!.layoutManager = gridLayoutManager
        // Item spacing is 15.5dp, converted to pixels for this device.
        val spaceItemDecoration = SpaceItemDecoration(UIUtils.dip2px(context, 15.5))
        rcy_wshare!!.addItemDecoration(spaceItemDecoration)

        adapter = HomeLiveTitleAdapter(listBase)
        adapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bean = listBase[position] as LiveDataBean
                // The status picks the target screen: 1 opens the pre-open course page, 2 opens
                // the live audience room, and any other value opens the playback screen.
                when (bean.status) {
                    1 -> {
                        val intent = Intent(context, LivePreOpenCourseActivity::class.java)
                        intent.putExtra("courseId", bean.courseId.toString())
                        requireContext().startActivity(intent)
                    }
                    2 -> {
                        // A user who is not logged in goes to the login screen, and the room is
                        // not opened.
                        if (!UserInfoManager.getIns().isLogin) {
                            requireContext().startActivity(Intent(context, LoginActivity::class.java))
                            return@OnItemClickListener
                        }
                        val userInfo: UserBean = UserInfoManager.getIns().userInfo
                        val intent = Intent(context, AudienceActivity::class.java)
                        intent.putExtra("roomId", bean.courseId.toString())
                        intent.putExtra("roomTitle", bean.title)
                        intent.putExtra("roomCover", bean.coverUrl)
                        intent.putExtra("userId", userInfo.userId.toString())
                        intent.putExtra("userName", userInfo.nickName)
                        intent.putExtra("userAvatar", userInfo.headPortrait)
                        intent.putExtra("userAvatar", userInfo.headPortrait)
                        intent.putExtra("refreshStatus", 1)
                        // Request code 1282 is matched in onActivityResult, which reloads page 1
                        // when the room closes.
                        startActivityForResult(intent, 1282)
                    }
                    else -> {
                        OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(
                            requireContext(),
                            Intent(context, OpenCourseRollBackGSYActivity::class.java).apply {
                                putExtra("courseId", bean.courseId.toString())
                                putExtra("openCoursechoosed", true)
                            })
                    }
                }
            }
        rcy_wshare!!.adapter = adapter

        // Both calls report back asynchronously. The loadCache guard in getCacheData keeps a late
        // cache result from mixing into fresh data.
        getCacheData()
        refreshData(false)

        basePresent!!.getProductList(object : IBaseViewT<Any> {
            override fun onsucess(obj: Any) {

            }

            override fun onfailed(msg: String) {

            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code and the presence of the view are checked. resultCode and data are
        // ignored.
        if (requestCode == 1282 && rcy_wshare != null) {
            refreshData(false)
        }
    }

    private fun getCacheData() {
        // When the list already holds items, cached entries would stack on top of them, so the
        // cache is skipped.
        if (listBase.isNotEmpty()) {
            return
        }
        basePresent!!.getLiveListCache(0, object : IBaseViewT<List<LiveDataBean>> {
            override fun onsucess(obj: List<LiveDataBean>) {
                // After a network refresh has succeeded, loadCache is false and this cache result
                // is discarded.
                if (!loadCache) {
                    return
                }
                loadCache = false
                listBase.addAll(obj)
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {

            }

        })
    }

    fun refreshData(isPull: Boolean) {
        basePresent!!.getLiveList(1, 10, 0, object : IBaseViewT<LiveDataListBean> {
            override fun onsucess(obj: LiveDataListBean) {
                // Passing the list itself to removeAll clears every item before page 1 is added.
                listBase.removeAll(listBase)
                loadCache = false
                mCurrentPageIndex = 1
                this@LiveHomeLiveFragment.refreshLayout!!.finishRefresh()

                // Example: 10 records set canLoadMore true and mCurrentPageIndex 2. 7 records set
                // canLoadMore false and leave the index at 1.
                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    mCurrentPageIndex++
                }
                listBase.addAll(obj.records)
                // The empty view is set only when the list is still empty after the new records
                // are added.
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(getEmptyView2())
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // On failure the current items stay shown. finishRefresh(false) ends the header in
                // its failed state.
                if (refreshLayout != null) {
                    refreshLayout!!.finishRefresh(false)
                }
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(getEmptyView2())
                }
                ToastHelper.toastMultiShortCenter(msg)
            }

        })

    }

    fun loadMoreData() {
        // Asks for 10 records of page mCurrentPageIndex. After a full first page that is page 2.
        basePresent!!.getLiveList(mCurrentPageIndex, 10, 0, object : IBaseViewT<LiveDataListBean> {
            override fun onsucess(obj: LiveDataListBean) {
                refreshLayout!!.finishLoadMore()
                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    mCurrentPageIndex++
                }
                // New records are appended, so earlier pages stay in the list.
                listBase.addAll(obj.records)
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(getEmptyView2())
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                // The existing list is kept, and the page index is left unchanged so the same page
                // is asked for again next time.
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
        Log.d("LiveHOpenFragment", "onHiddenChanged: after:$hidden")
        // Each time the fragment is shown again, page 1 is reloaded without the pull animation.
        if (!hidden) {
            refreshData(false)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("LiveHOpenFragment", "onResume: $isHidden")
    }

    fun onDoubleTap() {
        // Scrolls to the top only while the fragment is resumed and visible and the list has at
        // least one item.
        if (!this.isResumed || this.isHidden) {
            return
        }
        if (listBase == null || listBase.size <= 0) {
            return
        }
        rcy_wshare!!.scrollToPosition(0)
    }
}
