/*
 * Shows ranking entries (BillBoardBean.RankMsgBean) in a leaderboard row with a nickname and a
 * recommendation count. The first three positions show a medal image and hide the numeric rank.
 * Later positions hide the image and show the rank as text, starting from 1.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.BillBoardBean

class BookRecBillBoardAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0,R.layout.item_bookrec_billboard)
    }


    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val rankMsgBean = item as BillBoardBean.RankMsgBean
        val img_sortflag = helper!!.itemView.findViewById<ImageView>(R.id.img_sort)
        val tv_sort = helper.itemView.findViewById<TextView>(R.id.tv_sort)
        // This id comes from com.micknow.edu.R, not this module's R, so the row layout must
        // contain a view with that id.
        val tv_username = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)
        val tv_mount = helper.itemView.findViewById<TextView>(R.id.tv_recmount)
        val tv_reward = helper.itemView.findViewById<TextView>(R.id.tv_reward)

        tv_username!!.text = rankMsgBean.nickName
        tv_mount.text = rankMsgBean.recommendCount.toString()

        // Both visibilities are reset on every bind because views are recycled. Without the reset,
        // a view that last showed a numeric rank would keep its image hidden when reused at
        // positions 0 to 2.
        img_sortflag.visibility = View.VISIBLE
        tv_sort.visibility = View.GONE

        when(helper.position){
            0->{
               img_sortflag.setImageResource(R.mipmap.icon_bookrec_billboard_first)
            }
            1->{
                img_sortflag.setImageResource(R.mipmap.icon_bookrec_billboard_second)
            }
            2->{
                img_sortflag.setImageResource(R.mipmap.icon_bookrec_billboard_third)
            }
            else -> {
                img_sortflag.visibility = View.GONE
                tv_sort.visibility = View.VISIBLE
                // Position 3 shows "4".
                tv_sort.text = (helper.position+ 1).toString()
            }
        }
    }

}
