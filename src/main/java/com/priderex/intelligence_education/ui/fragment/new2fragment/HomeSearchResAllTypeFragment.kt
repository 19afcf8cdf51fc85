/*
 * Shows combined search results for the current global search key in a two-column grid, with
 * books, courses, shares and users each grouped under its own header row in one shared list.
 * dealData creates the presenter and dealView wires up the list, pull-to-refresh and the "more"
 * links. onResume starts a load only while the parent result fragment's currentType is 0.
 * refreshData rebuilds listBase from one homeSearchAll response and tags each result row with
 * itemTypeMy 4 to 7, and the item click handler uses that type to choose where to navigate.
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
import com.zalbenex.beans.kotlin.HomeSearchAllListBean
import com.zalbenex.beans.kotlin.HomeSearchBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HomeSearchResAllTypeFragment : Base2BasePresentFragment<UtilContract.IUtilPresent>() {
    private var mRcyWshare: RecyclerView? = null
    private var mHomeSearchResAdapter: HomeSearchResAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_list_withoutsearch_margin

    override fun dealData() {
        // refreshData returns early while no presenter is available, so this must run before any
        // load.
        basePresent = UtilPresent(context as Activity)
    }

    override fun dealView() {
        LogUtils.d("HomeSearchResAllTypeFragment dealView")
        mRcyWshare = mContentView!!.findViewById(R.id.rcy_wshare)
        // The refresh layout id comes from a different R class than the list id, so both must
        // exist in the inflated layout.
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        mRcyWshare!!.layoutManager = GridLayoutManager(context, 2)
        // The adapter is built over listBase. refreshData fills that list and then calls
        // notifyDataSetChanged.
        mHomeSearchResAdapter = HomeSearchResAdapter(listBase)
        mRcyWshare!!.adapter = mHomeSearchResAdapter
        mHomeSearchResAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Cases 4 to 7 are the values refreshData writes into itemTypeMy. Any other view
                // type, such as a header's, falls through and the click does nothing.
                val itemType = adapter.getItemViewType(position)
                // 4: book, 5: course, 6: share, 7: anchor
                when (itemType) {
                     4, 5, 6, 7 -> {
                         // The cast to HomeSearchBean is only reached for types 4 to 7, so header
                         // rows never hit it.
                         val item = listBase[position] as HomeSearchBean
                         when (itemType) {
                             6 ->
                                 toShare(item)
                             7 ->
                                 toPerson(item)
                             5 ->
                                 toOpenCoure(item)
                             4 ->
                                 toBookDetail(item)
                         }
                    }
                }
            }

        })

        // homeSearchAll returns every group in one call, so there is nothing to page and only
        // pull-to-refresh is enabled.
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }

        // The indices passed to changeFragment follow the group order of refreshData: 0 books, 1
        // courses, 2 shares, 3 anchors.
        mHomeSearchResAdapter!!.setOnMoreClickListener(object: HomeSearchResAdapter.OnMoreClickListener {
            override fun onMoreBok() {
                (parentFragment as HomeSearchResultFragment).changeFragment(0)
            }
            override fun onMoreCourse() {
                (parentFragment as HomeSearchResultFragment).changeFragment(1)
            }
            override fun onMoreShare() {
                (parentFragment as HomeSearchResultFragment).changeFragment(2)
            }
            override fun onMoreAnchor() {
                (parentFragment as HomeSearchResultFragment).changeFragment(3)
            }
        })
    }

    override fun needCommonLoading() = true

    override fun onResume() {
        LogUtils.d("HomeSearchResAllTypeFragment onResume")
        super.onResume()
        // The list reloads on every resume while the parent's currentType is 0. The cast throws if
        // this fragment is hosted by any other parent.
        if ((parentFragment as HomeSearchResultFragment).currentType == 0){
            refreshData(false)
        }
    }

    /**
     * isPull is true from pull-to-refresh, where the refresh header already shows progress, so the
     * loading dialog only appears for the false case from onResume.
     */
    fun refreshData(isPull: Boolean) {
        if (getBasePresent() == null) {
            return
        }
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        // The key is read from a static field on HomeSearchActivity, so results follow whatever
        // key was stored there last.
        basePresent!!.homeSearchAll(HomeSearchActivity.GLOBAL_SEARCHKEY, object : IBaseViewT<HomeSearchAllListBean> {
            override fun onsucess(obj: HomeSearchAllListBean) {
                // Both the success and failure callbacks finish the refresh and dismiss the
                // dialog, so neither spinner is left running.
                refreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // Clearing the list before adding the groups keeps repeated refreshes from
                // stacking duplicate rows.
                listBase.removeAll(listBase) //每次都全删再全加
                // A group and its header are added only when the group is non-empty. For example,
                // 2 books, 0 courses, 1 share and 0 users give bookHeader, book, book,
                // shareHeader, share: 5 rows.
                if (!obj?.homePageBookMessageEntityList.isNullOrEmpty()) {
                    listBase.add(HomeSearchResAdapter.bookHeader)
                    for(item in obj?.homePageBookMessageEntityList!!) {
                        // Row types are assigned here before the rows are added, because the click
                        // handler switches on them.
                        item.itemTypeMy = 4
                    }
                    listBase.addAll(obj.homePageBookMessageEntityList)
                }
                if (!obj?.homePageCourseMessageEntityList.isNullOrEmpty()) {
                    listBase.add(HomeSearchResAdapter.courseHeader)
                    for(item in obj?.homePageCourseMessageEntityList!!) {
                        item.itemTypeMy = 5
                    }
                    listBase.addAll(obj.homePageCourseMessageEntityList)
                }
                if (!obj?.homePageShareMessageEntityList.isNullOrEmpty()) {
                    listBase.add(HomeSearchResAdapter.shareHeader)
                    for(item in obj?.homePageShareMessageEntityList!!) {
                        item.itemTypeMy = 6
                    }
                    listBase.addAll(obj.homePageShareMessageEntityList)
                }
                if (!obj?.homePageUserMessageEntityList.isNullOrEmpty()) {
                    listBase.add(HomeSearchResAdapter.userHeader)
                    for(item in obj?.homePageUserMessageEntityList!!) {
                        item.itemTypeMy = 7
                    }
                    listBase.addAll(obj.homePageUserMessageEntityList)
                }
                mHomeSearchResAdapter!!.notifyDataSetChanged()
                // The empty view is attached only when all four groups came back empty. Its width
                // is the screen width minus 30dp, for example 1080 − 90 = 990 px at density 3.
                if(listBase.size <= 0) {
                    mHomeSearchResAdapter!!.emptyView = emptyView2
                    emptyView2!!.layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 30.0)
                    (emptyView2!!.parent as FrameLayout).layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 30.0)
                }
            }

            // On failure listBase is not touched, so the previously shown results stay visible
            // under the toast.
            override fun onfailed(msg: String) {
                refreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }

            // Only the default onFinish behaviour runs here. All cleanup happens in onsucess and
            // onfailed.
            override fun onFinish() {
                super.onFinish()
            }

        })


    }

    private fun toShare(homeSearchBean: HomeSearchBean) {
        // rowType 1 opens AudienceActivity after a login check, using shareId as the room id. Any
        // other rowType opens OpenCourseRollBackGSYActivity with openCoursechoosed false.
        if (homeSearchBean.rowType == 1){
            if (!UserInfoManager.getIns().isLogin) {//判断是否登录，不登录跳转至登录页面
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            val anchorIntent = Intent(context, AudienceActivity::class.java)
            anchorIntent.putExtra("roomId", homeSearchBean.shareId)
            anchorIntent.putExtra("roomTitle", homeSearchBean.className)
            anchorIntent.putExtra("roomCover", homeSearchBean.coverUrl)
            val userInfo = UserInfoManager.getIns().userInfo
            // The user id is passed as a string extra, not a number.
            anchorIntent.putExtra("userId", userInfo.userId.toString() + "")
            anchorIntent.putExtra("userName", userInfo.nickName)
            anchorIntent.putExtra("userAvatar", userInfo.headPortrait)
            // requireContext throws if the fragment is no longer attached when the click arrives.
            requireContext().startActivity(anchorIntent)
        }else {
            OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(
                    requireContext(),
                    Intent(context, OpenCourseRollBackGSYActivity::class.java)
                            .apply {
                                // The !! throws if shareId is null.
                                putExtra("courseId", homeSearchBean.shareId!!)
                                putExtra("openCoursechoosed", false)
                            })
        }
    }

    private fun toPerson(homeSearchBean: HomeSearchBean) {
        startActivity(Intent(context, PersonCenterActivity::class.java).apply { putExtra("cusUserId", homeSearchBean.userId) })
    }

    private fun toOpenCoure(homeSearchBean: HomeSearchBean) {
        // There are three routes. rowType 1 with status 1 goes to LivePreOpenCourseActivity.
        // rowType 1 with any other status goes to AudienceActivity after a login check. Any other
        // rowType goes to playback. classId is used as the id throughout, where toShare uses
        // shareId.
        if (homeSearchBean.rowType == 1 && homeSearchBean.status == 1){
            startActivity(Intent(context, LivePreOpenCourseActivity::class.java).apply {
                putExtra("courseId", homeSearchBean.classId!!)
            })
        }else {
            if (homeSearchBean.rowType == 1){
                if (!UserInfoManager.getIns().isLogin) {//判断是否登录，不登录跳转至登录页面
                    startActivity(Intent(context, LoginActivity::class.java))
                    return
                }
                val anchorIntent = Intent(context, AudienceActivity::class.java)
                anchorIntent.putExtra("roomId", homeSearchBean.classId)
                anchorIntent.putExtra("roomTitle", homeSearchBean.className)
                anchorIntent.putExtra("roomCover", homeSearchBean.coverUrl)
                val userInfo = UserInfoManager.getIns().userInfo
                anchorIntent.putExtra("userId", userInfo.userId.toString() + "")
                anchorIntent.putExtra("userName", userInfo.nickName)
                anchorIntent.putExtra("userAvatar", userInfo.headPortrait)
                requireContext().startActivity(anchorIntent)
            }else {
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(
                        requireContext(),
                        Intent(context, OpenCourseRollBackGSYActivity::class.java)
                                .apply {
                                    putExtra("courseId", homeSearchBean.classId!!)
                                    // This passes true, where the share path in toShare passes
                                    // false for the same extra.
                                    putExtra("openCoursechoosed", true)
                                })
            }
        }
    }

    private fun toBookDetail(homeSearchBean: HomeSearchBean) {
        // The book id is passed to the routed page as a string extra named bokId.
        ARouter.getInstance().build("/book/bokdetail").withString("bokId", homeSearchBean.bookId.toString()).navigation()
    }

}
