/*
 * Binds editable catalog entries to rows with a cover, a one-based position label, a title, a time
 * value and two action buttons, and forwards button taps to an optional listener. Each convert
 * call casts the item, fills the views and installs one handler per button. Both handlers call the
 * same listener method and tell the actions apart by a numeric type: 1 for the compile button and
 * 2 for the delete button. The row position is read when a button is tapped, not when the row is
 * bound.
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

class VideoCatalogButtonAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    private var mOnClickListener: ClickListener? = null


    init {
        // This is the only registered layout, for item type 0, which every entry is expected to
        // report.
        addItemType(0, R.layout.production_catalog_item_layout)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
       // The cast throws if an entry is not a VideoCatalogItemBean.
       var bean:VideoCatalogBean.VideoCatalogItemBean = item as VideoCatalogBean.VideoCatalogItemBean
        var img_live_cover:RoundAngleImageView = helper!!.itemView.findViewById(com.micknow.edu.R.id.img_live_cover)
        var txt_catalog_position:TextView = helper.itemView.findViewById(R.id.txt_catalog_position)
        var tv_catalog_time:TextView = helper.itemView.findViewById(R.id.tv_catalog_time)
        var txt_catalog_title:TextView = helper.itemView.findViewById(R.id.txt_catalog_title)
        var txt_button_catalog_compile:TextView = helper.itemView.findViewById(R.id.txt_button_catalog_compile)
        var txt_button_catalog_delete:TextView = helper.itemView.findViewById(R.id.txt_button_catalog_delete)
        txt_catalog_title.text = if (TextUtils.isEmpty(bean.catalogContext)) "" else bean.catalogContext
        // The one-based label shows the prefix followed by 1 for row 0.
        txt_catalog_position.text = "目录" + (helper.position+1)
        // The placeholder shows while the image loads, fallback shows when the URL is null and
        // error shows when the load fails; all three use the same default image.
        Glide.with(mContext).load(bean.catalogImageUrl).fallback(R.mipmap.select_video_default)
            .placeholder(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(img_live_cover)
        // timeNode is divided by 1000 before it is formatted, so 90000 is passed on as 90.
        tv_catalog_time.text = TextUtilsHelper.getTimeStrDot(bean.timeNode/1000)
        txt_button_catalog_compile.setOnClickListener { view ->
            if (mOnClickListener != null) {
                // Type 1 marks the compile button, and the listener must branch on this value.
                mOnClickListener!!.onClick(helper.position,1,item)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        txt_button_catalog_delete.setOnClickListener { view ->
            if (mOnClickListener != null) {
                // Type 2 marks the delete button; the analytics tracking below runs even when no
                // listener is set.
                mOnClickListener!!.onClick(helper.position,2,item)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    interface ClickListener {
        /**
         * position is the row index at tap time, and type is 1 or 2, as sent by the two button
         * handlers.
         */
        fun onClick(position: Int, type: Int, info : VideoCatalogBean.VideoCatalogItemBean)
    }
}
