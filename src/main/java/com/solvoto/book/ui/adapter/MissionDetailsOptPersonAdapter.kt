/*
 * Binds partner detail records into rows showing a shortened time, a nickname, a module name, a
 * head image, and an img_isme marker controlled by flag.
 */
package com.solvoto.book.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.book.MissionDetailsPartnerDetailsBean
import com.solvoto.book.R

class MissionDetailsOptPersonAdapter(data: MutableList<MultiItemEntity>): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0,R.layout.item_mission_detail_opt_person)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        item as MissionDetailsPartnerDetailsBean
        val tv_time = helper!!.itemView.findViewById<TextView>(R.id.tv_time)
        val tv_nickname = helper!!.itemView.findViewById<TextView>(R.id.tv_nickname)
        val tv_module = helper!!.itemView.findViewById<TextView>(R.id.tv_module)

        val img_isme = helper!!.itemView.findViewById<ImageView>(R.id.img_isme)
        val img_headicon = helper!!.itemView.findViewById<ImageView>(R.id.img_headicon)

        // time must be non-null and at least 16 characters long. substring keeps the characters at
        // indexes 5 through 15, so "abcdefghijklmnopq" becomes "fghijklmnop".
        tv_time.text = item.time!!.substring(5,16)
        tv_nickname.text = item!!.nickName
        tv_module.text = item!!.module

        Glide.with(mContext).load(item.headPortrait)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
            .into(img_headicon)

        // Only a flag of 0 hides the marker and every other value shows it. Both branches set
        // visibility, so a recycled row does not keep the previous item's state.
        if(item.flag==0) {
            img_isme.visibility = View.GONE
        }else{
            img_isme.visibility = View.VISIBLE
        }
    }
}
