/*
 * Binds one commented work per row. The row shows the same cover, name, category, time and
 * counters as the catalog list, plus the signed-in user's avatar and the comment text in an
 * expandable view. A delete button hands the row position, the action code 1 and the record to the
 * ClickListener, then records the click with Sensors analytics. The avatar comes from
 * UserInfoManager rather than from the record, so every row shows the same head image. The comment
 * view is configured first, and the text itself is handed over last through setOriginalText.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.views.ExpandableTextView
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.views.CircleImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MyCommentItemAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var mOnClickListener: ClickListener? = null

    init {
        addItemType(0, R.layout.my_comment_item_layout)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Items that are not ProductionRecords make this cast throw.
        val bean = item as SearchProductionResultBean.ProductionRecords
        val imgCover = helper!!.itemView.findViewById<RoundAngleImageView>(com.micknow.edu.R.id.img_live_cover)
        val txtTitle = helper.itemView.findViewById<TextView>(R.id.txt_live_title)
        val txtLiveClass = helper.itemView.findViewById<TextView>(R.id.txt_live_class)
        val txtLiveTime = helper.itemView.findViewById<TextView>(R.id.txt_live_time)
        val txtWatchNum = helper.itemView.findViewById<TextView>(R.id.txt_watch_num)
        val txtLikeNum = helper.itemView.findViewById<TextView>(R.id.txt_like_num)
        val txtCommentNum = helper.itemView.findViewById<TextView>(R.id.txt_comment_num)
        val txtCollectNum = helper.itemView.findViewById<TextView>(R.id.txt_collect_num)
        val imgHead = helper.itemView.findViewById<CircleImageView>(R.id.img_user_head)
        val txtComment = helper.itemView.findViewById<ExpandableTextView>(R.id.txt_comment)
        val txtButtonDelComment = helper.itemView.findViewById<TextView>(R.id.txt_button_delete_comment)

        // Without a cover image, the video itself is used as the cover
        Glide.with(mContext)
            .load(if (TextUtils.isEmpty(bean.imgUrl)) bean.videoUrl else bean.imgUrl)
            .error(R.mipmap.select_video_default)
            .fallback(R.mipmap.select_video_default)
            .placeholder(R.mipmap.select_video_default)
            .into(imgCover)
        txtTitle.text = bean.opusName
        txtLiveClass.text = bean.sortName
        txtLiveTime.text = bean.createTime
        txtWatchNum.text = TextUtilsHelper.getNumStr(bean.watchOpusCount)
        txtLikeNum.text = TextUtilsHelper.getNumStr(bean.likeOpusCount)
        txtCommentNum.text = TextUtilsHelper.getNumStr(bean.commentOpusCount)
        txtCollectNum.text = TextUtilsHelper.getNumStr(bean.collectionOpusCount)

        // The head image is taken from the current user's profile on each bind. A failed, null or
        // still-loading load shows icon_default_head_new.
        Glide.with(mContext)
            .load(UserInfoManager.getIns().userInfo.headPortrait)
            .error(R.mipmap.icon_default_head_new)
            .fallback(R.mipmap.icon_default_head_new)
            .placeholder(R.mipmap.icon_default_head_new)
            .into(imgHead)

        // The comment view is given half the screen width, so a 1080-pixel-wide screen passes 540.
        txtComment.initWidth(UIUtils.getScreenWidth(mContext) / 2);
        // The line limit, animation, close-on-new-line behaviour and both suffix colors are set
        // before the text arrives at setOriginalText.
        txtComment.setMaxLines(6);
        txtComment.setHasAnimation(true)
        txtComment.setCloseInNewLine(true)
        // The open and close suffixes share the expand_text color.
        txtComment.setOpenSuffixColor(mContext.resources.getColor(R.color.expand_text))
        txtComment.setCloseSuffixColor(mContext.resources.getColor(R.color.expand_text))
        txtComment.setOriginalText(bean.content)

        // The delete button reports action code 1, and the listener decides what deleting means
        // for the record at that position.
        txtButtonDelComment.setOnClickListener { clickedView ->
            if (mOnClickListener != null) {
                // helper.position is read at tap time, after any earlier removals have shifted the
                // rows.
                mOnClickListener!!.onClick(
                    helper.position,1,
                    item
                )
            }
            // Analytics records the tap even when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    /**
     * Each action code sent through this callback is paired with the row position and the full
     * record, so the receiver can act without looking the row up.
     */
    interface ClickListener {
        fun onClick(position: Int, type: Int, info: SearchProductionResultBean.ProductionRecords)
    }
}
