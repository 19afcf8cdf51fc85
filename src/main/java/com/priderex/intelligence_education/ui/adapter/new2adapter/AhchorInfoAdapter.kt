/*
 * Shows a user's avatar, nickname and self-signature for ProductionInfoBean items in rows of a
 * single type. The view IDs come partly from this module's R and partly from com.micknow.edu.R, so
 * both layouts' IDs must exist in the inflated row.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.views.views.CircleImageView
import com.priderex.common.bean.ProductionResultInfoBean
import com.priderex.intelligence_education.R

class AhchorInfoAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_home_live_second_bok)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a ProductionInfoBean, because any other MultiItemEntity makes this
        // cast throw.
        val bean = item as ProductionResultInfoBean.ProductionInfoBean
        val img = helper!!.itemView.findViewById<CircleImageView>(com.micknow.edu.R.id.img_headicon)
        val tvTitle = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)
        val tvValue = helper.itemView.findViewById<TextView>(R.id.tv_intro)
        // A null userHeadPortraitUrl shows the fallback image and a failed load shows the error
        // image; both are the same select_video_default resource, as is the placeholder shown
        // while loading.
        Glide.with(mContext).load(bean.userHeadPortraitUrl).error(R.mipmap.select_video_default).fallback(R.mipmap.select_video_default).placeholder(R.mipmap.select_video_default).into(img)
        tvTitle!!.text = bean.nickName
        tvValue.text = bean.selfSignature
    }
}
