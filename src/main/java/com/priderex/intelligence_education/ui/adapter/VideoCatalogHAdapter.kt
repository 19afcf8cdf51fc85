/*
 * Binds catalog entries to rows without buttons, each showing a cover, a one-based position label,
 * a title and a time value. Each convert call casts the item to a VideoCatalogItemBean, looks up
 * the four views and fills them from the bean.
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

class VideoCatalogHAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    private var mOnClickListener: ClickListener? = null

    init {
        // Only type 0 has a layout, so entries must report item type 0.
        addItemType(0, R.layout.production_catalog_item_layout_no_button)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
       // The cast throws if an entry is not a VideoCatalogItemBean.
       var bean = item as VideoCatalogBean.VideoCatalogItemBean
        var img_live_cover:RoundAngleImageView = helper!!.itemView.findViewById(com.micknow.edu.R.id.img_live_cover)
        var txt_catalog_position:TextView = helper.itemView.findViewById(R.id.txt_catalog_position)
        var tv_catalog_time:TextView = helper.itemView.findViewById(R.id.tv_catalog_time)
        var txt_catalog_title:TextView = helper.itemView.findViewById(R.id.txt_catalog_title)
        // A null or empty catalogContext becomes an empty title.
        txt_catalog_title.text = if (TextUtils.isEmpty(bean.catalogContext)) "" else bean.catalogContext
        // This uses adapterPosition, the position in the adapter data, plus one, so row 0 is
        // labelled with the prefix and 1.
        txt_catalog_position.text = "目录" + (helper.adapterPosition+1)
        // No placeholder is set here; fallback covers a null URL and error covers a failed load.
        Glide.with(mContext).load(bean.catalogImageUrl).fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(img_live_cover)
        // timeNode is divided by 1000 before it is formatted, so 120000 becomes 120.
        tv_catalog_time.text = TextUtilsHelper.getTimeStrDot(bean.timeNode/1000)

    }

    interface ClickListener {
        fun onClick(position: Int, info : VideoCatalogBean.VideoCatalogItemBean)
    }
}
