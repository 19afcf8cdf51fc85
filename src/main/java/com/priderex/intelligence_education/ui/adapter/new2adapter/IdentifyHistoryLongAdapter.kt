/*
 * Binds one identity-application history record per row of a RecyclerView list. The constructor
 * maps a single layout to item type 0. convert then casts each item to
 * IdentifyHistoryListBean.RecordsBean and fills in the name, apply time and icon. The record's
 * status picks the status badge and which of the time and reason lines appear. Each status branch
 * sets the visibility of both optional lines because row views are reused.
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
import com.zalbenex.beans.IdentifyHistoryListBean

class IdentifyHistoryLongAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){

    init {

        // Only item type 0 is mapped to a layout, so every row inflates item_identify_history.
        addItemType(0, R.layout.item_identify_history)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Throws ClassCastException if the list holds any other MultiItemEntity type, and the !!
        // below throws if the holder is null.
        val itemData = item as IdentifyHistoryListBean.RecordsBean
        val identifyIcon: ImageView = helper!!.itemView.findViewById(R.id.img_identify_icon)
        val checkingStatusIcon: ImageView = helper.itemView.findViewById(R.id.img_checking_status)
        val tvIdentifyName = helper.itemView.findViewById<TextView>(R.id.tv_identify_name)
        val tvAskTime = helper.itemView.findViewById<TextView>(R.id.tv_identifyhis_asktime)
        val tvIdentifyValidTime: TextView = helper.itemView.findViewById(R.id.tv_identifyhis_vilide_time)
        val tvIdentifyRefuseOrCacleReason =  helper.itemView.findViewById<TextView>(R.id.tv_identifyhis_refuseorcancle_reason)

        tvIdentifyName.text = itemData.identityName
        tvAskTime.text = "申请时间:" + itemData.applyTime

        // The same bookseal image is shown while loading, when loading fails and when iconUrl is
        // null (fallback).
        Glide.with(mContext)
            .load(itemData.iconUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(identifyIcon)

//        整型:0=平台撤回，1=审核中，2=已获得，3=驳回
        when(itemData.status){
            // A status outside 0 to 3 matches no branch, so the badge and the two optional lines
            // keep what the reused view last showed.
            0 -> {
                checkingStatusIcon.setImageResource(R.mipmap.icon_identifyhis_platformcancle)
                tvIdentifyValidTime.text = itemData.effectTime + " 至 长期有效"
                tvIdentifyRefuseOrCacleReason.text = "撤回原因:" + itemData.revertReason
                tvIdentifyValidTime.visibility = View.VISIBLE
                tvIdentifyRefuseOrCacleReason.visibility = View.VISIBLE
            }
            1 -> {
                checkingStatusIcon.setImageResource(R.mipmap.icon_identify_platform_checking)
                tvIdentifyValidTime.visibility = View.INVISIBLE
                tvIdentifyRefuseOrCacleReason.visibility = View.GONE
            }
            2 -> {
                checkingStatusIcon.setImageResource(R.mipmap.icon_identifyhis_got)
                tvIdentifyValidTime.text = itemData.effectTime + " 至 长期有效"
                tvIdentifyValidTime.visibility = View.VISIBLE
                tvIdentifyRefuseOrCacleReason.visibility = View.GONE
                // Runs after the obtained badge is set, so an expired record (expireStatus 1)
                // replaces it with the not-in-effect badge while the validity line stays visible.
                if(itemData.expireStatus == 1){
                    checkingStatusIcon.setImageResource(R.mipmap.icon_identify_uneffect)
                }
            }
            3 -> {
                checkingStatusIcon.setImageResource(R.mipmap.icon_identifyhis_refuse)
                tvIdentifyValidTime.text = "驳回时间:" + itemData.refuseTime
                tvIdentifyValidTime.visibility = View.VISIBLE
                tvIdentifyRefuseOrCacleReason.visibility = View.VISIBLE
                tvIdentifyRefuseOrCacleReason.text = "驳回原因:" + itemData.refuseReason
            }
        }
    }
}
