/*
 * Binds a search expansion result to a detailed row with a cover, title, category path, creation
 * time, four formatted counters, author avatar and name, and an unbind button whose taps go to an
 * optional listener. Each convert call casts the item, looks up eleven views, fills them from the
 * bean and installs a button handler that reads the row position at tap time. Two image loads run
 * per row, one for the cover and one for the avatar. Each load uses its own default image for a
 * null URL, a failed load and the loading state.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.views.CircleImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VideoExpandButtonAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    private var mOnClickListener: ClickListener? = null


    init {
        // Every entry is expected to report item type 0, the only registered type.
        addItemType(0, R.layout.production_expand_item_layout)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // The cast throws if an entry is not a SimpleExpandBean.
        var bean:SearchExpandResultBean.SimpleExpandBean = item as SearchExpandResultBean.SimpleExpandBean
        var img_expand_cover:RoundAngleImageView = helper!!.itemView.findViewById(R.id.img_expand_cover)
        var txt_expand_title:TextView = helper.itemView.findViewById(R.id.txt_expand_title)
        var txt_expand_class:TextView = helper.itemView.findViewById(R.id.txt_expand_class)
        var txt_expand_time:TextView = helper.itemView.findViewById(R.id.txt_expand_time)
        var txt_watch_num:TextView = helper.itemView.findViewById(R.id.txt_watch_num)
        var txt_comment_num:TextView = helper.itemView.findViewById(R.id.txt_comment_num)
        var txt_like_num:TextView = helper.itemView.findViewById(R.id.txt_like_num)
        var txt_collect_num:TextView = helper.itemView.findViewById(R.id.txt_collect_num)
        var img_user_head:CircleImageView = helper.itemView.findViewById(R.id.img_user_head)
        var txt_expand_user_name:TextView = helper.itemView.findViewById(R.id.txt_expand_user_name)
        var txt_button_unbind:TextView = helper.itemView.findViewById(R.id.txt_button_unbind)
        // Fall back to the video URL when there is no cover image
        Glide.with(mContext).load(if(bean.imgUrl.isNullOrEmpty())bean.videoUrl else bean.imgUrl)
            .error(R.mipmap.select_video_default)
            .fallback(R.mipmap.select_video_default)
            .placeholder(R.mipmap.select_video_default)
            .into(img_expand_cover)
        // The name is set directly with no empty check, so a null name leaves the view blank.
        txt_expand_title.text = bean.opusName
        // The category path is joined with a hyphen, so parent A and child B give A-B; a null part
        // appears as the text null.
        txt_expand_class.text = bean.sortParentName + "-" + bean.sortName
        txt_expand_time.text = bean.createTime
        // All four counters go through the same getNumStr formatting.
        txt_watch_num.text = TextUtilsHelper.getNumStr(bean.watchOpusCount)
        txt_comment_num.text = TextUtilsHelper.getNumStr(bean.commentOpusCount)
        txt_like_num.text = TextUtilsHelper.getNumStr(bean.likeOpusCount)
        txt_collect_num.text = TextUtilsHelper.getNumStr(bean.collectionOpusCount)

        // A null headPortrait shows the default head icon through fallback, and a failed load
        // shows it through error.
        Glide.with(mContext).load(bean.headPortrait)
            .error(R.mipmap.icon_default_head_new)
            .fallback(R.mipmap.icon_default_head_new)
            .placeholder(R.mipmap.icon_default_head_new)
            .into(img_user_head)
        txt_expand_user_name.text = bean.nickName

        // This is replaced on each bind, and the callback gets the row position at tap time and
        // the bound bean.
        txt_button_unbind.setOnClickListener { view ->
            if (mOnClickListener != null) {
                mOnClickListener!!.onClick(helper.position,item)
            }
            // Analytics tracking runs whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    interface ClickListener {
        /**
         * This is called only from the unbind button handler.
         */
        fun onClick(position: Int, info : SearchExpandResultBean.SimpleExpandBean)
    }
}
