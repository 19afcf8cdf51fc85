/*
 * Binds one medal cell inside a group's grid. It shows the medal's name and logo and dims the logo
 * when the medal has not been gained. Tapping the cell opens a SingleMedalDialog with that medal's
 * details.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.MedalBean
import com.priderex.common.ui.SingleMedalDialog
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NewMedalItemAdapter(data: List<MultiItemEntity>):BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){
    init {
        addItemType(0, R.layout.medal_item_item_layout)


    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Each item must be a MedalBean.MedalItemBean; the cast throws for any other type.
        val bean = item as MedalBean.MedalItemBean
        val txtMedalName = helper!!.itemView.findViewById<TextView>(R.id.txt_medal_name)
        val imgMedal = helper.itemView.findViewById<ImageView>(R.id.img_medal)
        val ctlLayout = helper.itemView.findViewById<ConstraintLayout>(R.id.ctl_layout)
        txtMedalName.text = bean.medalConfigName
        // The default medal icon is the placeholder, the fallback for a null logo and the error
        // image, and the logo is scaled with fitCenter.
        Glide.with(mContext)
            .load(bean.medalLogo)
            .error(R.mipmap.icon_medal_dafault)
            .fallback(R.mipmap.icon_medal_dafault)
            .placeholder(R.mipmap.icon_medal_dafault)
            .fitCenter()
            .into(imgMedal);
        // Medals not yet gained are shown dimmed
        if (!bean.gainStatus){
            imgMedal.alpha = 0.5f
        }else{
            // Full opacity has to be set explicitly because a recycled view may still carry 0.5
            // from a medal bound to it earlier.
            imgMedal.alpha = 1.0f
        }
        ctlLayout.setOnClickListener{
            // Each tap builds a new dialog and shows it, then fills in the tapped medal's details.
            val dialog = SingleMedalDialog(mContext)
            dialog.show()
            dialog.setMedalDetail(bean)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }
}
