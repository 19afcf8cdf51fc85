/*
 * Renders score history rows, each showing a source, a time, a signed amount and a reason that can
 * be expanded. convert draws a row entirely from its MyScoreListItemBean, including the moreOpen
 * flag. Tapping the arrow only reports the row position to the listener given to
 * setOnMoreClickListener, so that listener must flip moreOpen and refresh the row.
 */
package com.solvoto.user.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.MyScoreListItemBean
import com.solvoto.user.R

class MyScoreListAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    interface OnMoreClickListener {
        fun onMoreClick(position: Int)
    }

    private var onMoreClickListener: OnMoreClickListener? = null

    init {
        addItemType(0, R.layout.item_myscorelist)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as MyScoreListItemBean
        var tv_source = helper!!.itemView.findViewById<TextView>(R.id.tv_source)
        var tv_time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        var tv_amount = helper.itemView.findViewById<TextView>(R.id.tv_amount)
        var img_more = helper.itemView.findViewById<ImageView>(R.id.img_more)
        var tv_reason = helper.itemView.findViewById<TextView>(R.id.tv_reason)
        // Open rows show the reason and an up arrow. Closed rows hide the reason with GONE, so the
        // row shrinks.
        if (bean.moreOpen){
            tv_reason.visibility=View.VISIBLE
            img_more.setImageResource(R.mipmap.icon_up_arrow)
        }else{
            tv_reason.visibility=View.GONE
            img_more.setImageResource(R.mipmap.icon_down_arrow)
        }
        tv_time.text = bean.createTime
        tv_source.text = bean.fromType
        tv_reason.text = bean.reason
        // Zero and positive scores share the orange colour, but only positive ones get a plus
        // sign: 5 shows "+5" and 0 shows "0". A score of -3 shows "-3" in blue, because the minus
        // sign comes from the number itself.
        if (bean.score >= 0) {
            if (bean.score > 0) {
                tv_amount.text = "+" + bean.score
            } else {
                tv_amount.text = "" + bean.score
            }
            tv_amount.setTextColor(Color.parseColor("#FB560A"))
        } else {
            tv_amount.text = "" + bean.score
            tv_amount.setTextColor(Color.parseColor("#2696FF"))
        }

        img_more.setOnClickListener {
            if (onMoreClickListener != null) {
                onMoreClickListener!!.onMoreClick(helper.adapterPosition)
            }
        }
    }

    fun setOnMoreClickListener(onMoreClickListener: OnMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener
    }
}
