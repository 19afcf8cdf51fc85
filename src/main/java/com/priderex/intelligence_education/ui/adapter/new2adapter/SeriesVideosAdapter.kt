/*
 * Binds one row type, 0, for a video in a collection. Each row shows a Glide-loaded cover,
 * nickname, title, like count, a combined time and play-count line, the duration and a head icon
 * picked by state. One focus listener can be registered through setOnFocusLisener.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.zalbenex.beans.SingleVideoBean

/**
 * des:合集视频列表
 */
class SeriesVideosAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_home_video_series_v2)
    }

    /**
     * Parameters are non-null here, so a null holder or item fails at the call, and the item must
     * be a SingleVideoBean.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val entity = item as SingleVideoBean
        val mImage = helper.itemView.findViewById(R.id.img_seal) as ImageView

        Glide.with(mContext)
            .load(entity.coverUrl)
            .error(R.mipmap.icon_video_default)
            .fallback(R.mipmap.icon_video_default)
            .placeholder(R.mipmap.icon_video_default)
            .into(mImage)

        val mTvNickName = helper.itemView.findViewById(R.id.tv_nickname) as TextView
        val mTvTitle = helper.itemView.findViewById(R.id.tv_title) as TextView
        val mTvPraiseNum = helper.itemView.findViewById(R.id.tv_praisenum) as TextView
        val mTvCreateTime = helper.itemView.findViewById(R.id.tv_create_time) as TextView
        val mTvDuration = helper.itemView.findViewById(R.id.tv_play_count) as TextView
        val mCancleFocusImg = helper.itemView.findViewById(R.id.img_headicon) as ImageView
        mTvNickName.text = entity.nickName
        mTvTitle.text = entity.title
        mTvPraiseNum.text = entity.likeNumber.toString()
        // Example: createTime "X" and playNumber 12 give "X  |  播出次数:12", with two spaces on each
        // side of the bar.
        mTvCreateTime.text = "${entity.createTime}  |  播出次数:${entity.playNumber}"
        mTvDuration.text = TextUtilsHelper.getTimeStrDot(entity.duration)

        // state 0 shows the fixed logo and every other value shows the default head icon. Both
        // branches set the image, so a reused holder never keeps the previous one.
        if (entity.state==0){
            mCancleFocusImg.setImageResource(R.mipmap.icon_homevideo_goverment_logo)
        }else{
            mCancleFocusImg.setImageResource(R.mipmap.icon_default_headicon_v2)
        }

    }

    interface FocusLisener {
        fun onFocus(position: Int)
    }

    /**
     * Holds at most one listener, null until set, and each call to setOnFocusLisener replaces it.
     */
    private var mFocusLisener: FocusLisener? = null

    fun setOnFocusLisener(cancleLisener: FocusLisener) {
        mFocusLisener = cancleLisener
    }
}
