/*
 * Binds one service entry: its title, an icon loaded through Glide, and a tap handler on the row
 * container. A tap reports the entry and its position to the listener, then records the click with
 * Sensors analytics.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.ServiceAppBean
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MineServiceItemAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var onClickListener: OnClickListener? = null

    init {

        addItemType(0, R.layout.mine_service_layout)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as ServiceAppBean.ServiceItemBean
        val llItem = helper!!.itemView.findViewById<LinearLayout>(R.id.ll_item)
        val imgIcon = helper.itemView.findViewById<ImageView>(R.id.img_icon)
        val txtTitle = helper.itemView.findViewById<TextView>(R.id.txt_title)
        txtTitle.text = if(TextUtils.isEmpty(bean.itemTitle)) "" else bean.itemTitle
        // If the icon URL fails to load, Glide shows the local icon_my_study_new image.
        Glide.with(mContext).load(bean.itemIconUrl).error(R.mipmap.icon_my_study_new).into(imgIcon)
        llItem.setOnClickListener { clickedView ->
            if(onClickListener != null){
                // adapterPosition is read at tap time, so it reflects the holder's current place
                // in the list, or RecyclerView.NO_POSITION (-1) once the holder is detached.
                onClickListener!!.onClick(helper.adapterPosition, item)
            }
            // The analytics call runs whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    interface OnClickListener {
        fun onClick(position: Int, info: ServiceAppBean.ServiceItemBean)
    }
}
