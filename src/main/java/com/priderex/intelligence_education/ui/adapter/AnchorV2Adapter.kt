/*
 * Binds HomeAnchorBean items to the layout registered for item type 0, loading each head portrait
 * with Glide and marking the top three adapter positions with rank badges. Badge state is reset
 * first and then set per position. Without the reset, a row view recycled from a top position
 * would keep its badge and padding at a lower position.
 */
package com.priderex.intelligence_education.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.zalbenex.beans.HomeAnchorBean

class AnchorV2Adapter(data: MutableList<out MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as MutableList<MultiItemEntity>?) {

    init {
        addItemType(0, R.layout.item_anchor_v2)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val data = item as HomeAnchorBean
        val img_icon = helper.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon)
        val img_sort = helper.itemView.findViewById<ImageView>(R.id.img_sort)
        // The default head icon shows while the image loads, when the load fails and when the
        // portrait value is null.
        Glide.with(mContext)
            .load(data.headPortrait)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
            .into(img_icon)
        img_sort.visibility = View.GONE
        img_sort.setPadding(0, 0, 0, 0)
        // the first three positions get a rank badge
        when (helper.adapterPosition) {
            0 -> {
                img_sort.setImageResource(R.mipmap.icon_anchor_sort_first)
                img_sort.visibility = View.VISIBLE
            }
            1 -> {
                img_sort.setImageResource(R.mipmap.icon_anchor_sort_second)
                img_sort.visibility = View.VISIBLE
            }
            2 -> {
                img_sort.setImageResource(R.mipmap.icon_anchor_sort_third)
                img_sort.visibility = View.VISIBLE
                // Only the third badge gets 4 dp of top and right padding. Positions from 3 on,
                // and NO_POSITION (-1), match no branch and keep the badge hidden.
                img_sort.setPadding(0, UIUtils.dip2px(mContext, 4.toDouble()), UIUtils.dip2px(mContext, 4.toDouble()), 0)
            }
        }
    }
}
