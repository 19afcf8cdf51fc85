/*
 * Shows one category of messages, picked by the intent's msgPgType (0 to 6), with a title looked
 * up in titleMap. The rows are the view model's adater_msg_list, which is shared with the adapter
 * and with LoadMoreTask. Pages arrive through the view model's R_MSG_LIST_BYTYPE LiveData, and the
 * observer either appends them (during load-more) or replaces the list. An item click goes by page
 * type to a deal handler that casts the row to that type's DTO and navigates through ARouter or an
 * Intent. A delete sends the row's id to the view model, then removes the row locally.
 */
package com.telnevel.message

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2Activity
import com.priderex.common.ui.SpacesVirticleDecoration
import com.telnevel.message.adapter.MsgListAdapter
import com.telnevel.message.databinding.ActivityMsgListBinding
import com.telnevel.message.vm.MainVM
import com.zalbenex.beans.message.MessageCommentDTO
import com.zalbenex.beans.message.MessageComplainFeedbackDTO
import com.zalbenex.beans.message.MessageLiveAttentionDTO
import com.zalbenex.beans.message.MessageOperationInformDTO
import com.zalbenex.beans.message.MessagePraiseDTO
import com.zalbenex.beans.message.MessageSubscriptionDTO
import com.zalbenex.beans.message.MessageSystemHintDTO
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * 消息列表
 */
class MessageListActivity : Base2Activity<ActivityMsgListBinding>(),
        MsgListAdapter.OnOtherOperationListener,
        MsgListAdapter.OnDeleteClickListener,
        MsgListAdapter.OnItemClickListener {

    /**
     * The view model is scoped to this activity, and LoadMoreTask reads it directly. Its
     * adater_msg_list is the one list that the adapter draws and that every handler here indexes
     * by position.
     */
    val viewModel: MainVM by lazy { ViewModelProvider(this).get(MainVM::class.java) }


    /**
     * Titles are keyed by msgPgType, and a type outside 0 to 6 gives a null title.
     */
    private val titleMap: Map<Int, String> = mapOf(
            0 to "系统提示",
            1 to "运营通知",
            2 to "投诉反馈",
            3 to "订阅消息",
            4 to "点赞",
            5 to "评论",
            6 to "开播关注"
    )


    /**
     * Defaults to 0 when the extra is absent. It decides which DTO class every row is cast to, in
     * the click handlers and in getItemId.
     */
    val msgPgType by lazy { intent.getIntExtra("msgPgType", 0) }
    override fun initView() {

        // Pull-to-refresh is switched off, so the observer's replace branch normally runs only for
        // the first fetch.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setOnRefreshListener(RefreshListener(this@MessageListActivity))
        viewBinding.refreshLayout.setOnLoadMoreListener(LoadMoreListener(this@MessageListActivity))
        viewBinding.rcy.layoutManager = LinearLayoutManager(this)

        // Praise (4) and comment (5) lists get no 14dp gap between rows and have the refresh
        // layout's padding cleared. Every other type gets the spacing decoration.
        if (msgPgType != 4 && msgPgType != 5)
            viewBinding.rcy.addItemDecoration(SpacesVirticleDecoration(UIUtils.dip2px(this, 14.0)))
        else viewBinding.refreshLayout.setPadding(0, 0, 0, 0)
        // The adapter holds the view model's list itself, so the code here changes that list and
        // then calls notify to redraw.
        val adapter = MsgListAdapter(viewModel.adater_msg_list)


        adapter.setOnDeleteClickListener(this@MessageListActivity)
        adapter.setOnMyItemClickListener(this@MessageListActivity)
        adapter.setEmptyView(emptyView3)
        // The !! assumes the empty view already exists when initView runs.
        emptyView3!!.findViewById<TextView>(R.id.tv_empty_hint).text = "暂无消息"
        viewBinding.rcy.adapter = adapter

        adapter.setOnOtherOperationListener(this@MessageListActivity)
        dealMsgPg()

        // This starts the first fetch for the current user. Its result comes back through the
        // observer registered in initListener.
        viewModel.getMsgByType(msgPgType, UserInfoManager.getIns().getUserInfo().userId)
    }

    private fun dealMsgPg() {
        tvTitle.text = titleMap[msgPgType]
    }

    override fun initData() {

    }

    /**
     * Opens the live audience room using the subscription's videoId as roomId, plus the current
     * user's id, nickname and avatar.
     */
    private fun dealSub(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessageSubscriptionDTO
        val userInfo = UserInfoManager.getIns().getUserInfo()
        ARouter.getInstance().build("/livemodule/audienceactivity")

                .withString("roomId", msgBean.videoId.toString())
                .withString("roomTitle", msgBean.liveTitle)
                .withString("userId", userInfo.userId.toString())
                .withString("userName",userInfo.nickName)
                .withString("userAvatar", userInfo.headPortrait)
                .navigation()
    }

    /**
     * Opens the suggestion screen without passing any field of the clicked item.
     */
    private fun dealFeedback(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessageComplainFeedbackDTO
        //路由到查看详情
        ARouter.getInstance().build("/suggestion/suggestionsactivity").navigation()
    }

    /**
     * Types 1 to 3 open course playback for contentId, and types 4 and 5 open the score screen.
     * Type 6 shows the title and content in PlatformMsgActivity, and any other type does nothing.
     */
    private fun dealOperation(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessageOperationInformDTO
        when (msgBean.type) {
            1, 2, 3 -> {
                //视频相关
                ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", msgBean.contentId.toString()).withBoolean("openCoursechoosed", true).navigation()
            }
            4, 5 -> {
                //成就相关
                ARouter.getInstance().build("/score/myscoreactivity").navigation()
            }
            6 -> {
                //平台消息详情
                startActivity(Intent(this, PlatformMsgActivity::class.java).putExtra("title", msgBean.title).putExtra("content", msgBean.content))
            }

        }
    }

    /**
     * Types 1 and 3 share one route and type 2 opens the creator center. Other type values are
     * ignored.
     */
    private fun dealSystem(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessageSystemHintDTO
        when (msgBean.type) {
            1, 3 -> {
                ARouter.getInstance().build("/aic/acitivityfetchaiclistactivity").navigation()
            }
            2 -> {
                ARouter.getInstance().build("/aic/creatorcenteractivity").navigation()
            }
        }
    }

    private fun dealLive(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessageLiveAttentionDTO
        val userInfo = UserInfoManager.getIns().getUserInfo()
        ARouter.getInstance().build("/livemodule/audienceactivity")
                .withString("roomId", msgBean.videoId.toString())
                .withString("roomTitle", msgBean.liveTitle)
                .withString("userId", userInfo.userId.toString())
                .withString("userName",userInfo.nickName)
                .withString("userAvatar", userInfo.headPortrait)
                .navigation()
    }

    /**
     * Type 1 opens course playback for contentId, and type 2 opens book detail with the same
     * contentId as bokId. Other types do nothing.
     */
    private fun dealComment(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessageCommentDTO
        if (msgBean.type == 1) {
            ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", msgBean.contentId.toString()).withBoolean("openCoursechoosed", true).navigation()
        } else if (msgBean.type == 2) {
            ARouter.getInstance().build("/book/bokdetail").withString("bokId", msgBean.contentId.toString()).navigation()
        }

    }

    /**
     * Praise rows open course playback keyed by videoId rather than contentId.
     */
    private fun dealPraise(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessagePraiseDTO
        ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity").withString("courseId", msgBean.videoId.toString()).withBoolean("openCoursechoosed", true).navigation()
    }

    /**
     * Tapping the avatar opens the person centre of the user who sent the praise, passed as
     * cusUserId.
     */
    override fun onPriaseClickHeadIcon(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessagePraiseDTO
        ARouter.getInstance().build("/personinfo/personcenteractivity").withString("cusUserId", msgBean.userId.toString()).navigation()
    }

    override fun onCommentClickHeadIcon(position: Int) {
        val msgBean = viewModel.adater_msg_list.get(position) as MessageCommentDTO
        ARouter.getInstance().build("/personinfo/personcenteractivity").withString("cusUserId", msgBean.userId.toString()).navigation()
    }

    /**
     * The handler is picked by page type, not by row type. Each handler's cast therefore assumes
     * every row matches msgPgType, and a mismatched row throws ClassCastException.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (msgPgType) {
            0 -> dealSystem(position)
            1 -> dealOperation(position)
            2 -> dealFeedback(position)
            3 -> dealSub(position)
            4 -> dealPraise(position)
            5 -> dealComment(position)
            6 -> dealLive(position)
        }
    }

    /**
     * The id must be read before removeAt. Reversed, the call would send the next row's id, or
     * throw on the last row. The local removal does not wait for, or check, any result of the
     * delete request.
     */
    override fun onDelete(position: Int) {
        viewModel.deleteMsgById(msgPgType, getItemId(position), UserInfoManager.getIns().getUserInfo().userId)
        viewModel.adater_msg_list.removeAt(position)

        viewBinding.rcy.adapter!!.notifyItemRemoved(position)

    }

    /**
     * Returns the id of the DTO that matches the page type. For example, with msgPgType 4 the row
     * is read as MessagePraiseDTO. A type outside 0 to 6 returns 0.
     */
    private fun getItemId(position: Int): Int {
        when (msgPgType) {
            0 -> return (viewModel.adater_msg_list.get(position) as MessageSystemHintDTO).id
            1 -> return (viewModel.adater_msg_list.get(position) as MessageOperationInformDTO).id
            2 -> return (viewModel.adater_msg_list.get(position) as MessageComplainFeedbackDTO).id
            3 -> return (viewModel.adater_msg_list.get(position) as MessageSubscriptionDTO).id
            4 -> return (viewModel.adater_msg_list.get(position) as MessagePraiseDTO).id
            5 -> return (viewModel.adater_msg_list.get(position) as MessageCommentDTO).id
            6 -> return (viewModel.adater_msg_list.get(position) as MessageLiveAttentionDTO).id
        }
        return 0
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initListener() {
        viewModel.R_MSG_LIST_BYTYPE.observe(this, object : Observer<List<MultiItemEntity>> {
            override fun onChanged(list: List<MultiItemEntity>?) {
                // The refresh layout's state tells the two cases apart. Loading means a pull-up
                // load-more is running, so the page is appended. Any other state is treated as a
                // fresh list.
                when (viewBinding.refreshLayout.state) {
                    RefreshState.Loading -> {
                        viewBinding.refreshLayout.finishLoadMore()
                        viewModel.adater_msg_list.addAll(list!!)
                        // For example, with 50 rows shown and an empty page returned, the list
                        // stays at 50, the footer switches to no-more-data and a toast is shown.
                        if (list.isEmpty()) {
                            //加载更多的数据是空的 那么 我们认为完成了加载更多
                            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            ToastHelper.toastMultiShortCenter("没有更多数据")
                        }
                    }
                    //都归为刷新
                    else -> {
                        // For example, a first fetch of 30 rows is below 50, so load-more is
                        // closed at once with no-more-data. A fetch of 50 or more enables
                        // load-more.
                        viewModel.adater_msg_list.clear()
                        viewModel.adater_msg_list.addAll(list!!)
                        if (viewModel.adater_msg_list.size >= 50) {
                            viewBinding.refreshLayout.setEnableLoadMore(true)
                        } else {
                            //刷新的数据过少，没有超过一页  禁用加载更多
                            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // Both branches change the shared list in place, so a full redraw is triggered
                // here instead of range notifications.
                viewBinding.rcy.adapter!!.notifyDataSetChanged()
            }

        })

    }


}
