/*
 * Binds live-session title rows from LiveDataBean items: the title, a cover image loaded through
 * Glide, and a corner badge whose text and background depend on status. The badge is hidden first,
 * and then every branch below makes it visible again, so it always ends up shown.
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
import com.priderex.intelligence_education.R
import com.zalbenex.beans.LiveDataBean

/**
 * home 直播 标题栏
 */
class HomeLiveTitleAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity?, BaseViewHolder?>(data) {
    init {
        addItemType(0, R.layout.item_home_live_first_item)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val v:LiveDataBean = item as LiveDataBean

        val v_seal:ImageView = helper?.itemView?.findViewById(com.solvoto.user.R.id.img_seal)!!
        val v_title:TextView = helper.itemView?.findViewById(com.micknow.edu.R.id.tv_title)!!
        val v_right:TextView = helper.itemView?.findViewById(R.id.tv_right)!!

        v_right.visibility = View.GONE
        // Status 2 shows 直播中 and status 1 shows 预约中, each on its own background drawable.
        if (v.status == 2){
            v_right.visibility = View.VISIBLE
            v_right.setText("直播中")
            v_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf65)
        }else if(v.status == 1){
            v_right.visibility = View.VISIBLE
            v_right.setText("预约中")
            v_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf5a623)
        }else{
            v_right.visibility = View.VISIBLE
            if (v.status == 3){
                v_right.setText("录播")
            }else{
                v_right.setText("上传")
            }
            v_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bg8c93a2)
        }
        v_title.setText(if(TextUtils.isEmpty(v.title)) "" else v.title)

        // Error, fallback and placeholder are all the same default video icon, so a pending load,
        // a failed load and a null coverUrl look alike.
        Glide.with(mContext!!).load(v.coverUrl)
            .error(R.mipmap.icon_video_default)
            .fallback(R.mipmap.icon_video_default)
            .placeholder(R.mipmap.icon_video_default)
            .into(v_seal)

    }
}
