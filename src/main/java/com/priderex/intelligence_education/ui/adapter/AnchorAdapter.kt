/*
 * Renders AnchorV2Bean entries as rows of the layout registered for item type 1, showing head
 * portrait, nickname and self signature. Each bind also sets the row's horizontal padding, so a
 * recycled row view keeps the same spacing.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.zalbenex.beans.AnchorV2Bean

class AnchorAdapter(data: MutableList<out MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as MutableList<MultiItemEntity>?) {

    init {
        addItemType(1, R.layout.item_anchorlist_v2)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val dp13 = 13.toDouble()
        // 13 dp is converted to pixels for the current screen density and applied to the left and
        // right sides only.
        helper!!.itemView.setPadding(UIUtils.dip2px(mContext, dp13), 0, UIUtils.dip2px(mContext, dp13), 0)
        val data = item as AnchorV2Bean
        val itemType = data.itemType

        val img_icon = helper.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon)
        val tv_name = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)
        val tv_intro = helper.itemView.findViewById<TextView>(R.id.tv_intro)

        // TextUtils.isEmpty treats null as empty, so a missing nickname or signature clears the
        // text instead of leaving a recycled row's value.
        tv_name.text = if (TextUtils.isEmpty(data.nickName)) "" else data.nickName
        tv_intro.text = if (TextUtils.isEmpty(data.selfSignature)) "" else data.selfSignature

        // The default head icon shows while loading, on failure and when the portrait value is
        // null.
        Glide.with(mContext)
            .load(data.headPortrait)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon).placeholder(R.mipmap.icon_default_headicon).into(img_icon)
    }

}
