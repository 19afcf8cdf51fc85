/*
 * Binds recommended video entries into cards with a cover, title, uploader nickname and watch
 * count. Taps on each card's next-play area go to one ClickListener with type code 1. Taps are
 * dropped until setOnClickListener has supplied a listener, and replacing it takes effect on the
 * next tap.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.intelligence_education.R

class RecommendvideoAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Read at tap time through a safe call, so a null value silently ignores clicks.
     */
    private var mOnClickListener:ClickListener ?= null

    init {
        // Only type 0 is registered, so every entity is expected to report itemType 0.
        addItemType(0, R.layout.recommend_video_item_layout)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        mOnClickListener=onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // The cast throws for any entity that is not a RecommendVideoItemBean, and helper!! throws
        // on a null holder.
        val itembean = item as RecommendVideoBean.RecommendVideoItemBean
        val ctlNextPlay:ConstraintLayout = helper!!.itemView.findViewById(R.id.ctl_next_play)
        var imgLiveCover: RoundAngleImageView = helper.itemView.findViewById(com.micknow.edu.R.id.img_live_cover)
        var txtLiveTitle: TextView = helper.itemView.findViewById(R.id.txt_live_title)
        var txtVideoUserName:TextView = helper.itemView.findViewById(R.id.txt_video_user_name)
        var txtWatchNum:TextView = helper.itemView.findViewById(R.id.txt_watch_num)
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing name
        // shows as blank text.
        txtLiveTitle.text = if (TextUtils.isEmpty(itembean.opusName)) ""  else itembean.opusName
        // Uses the video address as the cover when imgUrl is null or empty. Glide then shows the
        // default picture while loading, when loading fails, or for a null address.
        val imgCover = if (itembean.imgUrl.isNullOrEmpty()) itembean.videoUrl else itembean.imgUrl
        Glide.with(mContext)
            .load(imgCover)
            .error(R.mipmap.select_video_default)
            .fallback(R.mipmap.select_video_default)
            .placeholder(R.mipmap.select_video_default)
            .into(imgLiveCover)
        txtVideoUserName.text = itembean.nickName
        // The watch count is formatted by getNumStr rather than shown raw.
        txtWatchNum.text = TextUtilsHelper.getNumStr(itembean.watchOpusCount)
        ctlNextPlay.setOnClickListener {
            // The position is read when the tap happens, and 1 is the only code this adapter
            // sends.
            mOnClickListener?.onClick(helper.position,1,itembean)
        }
    }
    interface ClickListener {
        fun onClick(position: Int, type:Int, info: RecommendVideoBean.RecommendVideoItemBean)
    }
}
