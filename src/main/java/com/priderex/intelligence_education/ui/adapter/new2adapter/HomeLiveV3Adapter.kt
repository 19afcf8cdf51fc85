/*
 * Binds live-room rows from LiveRoomInfoV3Bean items: it fills in the title, loads the cover
 * through Glide and toggles an appointment badge from liveRoomStatus. A null or empty title is
 * shown as empty text. The book-cover icon stands in while the cover loads, when the load fails
 * and when the URL is null.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.intelligence_education.R

/**
 * home live
 */
class HomeLiveV3Adapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity?, BaseViewHolder?>(data) {
    init {
        addItemType(0, R.layout.item_v3_live)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val v:LiveRoomInfoV3Bean = item as LiveRoomInfoV3Bean

        // These two lookups use !!, so binding throws if the layout lacks either id; the cover id
        // comes from another module's R class.
        val v_seal:ImageView = helper?.itemView?.findViewById(com.micknow.edu.R.id.img_live_cover)!!
        val v_title:TextView = helper.itemView?.findViewById(R.id.txt_live_title)!!
        // The badge is looked up as nullable. The hide branch tolerates a missing view through a
        // safe call, while the show branch uses !! and so needs the view to be present.
        val v_right:TextView? = helper.itemView?.findViewById(R.id.txt_appointment_live)

        v_title.setText(if(TextUtils.isEmpty(v.liveTitle)) "" else v.liveTitle)

        // Only status 0 sets the appointment badge visible. Other statuses hide it.
        if(v.liveRoomStatus == 0){
            v_right!!.visibility = View.VISIBLE
        } else {
            v_right?.visibility = View.GONE
        }

        Glide.with(mContext!!).load(v.liveImageUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(v_seal)

    }
}
