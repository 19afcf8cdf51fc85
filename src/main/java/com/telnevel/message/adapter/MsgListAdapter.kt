/*
 * Binds a mixed list of message entries into a RecyclerView: each entry's itemType picks a layout
 * in init and a deal* binder in convert, which casts the entry to its message DTO and fills in
 * text, images and head-icon taps. After the type-specific binding, convert attaches delete and
 * whole-row click handlers. Those handlers report the holder's current position to listeners set
 * through the setters. Listeners are read only when a click happens, so they may be set before or
 * after binding.
 */
package com.telnevel.message.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.ui.SwipeMenuLayout
import com.telnevel.message.R
import com.zalbenex.beans.message.MessageCommentDTO
import com.zalbenex.beans.message.MessageComplainFeedbackDTO
import com.zalbenex.beans.message.MessageLiveAttentionDTO
import com.zalbenex.beans.message.MessageOperationInformDTO
import com.zalbenex.beans.message.MessagePraiseDTO
import com.zalbenex.beans.message.MessageSubscriptionDTO
import com.zalbenex.beans.message.MessageSystemHintDTO
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Each entry in data must be the DTO class that its itemType's binder casts to (4 praise, 5
 * comment, 6 live, 0 system, 1 operation, 2 feedback, 3 subscription), or the cast throws
 * ClassCastException during binding.
 */
class MsgListAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Left null, a row click still reaches the analytics call but triggers nothing else.
     */
    var mOnItemClickListener: OnItemClickListener? = null

    // 删除回调
    var mOnDeleteClickListener: OnDeleteClickListener? = null

    // 头像点击回调
    var mOnOtherOperationListener: OnOtherOperationListener? = null


    /**
     * The type numbers here must match the branches in convert; types 0, 1 and 3 share one layout
     * and 4 and 5 share another, so ids looked up by any of those binders must exist in the shared
     * layout.
     */
    init {

        // 点赞
        addItemType(
            4,
            R.layout.item_message_praise_comment
        )
        // 视频评论
        addItemType(
            5,
            R.layout.item_message_praise_comment
        )
        // 关注直播
        addItemType(
            6,
            R.layout.item_message_live
        )
        // 系统提示
        addItemType(
            0,
            R.layout.item_message_systemtip_operation_sub
        )
        // 运营通知
        addItemType(
            1,
            R.layout.item_message_systemtip_operation_sub
        )
        // 意见反馈
        addItemType(
            2,
            R.layout.item_message_feedback
        )
        // 订阅开播
        addItemType(
            3,
            R.layout.item_message_systemtip_operation_sub
        )
    }


    /**
     * A null holder or item is skipped entirely; an itemType with no branch below gets no content
     * binding but still receives the delete and row handlers.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (helper == null || item == null) return
        when (item.itemType) {
            6 -> {
                dealLive(helper, item)
            }
            2 -> {
                dealFeedback(helper, item)
            }
            1 -> {
                dealOperation(helper, item)
            }
            4 -> {
                dealPraise(helper, item)

            }
            5 -> {
                dealComment(helper, item)

            }
            0 -> {
                dealSystem(helper, item)

            }
            3 -> {
                dealSub(helper, item)

            }
        }
        // The handlers are set again on every bind, replacing those left on a recycled view, and
        // the lookups assume every layout contains tv_delete and ctl_item.
        helper?.let { holder ->
            // 删除
            holder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after earlier rows are inserted or removed; the adapter itself never
                // removes the entry, so that is left to the listener.
                mOnDeleteClickListener?.onDelete(holder.adapterPosition)
                // The click is reported to the Sensors Data SDK whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // item点击
            holder.itemView.findViewById<View>(R.id.ctl_item).setOnClickListener {
                // Passing this adapter lets the listener fetch the entry at the given position.
                mOnItemClickListener?.onItemClick(this, it, holder.adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }


    fun setOnMyItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener
    }

    /**
     * 点赞
     *
     * @param helper
     * @param item
     */
    private fun dealPraise(helper: BaseViewHolder, item: MultiItemEntity) {
        // The layout is shared with comment rows, so both binders fill the same view ids.
        val data = item as MessagePraiseDTO
        val headicon = helper.itemView.findViewById<ImageView>(R.id.img_headicon)
        val cover = helper.itemView.findViewById<ImageView>(R.id.img_seal)
        val nickname = helper.itemView.findViewById<TextView>(R.id.tv_nickname)
        val time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        val tip = helper.itemView.findViewById<TextView>(R.id.tv_tip)
        val swipeMenu = helper.itemView.findViewById<SwipeMenuLayout>(R.id.swipeMenu)
        // Swiping is turned off, so the delete menu cannot be revealed by swiping on praise rows.
        swipeMenu.setSwipeEnable(false)
        // Glide shows the placeholder while loading, the error image if the load fails and the
        // fallback when the URL is null; all three use the same default avatar.
        Glide.with(mContext).load(data.headPortrait).error(R.mipmap.icon_default_headicon)
            .placeholder(
                R.mipmap.icon_default_headicon
            ).fallback(R.mipmap.icon_default_headicon).into(headicon)
        Glide.with(mContext).load(data.cover).error(R.mipmap.icon_video_default)
            .placeholder(R.mipmap.icon_video_default).fallback(R.mipmap.icon_video_default)
            .into(cover)
        nickname.text = data.nickName
        // createTime is first converted to a Long timestamp and formatted, then that string goes
        // through getPernalizeTimeStr again; system, operation, feedback and subscription rows
        // pass createTime to getPernalizeTimeStr directly.
        time.text = TextUtilsHelper.getPernalizeTimeStr(
            TextUtilsHelper.getPernalizeTimeStrByTimestamp(
                data.createTime.toLong()
            )
        )
        tip.text = "赞了你的作品"

        // 点击图像
        headicon.setOnClickListener {
            // Only the position is sent, so the listener must look up the praise entry itself.
            mOnOtherOperationListener?.onPriaseClickHeadIcon(helper.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * 评论
     *
     * @param helper
     * @param item
     */
    private fun dealComment(helper: BaseViewHolder, item: MultiItemEntity) {
        val data = item as MessageCommentDTO
        val headicon = helper.itemView.findViewById<ImageView>(R.id.img_headicon)
        val cover = helper.itemView.findViewById<ImageView>(R.id.img_seal)
        val nickname = helper.itemView.findViewById<TextView>(R.id.tv_nickname)
        val time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        val tip = helper.itemView.findViewById<TextView>(R.id.tv_tip)
        val swipeMenu = helper.itemView.findViewById<SwipeMenuLayout>(R.id.swipeMenu)
        swipeMenu.setSwipeEnable(false)
        Glide.with(mContext).load(data.headPortrait).error(R.mipmap.icon_default_headicon)
            .placeholder(
                R.mipmap.icon_default_headicon
            ).fallback(R.mipmap.icon_default_headicon).into(headicon)
        Glide.with(mContext).load(data.cover).error(R.mipmap.icon_video_default)
            .placeholder(R.mipmap.icon_video_default).fallback(R.mipmap.icon_video_default)
            .into(cover)
        nickname.text = data.nickName
        // The time field also carries the video title, e.g. title "A" gives 评论了你的"A" followed by
        // the formatted time, while the comment body goes in tip.
        time.text =
            "评论了你的\"" + data.title + "\"" + TextUtilsHelper.getPernalizeTimeStr(
                TextUtilsHelper.getPernalizeTimeStrByTimestamp(
                    data.createTime.toLong()
                )
            )
        tip.text = data.content

        // 点击图像
        headicon.setOnClickListener {
            mOnOtherOperationListener?.onCommentClickHeadIcon(helper.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 关注直播
     *
     * @param helper
     * @param item
     */
    private fun dealLive(helper: BaseViewHolder, item: MultiItemEntity) {
        // Live rows use their own layout and set no images or head-icon handler.
        val data = item as MessageLiveAttentionDTO
        val title = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        val swipeMenu = helper.itemView.findViewById<SwipeMenuLayout>(R.id.swipeMenu)
        swipeMenu.setSwipeEnable(false)
        time.text = TextUtilsHelper.getPernalizeTimeStr(
            TextUtilsHelper.getPernalizeTimeStrByTimestamp(
                data.createTime.toLong()
            )
        )
        // For nickName "X" and liveTitle "Y" this reads 您关注的用户"X"开始直播"Y"啦!
        title.text =
            "您关注的用户\"" + data.nickName + "\"开始直播\"" + data.liveTitle + "\"啦!"

    }

    /**
     * 系统提示
     *
     * @param helper
     * @param item
     */
    private fun dealSystem(helper: BaseViewHolder, item: MultiItemEntity) {
        val data = item as MessageSystemHintDTO
        val title = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        // The sub-type picks a fixed message: 1 is the AIC claim prompt, 2 and 3 share the
        // creator-reward prompt, and any other value shows 未知消息.
        when (data.type) {
            1 -> {
                title.text = "您有AIC尚未领取，赶紧去领取中心领取吧！>>"

            }
            2,
            3 -> {
                title.text = "您有创作者奖励尚未领取，赶紧去创作者中心领取吧！>>"
            }
            else -> {
                title.text = "未知消息"
            }

        }
        time.text = TextUtilsHelper.getPernalizeTimeStr(data.createTime)
    }

    /**
     * 运营 判断
     *
     * @param helper
     * @param item
     */
    private fun dealOperation(helper: BaseViewHolder, item: MultiItemEntity) {
        val data = item as MessageOperationInformDTO
        val title = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        time.text = TextUtilsHelper.getPernalizeTimeStr(data.createTime)
        // Types 2, 3 and 6 insert the entry's title; a type outside 1 to 6 sets no title text.
        when (data.type) {
            1 -> {
                title.text = "您的视频关联教材已被修改，点击查看>>"
            }
            2 -> {
                title.text = "您的视频\"" + data.title + "\"已被强制禁播"
            }
            3 -> {
                title.text = "您的视频\"" + data.title + "\"已被纳入不计奖励"
            }
            4 -> {
                title.text = "您的计分已更新，点击查看详情>>"
            }
            5 -> {
                title.text = "您的计分导致当前被”限制行为“，快去赎回吧！>>"
            }
            6 -> {
                title.text = "平台消息：" + data.title
            }

        }

    }

    /**
     * 反馈
     *
     * @param helper
     * @param item
     */
    private fun dealFeedback(helper: BaseViewHolder, item: MultiItemEntity) {
        val data = item as MessageComplainFeedbackDTO
        val title = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        val tips = helper.itemView.findViewById<TextView>(R.id.tv_tips)
        // The same formatted time appears in the time field and inside the reply sentence in tips.
        time.text = TextUtilsHelper.getPernalizeTimeStr(data.createTime)
        title.text = "投诉反馈"
        tips.text = "平台于" + TextUtilsHelper.getPernalizeTimeStr(
            data.createTime
        ) + " 回复了您的意见，快去查看吧！>>"

    }

    /**
     * 订阅
     *
     * @param helper
     * @param item
     */
    private fun dealSub(helper: BaseViewHolder, item: MultiItemEntity) {
        val data = item as MessageSubscriptionDTO
        val title = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        time.text = TextUtilsHelper.getPernalizeTimeStr(data.createTime)
        // The 5 is a literal, so every subscription row says five minutes; e.g. bookName "B" and
        // liveTitle "L" give 您订阅的《B》下的"L"5分钟后即将开播!
        val txt = "您订阅的《" + data.bookName + "》下的\"" + data.liveTitle + "\"" +
                5 + "分钟后即将开播!"
        // The span runs from txt.length to txt.length + 8 because the appended suffix 点击查看详情>> is
        // eight characters, so only the suffix is coloured; changing the suffix requires changing
        // the 8 to match.
        val mSpannableString =
            SpannableString("$txt" + "点击查看详情>>")
        // 高亮末尾的"点击查看详情>>"
        mSpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#2696FF")),
            txt.length,
            txt.length + 8,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        title.text = mSpannableString
    }

    /**
     * Setting a new listener replaces the previous one; head-icon taps on praise and comment rows
     * go nowhere while it is null.
     */
    fun setOnOtherOperationListener(onOnOtherOperationListener: OnOtherOperationListener) {
        mOnOtherOperationListener = onOnOtherOperationListener
    }


    /**
     * Only praise and comment rows have head-icon handlers, each calling its own method with the
     * holder's current position.
     */
    interface OnOtherOperationListener {

        // 点击评论 图像
        fun onCommentClickHeadIcon(position: Int)

        // 点赞 点击图像
        fun onPriaseClickHeadIcon(position: Int)
    }

    /**
     * Called when tv_delete is tapped; updating the data and notifying the adapter is left to the
     * implementer.
     */
    interface OnDeleteClickListener {
        fun onDelete(position: Int)
    }


    /**
     * Receives this adapter, the tapped ctl_item view and the holder's position at click time.
     */
    interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }


}
