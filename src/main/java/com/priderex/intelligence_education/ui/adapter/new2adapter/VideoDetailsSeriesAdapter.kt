/*
 * Binds a two-type list of video series rows. Type 0 rows are cast to VideoDetailSeriesBean and
 * show a title and a cover image loaded through Glide, with the title colour taken from the row's
 * selection flag. Type 1 rows are inflated from their own layout but get no binding in convert.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.VideoDetailSeriesBean

class VideoDetailsSeriesAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // 0: series entry, 1: "more" entry
        addItemType(0, R.layout.item_video_detail_series)
        addItemType(1, R.layout.item_video_detail_series_more)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Every type 0 item must be a VideoDetailSeriesBean, or the cast throws. Items of other
        // types keep their inflated layout unchanged.
        if (item.itemType == 0) {
            val data = item as VideoDetailSeriesBean
            val img_seal = helper.itemView.findViewById<ImageView>(R.id.img_seal)
            val tv_title = helper.itemView.findViewById<TextView>(R.id.tv_title)
            // A null or empty title is shown as empty text.
            tv_title.text = if (TextUtils.isEmpty(data.title)) "" else data.title
            // One default icon is used while loading, on a failed load and when the URL is null.
            Glide.with(mContext).load(data.coverUrl)
                .error(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .placeholder(R.mipmap.icon_video_default)
                .into(img_seal)
            // Both branches set a colour because a recycled view keeps the colour from the row it
            // showed before.
            if (data.isSelect) {
                tv_title.setTextColor(Color.parseColor("#F5A623"))
            } else {
                tv_title.setTextColor(Color.parseColor("#666666"))
            }
        }
    }
}
