/*
 * Binds video catalog entries to list rows, each with a cover, a one-based position label, a title
 * and a time value, and passes cover taps to an optional listener. The list library calls convert
 * for each row. convert casts the item, fills the views and installs a click handler that reads
 * the row position when the cover is tapped, not when the row is bound.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.VideoCatalogBean
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VideoCatalogAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    private var mOnClickListener: ClickListener? = null

    init {
        // Only item type 0 has a layout, so every entry is expected to report type 0.
        addItemType(0, R.layout.video_catalog_item_layout_no_button)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
       // Each entry must be a VideoCatalogItemBean; any other type makes this cast throw.
       var bean:VideoCatalogBean.VideoCatalogItemBean = item as VideoCatalogBean.VideoCatalogItemBean
        var img_live_cover:RoundAngleImageView = helper!!.itemView.findViewById(com.micknow.edu.R.id.img_live_cover)
        var txt_catalog_position:TextView = helper.itemView.findViewById(R.id.txt_catalog_position)
        var tv_catalog_time:TextView = helper.itemView.findViewById(R.id.tv_catalog_time)
        var txt_catalog_title:TextView = helper.itemView.findViewById(R.id.txt_catalog_title)
        txt_catalog_title.text = if (TextUtils.isEmpty(bean.catalogContext)) "" else bean.catalogContext
        Glide.with(mContext).load(bean.catalogImageUrl).fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default).into(img_live_cover)
        // The label is the fixed prefix plus the one-based row, so row 0 shows the prefix followed
        // by 1.
        txt_catalog_position.text = "目录" +  (helper.position+1)
        // timeNode is divided by 1000 before it is formatted, so 65000 is passed on as 65.
        tv_catalog_time.text = TextUtilsHelper.getTimeStrDot(bean.timeNode/1000)
        // This replaces the handler on every bind, so a recycled row never keeps the handler of
        // the item it showed before.
        img_live_cover.setOnClickListener { view ->
            if (mOnClickListener != null) {
                mOnClickListener!!.onClick(helper.position,item)
            }
            // Analytics tracking runs after the callback and also runs when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


    }

    interface ClickListener {
        fun onClick(position: Int, info : VideoCatalogBean.VideoCatalogItemBean)
    }
}
