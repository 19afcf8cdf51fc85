/*
 * Binds anchor records into white-backed rows showing a head image, a nickname, a self signature
 * and a live video count. The course-status strip is visible only when the record's status is 2.
 */
package com.solvoto.book.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.kotlin.RecordAnchor
import com.solvoto.book.R

class BokModuleDetailCourceAdapter(data: MutableList<MultiItemEntity>): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // Only items with itemType 1 use this layout, and convert casts every item to
        // RecordAnchor.
        addItemType(1,R.layout.item_home_live_second_bok)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        item as RecordAnchor
        var img_headicon = helper!!.itemView.findViewById<ImageView>(R.id.img_headicon)
        var tv_nickname = helper.itemView.findViewById<TextView>(R.id.tv_nickname)
        var tv_course_amount = helper.itemView.findViewById<TextView>(R.id.tv_live_amount)
        var tv_intro = helper.itemView.findViewById<TextView>(R.id.tv_intro)
        var tv_coursestatus = helper.itemView.findViewById<LinearLayout>(R.id.ll_coursestatus)
        var ll_coursestatus = helper.itemView.findViewById<View>(R.id.ll_coursestatus) as LinearLayout
        ll_coursestatus.visibility = View.VISIBLE
        var clt_rootview = helper.itemView.findViewById<ConstraintLayout>(R.id.clt_rootview)
        clt_rootview.setBackgroundColor(mContext.resources.getColor(R.color.common_color_white))
        // Glide shows the default head icon while the image loads, when headPortrait is null, and
        // when loading fails.
        Glide.with(mContext).load(item.headPortrait)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
            .into(img_headicon)
        tv_nickname.text = item.nickName
        tv_intro.text = item!!.selfSignature
        tv_coursestatus.visibility = View.GONE
        // Visibility is set in both branches because holders are reused. Any status other than 2
        // hides the strip.
        if(item!!.status==2){
            tv_coursestatus.visibility = View.VISIBLE
        }else{
            tv_coursestatus.visibility = View.GONE
        }
        tv_course_amount.visibility = View.VISIBLE
        // liveVideoCount is written as its decimal string, so a count of zero shows as "0" rather
        // than hiding the label.
        tv_course_amount.text = item.liveVideoCount.toString()
    }
}
