/*
 * Shows category entries in one row layout, each with a name, a task count and an icon loaded
 * through Glide. Row 0 keeps the background its layout started with. Every other row is tinted
 * with a solid colour parsed from the entry's iconColor. On a view's first bind, the original
 * background's constant state is saved as a view tag, so a recycled view that lands at position 0
 * can get that background back after an earlier tint replaced it.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.ShkTextBooksInfoDTO

class BCTypeAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // Only type 0 is registered, and convert casts every item to ShkTextBooksInfoDTO without
        // checking.
        addItemType(0,R.layout.item_bc_type)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val info = item as ShkTextBooksInfoDTO
        val tv_typename = helper.itemView.findViewById<TextView>(R.id.tv_typename)
        val tv_taskmount = helper.itemView.findViewById<TextView>(R.id.tv_taskmount)
        val img_typeicon = helper.itemView.findViewById<ImageView>(R.id.img_typeicon)
        val ctl_content = helper.itemView.findViewById<ConstraintLayout>(R.id.ctl_content)
        // The null check means the state is saved once per view, before any setBackgroundColor
        // call can replace it. Wrapping it in an array keeps the tag non-null even when the
        // background or its constant state is null.
        if (ctl_content.getTag(R.id.ctl_content) == null) {
            ctl_content.setTag(R.id.ctl_content, arrayOf(ctl_content.background?.constantState))
        }

        if(helper.position != 0) {
            // iconColor is "r,g,b"
            val colorArr = IntArray(3)
            // "40,120,200" splits into three parts, fills colorArr with 40, 120 and 200, and gives
            // Color.rgb(40,120,200). Each part must parse as an integer.
            val colorStr = info.iconColor.split(",")
            for (i in colorStr.indices) {
                colorArr[i] = colorStr[i].toInt()
            }
            ctl_content.setBackgroundColor(Color.rgb(colorArr[0], colorArr[1], colorArr[2]))

            Glide.with(mContext).load(info.categoryIcon)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(img_typeicon)
        } else {
            // A fresh drawable is built from the saved state; a null saved state clears the
            // background.
            val saved = (ctl_content.getTag(R.id.ctl_content) as Array<*>)[0] as Drawable.ConstantState?
            ctl_content.background = saved?.newDrawable(ctl_content.resources)
        }

        tv_typename.text = info.categoryName
        // A taskCount of 5 shows "5个任务".
        tv_taskmount.text = info.taskCount.toString() + "个任务"

        Glide.with(mContext).load(info.categoryIcon)
            .error(R.mipmap.icon_bc_type_all)
            .fallback(R.mipmap.icon_bc_type_all)
            .placeholder(R.mipmap.icon_bc_type_all)
            .into(img_typeicon)
    }
}
