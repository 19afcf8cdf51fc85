/*
 * Shows a two-column, paged list of video records for the user id passed in the fragment
 * arguments, fetched through PersonalPresent.otherCourseOrShare with a page size of 20. dealView
 * calls refreshData, which relies on the presenter set in dealData, so dealData must run first.
 * Pull-to-refresh reloads from page 1 and load-more appends the next page; both share listBase,
 * mCurrentPageIndex and canLoadMore. Tapping an item opens a live room or a playback screen
 * depending on its rowType, and a successful refresh also posts the record total on EventBus.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dalrizo.live.ui.AudienceActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.PersonCenterOpen2ShareAdapter
import com.priderex.intelligence_education.ui.views.SpaceItemDecoration
import com.priderex.intelligence_education.utils.ScreenHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.MyVideoListBean
import com.zalbenex.beans.MyVideoSingleBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

class PersonCenterWshareFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>() {
    private var rcy_wshare: RecyclerView? = null
    private var adapter: PersonCenterOpen2ShareAdapter? =
       null
    private var refreshLayout: SmartRefreshLayout? = null
    //是否可以加载更多
    private var canLoadMore = true
    //当前页码索引
    private var mCurrentPageIndex = 1
    /**
     * Stays empty when there are no arguments or no cusUserId key, and is then sent to the
     * presenter as it is.
     */
    private var mCusUserId = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    override fun dealData() {
        setBasePresent(PersonalPresent(null))
        arguments?.run {
            // The default argument makes a missing key give an empty string instead of null.
            mCusUserId = getString("cusUserId","")
        }
    }

    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        // This id comes from another module's R class, not from this app's R.
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)

        refreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }

        refreshLayout!!.setOnLoadMoreListener {
            // When the last page is known to be short, no request is made; finishLoadMore is still
            // called so the footer spinner stops.
            if(canLoadMore){
                loadMore()
            }else{
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }

        }

        val manager = GridLayoutManager(context,2)

        rcy_wshare!!.layoutManager = manager
        // Each cell gets spacing of 15.5dp, converted to pixels for the current screen density.
        rcy_wshare!!.addItemDecoration(SpaceItemDecoration(UIUtils.dip2px(context, 15.5)))
        //初始化recyclerview
        adapter = PersonCenterOpen2ShareAdapter(listBase)
        adapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val myVideoSingleBean = listBase[position] as MyVideoSingleBean
            // A rowType of 1 opens the live room; any other value opens the playback screen.
            if (myVideoSingleBean.rowType == 1) {
                //开课直播
                //判断是否登录 未登录跳转到登录页面
                if (!UserInfoManager.getIns().isLogin) {
                    // Without a login, the user goes to the login page and the live room is not
                    // opened.
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                    return@OnItemClickListener
                }
                val intent = Intent(context, AudienceActivity::class.java)
                intent.putExtra("roomId", myVideoSingleBean.courseId.toString())
                intent.putExtra("roomTitle", myVideoSingleBean.title)
                intent.putExtra("roomCover", myVideoSingleBean.coverUrl)
                // This is read only after the login check, so the user info belongs to a logged-in
                // user.
                val ub = UserInfoManager.getIns().userInfo
                intent.putExtra("userId", ub.userId.toString())
                intent.putExtra("userName", ub.nickName)
                intent.putExtra("userAvatar", ub.headPortrait)
                requireContext().startActivity(intent)
            } else {
                //开课回看
                val intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                intent.putExtra("openCoursechoosed", false)
                intent.putExtra("courseId", myVideoSingleBean.courseId.toString())
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(
                    requireContext(),
                    intent
                )
            }
        }
        rcy_wshare!!.adapter = adapter

        // The first load passes false so the loading dialog is shown instead of the pull header.
        refreshData(false)
    }

    fun loadMore(){
        // mCurrentPageIndex already points at the next page, because every full page of 20
        // advanced it.
        basePresent!!.otherCourseOrShare(mCusUserId,2,mCurrentPageIndex,20,object :
            IBaseViewT<MyVideoListBean> {
            override fun onsucess(obj: MyVideoListBean) {
                // The result is dropped if the fragment is being removed, so the list and views
                // are not touched.
                if(isRemoving) return
                listBase.addAll(obj!!.records)
                // For example, 20 records on page 2 set canLoadMore and move the index to 3, while
                // 13 records clear it and keep the index, so the next load-more only shows a
                // toast.
                canLoadMore = obj!!.records.size >= 20
                if (canLoadMore)
                    mCurrentPageIndex++;
                // This runs after addAll on the same record objects, so the items already in
                // listBase get the new type too.
                setDataType(obj.records)
                adapter!!.notifyDataSetChanged()

                refreshLayout!!.finishLoadMore()

                // The empty view is set to the screen width minus 30dp, and its FrameLayout parent
                // gets the same width.
                if (listBase!!.size <= 0) {
                    adapter!!.setEmptyView(emptyView3)
                    emptyView3!!.layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 30.0)
                    (this@PersonCenterWshareFragment.emptyView3!!.parent as FrameLayout).layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 30.0)
                }
            }

            // A failed load-more leaves the page index unchanged, so the next attempt asks for the
            // same page again.
            override fun onfailed(msg: String) {
                refreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg!!)
            }

        })
    }

    private fun setDataType(records: List<MyVideoSingleBean>) {
        records.forEach {
            // Every record gets the same item type before the adapter is told to redraw.
            it.itemType = 6
        }
    }

    //刷新
    fun refreshData(isPull: Boolean) {
        // The old index is kept so that a failed refresh can put it back.
        val previousPageIndex = mCurrentPageIndex;
        mCurrentPageIndex = 1;
        if(!isPull)
            // A pull refresh has its own header indicator, so the dialog is shown only for other
            // refreshes.
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        basePresent!!.otherCourseOrShare(mCusUserId,2,mCurrentPageIndex,20,object :
            IBaseViewT<MyVideoListBean> {
            override fun onsucess(obj: MyVideoListBean) {
                // The server's total is posted before the list itself is replaced.
                notifyParentActivity(obj!!.total.toInt())
                // This clears the whole list, so a successful refresh replaces the old pages
                // rather than adding to them.
                listBase.removeAll(listBase)
                listBase.addAll(obj!!.records)
                canLoadMore = obj!!.records.size >= 20
                if (canLoadMore)
                    mCurrentPageIndex++;
                setDataType(obj.records)
                adapter!!.notifyDataSetChanged()
                refreshLayout!!.finishRefresh()
                if (listBase!!.size <= 0) {
                    adapter!!.setEmptyView(emptyView3)
                    emptyView3!!.layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 30.0)
                    (this@PersonCenterWshareFragment.emptyView3!!.parent as FrameLayout).layoutParams.width = ScreenHelper.getScreenWidth(context) - UIUtils.dip2px(context, 30.0)
                }
            }

            override fun onfailed(msg: String) {
                // After restoring the index, load-more goes on from where it was before the failed
                // refresh.
                mCurrentPageIndex = previousPageIndex;
                refreshLayout!!.finishRefresh()
                ToastHelper.toastMultiShortCenter(msg!!)
            }

        })
    }
    //通知父Activity更新数量
    private fun notifyParentActivity(amount: Int) {
        val bundle = Bundle()
        bundle.putInt("amount", amount)
        //哪一个fragment更新数量
        bundle.putInt("type", 2)
        //处理数据类型为100
        bundle.putInt("dealType", 100)
        // Any EventBus subscriber to Bundle gets this event; dealType is set to 100 for it.
        EventBus.getDefault().post(bundle)
    }
}
