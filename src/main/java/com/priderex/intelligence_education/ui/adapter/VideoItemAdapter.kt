/*
 * Binds series entries into rows of a single type, each showing a cover image, the series name and
 * a caption with the number of videos in the series.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.SeriesFirstItemBean

class VideoItemAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_home_second_series)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val bean = item as SeriesFirstItemBean
        val img = helper.itemView.findViewById<ImageView>(R.id.img_video_seal)
        val tvName = helper.itemView.findViewById<TextView>(R.id.tv_video_name)
        // One default icon serves three roles: the placeholder while the image loads, the error
        // image when loading fails, and the fallback when imgUrl is null.
        val noImgLoader = R.mipmap.icon_video_default
        Glide.with(mContext).load(bean.imgUrl).error(noImgLoader).fallback(noImgLoader).placeholder(noImgLoader).into(img)
        tvName.text = bean.name

        val tvCount = helper.itemView.findViewById<TextView>(R.id.tv_series_video_count)
        // The caption is built from totalSeries, so 12 gives "共12个视频" ("12 videos in total").
        tvCount.text = "共" + bean.totalSeries.toString() + "个视频"
    }
}
