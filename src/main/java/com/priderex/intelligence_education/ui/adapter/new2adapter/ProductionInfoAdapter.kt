/*
 * Binds one row type, 0, showing a work's name, duration and cover from a ProductionInfoBean. The
 * cover source is chosen in order: imgUrl if it is non-empty, else videoUrl if it is non-empty,
 * else a null load.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.ProductionResultInfoBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.utils.TextUtilsHelper

/**
 * des: 作品信息list Adapter
 */
class ProductionInfoAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {


    init {
        // Items must report itemType 0 to be matched to this layout.
        addItemType(0, R.layout.item_production_info)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a ProductionInfoBean, and any other class throws ClassCastException.
        val entity = item as ProductionResultInfoBean.ProductionInfoBean

        val mImage = helper!!.itemView.findViewById(R.id.img_seal) as ImageView
        val mTvTitle = helper.itemView.findViewById(R.id.tv_title) as TextView
        // The tv_play_count view holds the formatted duration, not a play count.
        val mTvDuration = helper.itemView.findViewById(R.id.tv_play_count) as TextView
        mTvDuration.text = TextUtilsHelper.getTimeStrDot(entity.duration)
        mTvTitle.text = entity.opusName
        // isNullOrEmpty treats a zero-length imgUrl the same as null, so either one falls through
        // to videoUrl.
        if (!entity.imgUrl.isNullOrEmpty()) {
            Glide.with(mContext)
                .load(entity.imgUrl)
                .error(R.mipmap.select_video_default)
                .fallback(R.mipmap.select_video_default)
                .placeholder(R.mipmap.select_video_default)
                .into(mImage)
        } else {
            // When both URLs are null or empty, a null load replaces any earlier request and shows
            // the default cover.
            if (!entity.videoUrl.isNullOrEmpty()) {
                // The video URL is passed to Glide as the cover source, and the default image
                // covers loading and failure.
                Glide.with(mContext)
                    .load(entity.videoUrl)
                    .error(R.mipmap.select_video_default)
                    .fallback(R.mipmap.select_video_default)
                    .placeholder(R.mipmap.select_video_default)
                    .into(mImage)
            } else {
                Glide.with(mContext)
                    .load(null as String?)
                    .error(R.mipmap.select_video_default)
                    .fallback(R.mipmap.select_video_default)
                    .placeholder(R.mipmap.select_video_default)
                    .into(mImage)
            }
        }
    }

}
