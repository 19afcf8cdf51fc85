/*
 * Binds home-page function entries. Each HomeBean.HomePageItemDetail becomes a tile with its
 * title, a cover icon loaded by Glide, and a dot that shows when the item has messages.
 */
package com.priderex.intelligence_education.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.HomeBean

/**
 * description : 首页的活动
 */
class FunctionAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    constructor(data: List<MultiItemEntity>) : super(data) {
        // The single view type 0 maps every item to the function tile layout.
        addItemType(0, R.layout.item_function)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val tv = helper.itemView.findViewById<TextView>(R.id.tv_functionname)
        val imageView = helper.itemView.findViewById<ImageView>(R.id.img_icon)
        val tvnum = helper.itemView.findViewById<TextView>(R.id.tv_num)
        val reddot = helper.itemView.findViewById<ImageView>(R.id.img_num)
        // Every item must be a HomePageItemDetail, because the cast throws for other entries.
        val functionName = item as HomeBean.HomePageItemDetail
        val itemName = functionName.title
        // The default function icon is shown while loading, on a load error, and when coverUrl is
        // null.
        Glide.with(mContext!!).load(functionName!!.coverUrl)
            .error(R.mipmap.icon_default_function)//异常占位图
            .fallback(R.mipmap.icon_default_function)//url为空的时候,显示的图片,url为空才会生效,最优先级，高于error
            .placeholder(R.mipmap.icon_default_function)
            .into(imageView)
        tv.text = itemName
        val num = functionName.messageNum
        // A messageNum of zero hides both the count text and the dot. Any other value shows the
        // dot.
        if (num == 0) {
            tvnum.visibility = View.GONE
            reddot.visibility = View.GONE
        } else {
            reddot.visibility = View.VISIBLE
        }
    }
}
