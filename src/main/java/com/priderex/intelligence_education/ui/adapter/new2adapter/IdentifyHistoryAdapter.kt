/*
 * Fills in the rows of an identification application history list, using one layout. Every row
 * sets its name, application time and icon. The record's status then chooses the status image and
 * decides what the time line and reason line show and whether they are visible. An extra
 * expireStatus check changes the image for granted records that have since expired.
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

/**
 * Only item type 0 has a layout, so every item must report itemType 0.
 */
class IdentifyHistoryAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_identify_history)
    }

    /**
     * helper is forced with !!. An item that is not a RecordsBean fails the cast.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        val item1 = item as IdentifyHistoryListBean.RecordsBean

        val imgIcon : ImageView = helper!!.itemView.findViewById(R.id.img_identify_icon)
        val img_checking_status : ImageView = helper.itemView.findViewById(R.id.img_checking_status)
        val tvName : TextView = helper.itemView.findViewById(R.id.tv_identify_name)
        val tvAskTime : TextView = helper.itemView.findViewById(R.id.tv_identifyhis_asktime)
        val tvVilideTime : TextView = helper.itemView.findViewById(R.id.tv_identifyhis_vilide_time)
        val tvReason : TextView = helper.itemView.findViewById(R.id.tv_identifyhis_refuseorcancle_reason)

        //名字更新
        tvName.text = item1.identityName

        //申请时间
        tvAskTime.text = "申请时间:" + item1.applyTime


        //icon
        Glide.with(mContext).load(item1.iconUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(imgIcon)


        // A status outside 0 to 3 matches no branch, so the status image, time line and reason
        // line keep whatever a recycled row last showed.
        when(item1.status)
        {
            //平台撤回
            0 ->
            {
                img_checking_status.setImageResource(R.mipmap.icon_identifyhis_platformcancle)
                // The validity period is built as effect time, separator, expire time. Kotlin
                // string concatenation writes a null field as the text null.
                tvVilideTime.text = item1.effectTime + " 至 "  + item1.expireTime
                tvReason.text = "撤回原因:" + item1.revertReason

                tvVilideTime.visibility = View.VISIBLE
                tvReason.visibility = View.VISIBLE
            }
            1 ->
            {
                img_checking_status.setImageResource(R.mipmap.icon_identify_platform_checking)
                tvVilideTime.text =  item1.effectTime + " 至 "  + item1.expireTime
                // The period is filled in but kept INVISIBLE, which holds its space while the
                // record is under review.
                tvVilideTime.visibility = View.INVISIBLE
                // The reason text is only hidden, not cleared.
                tvReason.visibility = View.GONE
            }
            2 ->
            {
                img_checking_status.setImageResource(R.mipmap.icon_identifyhis_got)
                tvVilideTime.text =  item1.effectTime + " 至 "  + item1.expireTime
                tvVilideTime.visibility = View.VISIBLE
                tvReason.visibility = View.GONE


                // This check must come after the granted image is set, because it replaces that
                // image with the expired one.
                if (item1.expireStatus == 1)//已经失效的情况
                {
                    img_checking_status.setImageResource( R.mipmap.icon_identify_uneffect)

                }
            }
            3 ->
            {
                img_checking_status.setImageResource(R.mipmap.icon_identifyhis_refuse)

                // For rejected records the time line shows the rejection time instead of a
                // validity period.
                tvVilideTime.text =  "驳回时间:"+ item1.refuseTime
                tvVilideTime.visibility = View.VISIBLE
                tvReason.visibility = View.VISIBLE
                tvReason.text = "驳回原因:" + item1.refuseReason

            }
        }
    }
}
