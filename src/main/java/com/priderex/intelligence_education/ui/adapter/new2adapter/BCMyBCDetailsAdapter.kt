/*
 * Binds each PressCorrectorInfoDTOListBean entry to an item_myrec_detailinfo row. Each row shows
 * the nickname, a status label chosen from modifyStatus, a Glide-loaded avatar, and a marker image
 * shown only when flag is 1.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.MyCheckListRecorderBean

class BCMyBCDetailsAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_myrec_detailinfo)
    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val target=item as MyCheckListRecorderBean.PressCorrectorInfoDTOListBean
        helper!!
        val tvTime=helper.itemView.findViewById<TextView>(R.id.tv_time)
        val tvNickname=helper.itemView.findViewById<TextView>(R.id.tv_nickname)
        val tvJiaoduistatus=helper.itemView.findViewById<TextView>(R.id.tv_jiaoduistatus)
        val imgHeadicon=helper.itemView.findViewById<ImageView>(R.id.img_headicon)
        val imgIsme=helper.itemView.findViewById<ImageView>(R.id.img_isme)
        tvNickname.text=target.nickName
        //tvJiaoduistatus状态用的是modifyStatus
        tvJiaoduistatus.text = when {
            target.modifyStatus==1 -> {
                "已修改"
            }
            target.modifyStatus==2 -> {
                "已校对"
            }
            else -> {
                "已接受任务"
            }
        }
        // The default head icon covers all three cases: while loading, on a failed load, and when
        // headPortrait is null (fallback).
        Glide.with(mContext)
                .load(target.headPortrait)
                .error(R.mipmap.icon_default_headicon)
                .fallback(R.mipmap.icon_default_headicon)
                .placeholder(R.mipmap.icon_default_headicon)
                .into(imgHeadicon)
        // Both branches set visibility, so a recycled row that showed the marker does not keep it
        // for an entry whose flag is not 1.
        if (target.flag==1){
            imgIsme.visibility = View.VISIBLE
        }else{
            imgIsme.visibility = View.GONE
        }
    }
}
