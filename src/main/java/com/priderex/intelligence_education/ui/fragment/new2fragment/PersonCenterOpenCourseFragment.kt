/*
 * Lists one user's open courses in a two-column grid with pull-to-refresh and paging, 20 records
 * per page, fetched through the presenter's otherCourseOrShare for the user id passed in
 * arguments. dealData installs the presenter and reads the id, and dealView builds the list and
 * starts the first load, so dealData must run first. refreshData resets to page 1 and replaces the
 * shared listBase, while loadMore appends the page in mCurrentPageIndex. Both set canLoadMore from
 * the page size, which decides whether a later load-more gesture sends a request. Tapping an item
 * opens a pre-live page, a live room or a playback screen, chosen by its rowType and status.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dalrizo.live.ui.AudienceActivity

import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.activity.LivePreOpenCourseActivity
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

class PersonCenterOpenCourseFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>() {
    /**
     * Id of the user whose courses are listed; it stays empty when no "cusUserId" argument was
     * given.
     */
    private var mCusUserId = ""
    private var rcy_wshare: RecyclerView? = null
    private var adapter: PersonCenterOpen2ShareAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Next page to request; after a full first page of 20 it is 2, and it only advances when a
     * page comes back full.
     */
    private var mCurrentPageIndex: Int = 1
    /**
     * False once a page returns fewer than 20 records; the load-more listener then only shows a
     * toast and ends the gesture without a request.
     */
    private var canLoadMore = true


    override fun dealData() {
        setBasePresent(PersonalPresent(null))
        if (arguments != null) {
            mCusUserId = requireArguments().getString("cusUserId", "")
        }
    }

    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        // Pull-to-refresh passes true, so no loading dialog is shown on top of the refresh header.
        refreshLayout!!.setOnRefreshListener { refreshData(true) }
        refreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) {
                loadMore()
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                // finishLoadMore is needed here too, because no request is sent that would end the
                // footer's loading state.
                refreshLayout!!.finishLoadMore()
            }
        }
        val layoutManager = GridLayoutManager(context, 2)
        rcy_wshare!!.layoutManager = layoutManager
        // The spacing is 15.5dp converted to pixels for the current density.
        rcy_wshare!!.addItemDecoration(
            SpaceItemDecoration(
                UIUtils.dip2px(
                    context,
                    15.5
                )
            )
        )
        adapter = PersonCenterOpen2ShareAdapter(listBase)
        // Items are read back from listBase, the same list the adapter was built on, so the
        // position maps straight to a MyVideoSingleBean.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val itemData = listBase[position] as MyVideoSingleBean
            // A rowType 1 item with status 1 opens the pre-live course page and stops here; only
            // other rowType 1 items reach the live room.
            if (itemData.rowType == 1 && itemData.status == 1) {
                val intent = Intent(context, LivePreOpenCourseActivity::class.java)
                intent.putExtra("courseId", itemData.courseId.toString())
                startActivity(intent)
                return@setOnItemClickListener
            }

            //跳转直播间
            if (itemData.rowType == 1) {
                // Entering a live room needs a logged-in user, since that user's id, nickname and
                // avatar are passed along; otherwise the login screen opens instead.
                if (!UserInfoManager.getIns().isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                    return@setOnItemClickListener
                }

                // The course id is also used as the room id for the audience screen.
                val intent2 = Intent(context, AudienceActivity::class.java)
                intent2.putExtra("roomId", itemData.courseId.toString())
                intent2.putExtra("roomTitle", itemData.title)
                intent2.putExtra("roomCover", itemData.coverUrl)

                val userInfo = UserInfoManager.getIns().getUserInfo()
                intent2.putExtra("userId", userInfo.userId.toString())
                intent2.putExtra("userName", userInfo.nickName)
                intent2.putExtra(
                    "userAvatar",
                    userInfo.headPortrait
                )
                requireContext().startActivity(intent2)

            } else {
                // Any rowType other than 1 opens playback; the intent is handed to the activity's
                // own launch helper rather than started here.
                val intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                intent.putExtra("openCoursechoosed", true)
                intent.putExtra("courseId", itemData.courseId.toString())
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(
                    requireContext(),
                    intent
                )

            }


        }

        rcy_wshare!!.adapter = adapter

        // The first load passes false, so the loading dialog is shown.
        refreshData(false)
    }

    /**
     * Appends the page in mCurrentPageIndex; on failure the index is unchanged, so the next
     * load-more asks for the same page again.
     */
    fun loadMore() {
        basePresent!!.otherCourseOrShare(
            mCusUserId,
            1,
            mCurrentPageIndex,
            20,
            object : IBaseViewT<MyVideoListBean> {
                override fun onsucess(obj: MyVideoListBean) {
                    // Drops the result when the fragment is being removed, so views and listBase
                    // are not touched afterwards.
                    if (isRemoving) {
                        return
                    }
                    listBase.addAll(obj.records)
                    // For example, a page of 20 keeps paging on and moves the index from 2 to 3,
                    // while a page of 7 turns it off and leaves the index at 2.
                    canLoadMore = obj.records.size >= 20
                    if (canLoadMore) {
                        mCurrentPageIndex++
                    }
                    // itemType 5 is set on the same objects just added to listBase, so the adapter
                    // sees it when it rebinds.
                    setDataType(obj.records)
                    adapter!!.notifyDataSetChanged()

                    refreshLayout!!.finishLoadMore()
                    // Shows the empty view only when the whole list is still empty, sized to the
                    // screen width minus 30dp, and gives its FrameLayout parent the same width.
                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(emptyView3)
                        emptyView3!!.layoutParams.width =
                            (ScreenHelper.getScreenWidth(context) - (UIUtils.dip2px(
                                context,
                                30.0
                            )))
                        (emptyView3!!.parent as FrameLayout).layoutParams.width =
                            (ScreenHelper.getScreenWidth(context) - (UIUtils.dip2px(
                                context,
                                30.0
                            )))
                    }
                }


                // The loading footer is also closed on failure, and the message is shown as a
                // toast.
                override fun onfailed(msg: String) {
                    refreshLayout!!.finishLoadMore()
                    ToastHelper.toastMultiShortCenter(msg)
                }


            })
    }

    /**
     * Marks every record of a page with itemType 5.
     */
    private fun setDataType(records: List<MyVideoSingleBean>) {
        for (ob in records) {
            ob.itemType = 5
        }
    }

    /**
     * Reloads from page 1 and replaces the whole list; isPull false shows the loading dialog
     * first.
     */
    fun refreshData(isPull: Boolean) {
        // Kept so that a failed refresh can put back the page index that load-more was using.
        val previousPageIndex = mCurrentPageIndex
        mCurrentPageIndex = 1
        if (!isPull)
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        basePresent!!.otherCourseOrShare(
            mCusUserId,
            1,
            mCurrentPageIndex,
            20,
            object : IBaseViewT<MyVideoListBean> {
                override fun onsucess(obj: MyVideoListBean) {
                    if (isRemoving) {
                        return
                    }
                    // The server's total is reported, not the number of records loaded so far.
                    notifyParentActivity(obj.total)
                    // Clears listBase before adding page 1, so a refresh never leaves old rows
                    // behind.
                    listBase.removeAll(listBase)
                    listBase.addAll(obj.records)
                    canLoadMore = obj.records.size >= 20
                    if (canLoadMore) {
                        mCurrentPageIndex++
                    }
                    setDataType(obj.records)
                    adapter!!.notifyDataSetChanged()

                    refreshLayout!!.finishRefresh()
                    if (listBase.size <= 0) {
                        adapter!!.setEmptyView(emptyView3)
                        emptyView3!!.layoutParams.width =
                            (ScreenHelper.getScreenWidth(context) - (UIUtils.dip2px(
                                context,
                                30.0
                            )))
                        (emptyView3!!.parent as FrameLayout).layoutParams.width =
                            (ScreenHelper.getScreenWidth(context) - (UIUtils.dip2px(
                                context,
                                30.0
                            )))
                    }
                }


                override fun onfailed(msg: String) {
                    // Restores the index reset above, so paging carries on from where it was
                    // before the failed refresh.
                    mCurrentPageIndex = previousPageIndex
                    refreshLayout!!.finishRefresh()
                    ToastHelper.toastMultiShortCenter(msg)
                }


            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    /**
     * Posts a Bundle with the total as amount, type 1 and dealType 100 on the default EventBus,
     * for any subscriber that handles Bundle events.
     */
    private fun notifyParentActivity(amount: Int) {
        var bundle: Bundle = Bundle()
        bundle.putInt("amount", amount)
        bundle.putInt("type", 1)
        bundle.putInt("dealType", 100)
        EventBus.getDefault().post(bundle)
    }

}
