/*
 * Binds SingleVideoBean items into home video cards showing a cover, title, uploader nickname, an
 * avatar chosen by state, and a formatted duration. The adapter registers no click handling of its
 * own.
 */
package com.priderex.intelligence_education.ui.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.zalbenex.beans.SingleVideoBean

class RecVideoAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as MutableList<MultiItemEntity>?) {

    init {
        addItemType(0, R.layout.item_home_video_v2)
    }
    /**
     * The cast throws if an item is not a SingleVideoBean; because only type 0 is registered,
     * every item is expected to be one.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        var itemBean : SingleVideoBean = item as SingleVideoBean
        var image : ImageView = helper.itemView.findViewById(com.solvoto.user.R.id.img_seal)
        var playCount : TextView = helper.itemView.findViewById(R.id.tv_play_count)
        var title : TextView = helper.itemView.findViewById(com.micknow.edu.R.id.tv_title)
        var headIcon : ImageView = helper.itemView.findViewById(com.micknow.edu.R.id.img_headicon)
        var nickname : TextView = helper.itemView.findViewById(com.micknow.edu.R.id.tv_nickname)
        nickname.text = itemBean.nickName
        // state 为 0 时显示认证标识
        if (itemBean.state == 0){
            headIcon.setImageResource(R.mipmap.icon_homevideo_goverment_logo)
        }else headIcon.setImageResource(R.mipmap.icon_default_headicon_v2)
        // Glide shows the default video picture while loading, when loading fails, and when
        // coverUrl is null.
        Glide.with(mContext).load(itemBean.coverUrl)
            .error(R.mipmap.icon_video_default)
            .fallback(R.mipmap.icon_video_default)
            .placeholder(R.mipmap.icon_video_default)
            .into(image)
        title.text = itemBean.title
        nickname.text = itemBean.nickName
        Log.d(TAG, "dealCarechooseVideo: ${TextUtilsHelper.getTimeStrDot(itemBean.duration)}")
        // The view named playCount receives the duration formatted by getTimeStrDot, not a play
        // count.
        playCount.text = TextUtilsHelper.getTimeStrDot(itemBean.duration)
    }
}
