/*
 * Binds one row type, 0, showing a title and a Glide-loaded cover from a VideoDetailSeriesBean,
 * with the title color chosen by isSelect.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.VideoDetailSeriesBean

class VideoDetailsPopSeriesListAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_video_detail_series_virtical)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Any item that is not a VideoDetailSeriesBean throws ClassCastException.
        val entity = item as VideoDetailSeriesBean
        val mTvTitle = helper!!.itemView.findViewById(R.id.tv_title) as TextView
        val mImage = helper.itemView.findViewById(R.id.img_seal) as ImageView
        mTvTitle.text = entity.title

        Glide.with(mContext)
            .load(entity.coverUrl)
            .error(R.mipmap.icon_video_default)
            .fallback(R.mipmap.icon_video_default)
            .placeholder(R.mipmap.icon_video_default)
            .into(mImage)
        // Both branches set a color, so a reused holder that showed a selected row is reset when
        // it is bound to an unselected one.
        if (entity.isSelect){
            mTvTitle.setTextColor(Color.parseColor("#F5A623"))
        }else{
            mTvTitle.setTextColor(Color.parseColor("#666666"))
        }
    }
}
