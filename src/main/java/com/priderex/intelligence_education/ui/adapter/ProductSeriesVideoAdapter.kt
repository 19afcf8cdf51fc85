/*
 * Binds recommended-video items into series cards, each with a title and a cover image. The
 * selected item's title is drawn in the highlight color. Glide loads the cover from the image URL,
 * or from the video URL when there is no image URL. Card taps go to the listener given to
 * setOnClickListener, and the type passed is always 1.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.intelligence_education.R

/**
 * Every item must be a RecommendVideoItemBean, because convert casts each item to that class.
 */
class ProductSeriesVideoAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    //点击事件
    private var mOnClickListener: ClickListener? = null

    init {
        // Only item type 0 has a layout registered here.
        addItemType(0, R.layout.series_video_item_layout);
    }

    //点击事件
    fun setOnClickListener(onClickListener: ClickListener) {
        // The listener is read at tap time, so setting it later still covers rows that are already
        // bound.
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val videoItemBean: RecommendVideoBean.RecommendVideoItemBean =
            item as RecommendVideoBean.RecommendVideoItemBean

        val contentLayout = helper!!.itemView.findViewById<ConstraintLayout>(R.id.ctl_series);
        // Glide fills this view below, and the default video image shows while loading, on a load
        // error, and when both URLs are null.
        val videoImg = helper.itemView.findViewById<RoundAngleImageView>(R.id.img_series_cover)
        val textView = helper.itemView.findViewById<TextView>(R.id.txt_series_title)

        // An empty or null opusName is shown as an empty title.
        textView.text = if (TextUtils.isEmpty(videoItemBean.opusName)) "" else videoItemBean.opusName
        // 没有封面时用视频地址加载首帧
        Glide.with(mContext).load(
            if (videoItemBean.imgUrl.isNullOrEmpty()) videoItemBean.videoUrl else videoItemBean.imgUrl
        ).error(R.mipmap.select_video_default)
            .fallback(R.mipmap.select_video_default)
            .placeholder(R.mipmap.select_video_default)
            .into(videoImg);

        // Both branches set a color, so a recycled row never keeps the highlight from an earlier
        // item. For example, when select is false the title turns grey.
        if (videoItemBean.select) {
            textView.setTextColor(mContext.resources.getColor(R.color.common_color_btn_getverifycode))
        } else {
            textView.setTextColor(mContext.resources.getColor(R.color.common_color_666))
        }

        contentLayout.setOnClickListener {
            // The type argument is fixed at 1, and the position is read when the tap happens.
            mOnClickListener?.onClick(helper.position, 1, videoItemBean)
        }
    }

    /**
     * The host implements this to get the tapped position, the type and the video item.
     */
    public interface ClickListener {
        /**
         * 点击事件
         */
        fun onClick(
            position: Int, type: Int,
            info: RecommendVideoBean.RecommendVideoItemBean
        );

    }
}
