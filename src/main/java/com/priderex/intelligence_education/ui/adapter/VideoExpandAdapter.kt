/*
 * Shows search expansion results as rows with a cover image and a title, and passes cover taps to
 * an optional listener together with the tapped row position. Each convert call casts the item to
 * SimpleExpandBean, sets the title, loads the cover and installs a click handler that reads the
 * row position at tap time. The tap is tracked for analytics whether or not a listener is set.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VideoExpandAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    private var mOnClickListener: ClickListener? = null

    init {
        // This is the single layout, registered for item type 0.
        addItemType(0, R.layout.video_expand_item_layout_no_button)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Entries must be SimpleExpandBean instances; other types make the cast throw.
        var bean:SearchExpandResultBean.SimpleExpandBean = item as SearchExpandResultBean.SimpleExpandBean
        var img_live_cover:RoundAngleImageView = helper!!.itemView.findViewById(com.micknow.edu.R.id.img_live_cover)
        var txt_expand_title:TextView = helper.itemView.findViewById(R.id.txt_expand_title)
        // A null or empty opusName becomes an empty title.
        txt_expand_title.text = if (TextUtils.isEmpty(bean.opusName)) "" else bean.opusName

        // Fall back to the video URL when there is no cover image
        Glide.with(mContext).load(if(bean.imgUrl.isNullOrEmpty())bean.videoUrl else bean.imgUrl)
                .error(R.mipmap.select_production_cover_default_bg)
                .fallback(R.mipmap.select_production_cover_default_bg)
                .placeholder(R.mipmap.select_production_cover_default_bg)
                .into(img_live_cover)
        // This replaces the handler on every bind, so a recycled row never keeps the handler of
        // the item it showed before.
        img_live_cover.setOnClickListener { view ->
            if (mOnClickListener != null) {
                mOnClickListener!!.onClick(helper.position,item)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    interface ClickListener {
        /**
         * This receives the row position at tap time and the bean bound to that row.
         */
        fun onClick(position: Int, info : SearchExpandResultBean.SimpleExpandBean)
    }
}
