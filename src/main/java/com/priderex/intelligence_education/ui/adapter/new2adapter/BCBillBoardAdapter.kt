/*
 * Fills leaderboard rows from TextBoot items with the nickname and taskNumber, and marks each
 * row's rank from the holder's position.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.TextBoot

class BCBillBoardAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_bookrec_billboard)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val target=item as TextBoot
        helper!!
        val tvNickname=helper.itemView.findViewById<TextView>(R.id.tv_nickname)
        val tvRecmount=helper.itemView.findViewById<TextView>(R.id.tv_recmount)
        val tvReward=helper.itemView.findViewById<TextView>(R.id.tv_reward)
        val tvSort=helper.itemView.findViewById<TextView>(R.id.tv_sort)
        val imgSort=helper.itemView.findViewById<ImageView>(R.id.img_sort)
        tvNickname.text=target.nickName
        tvRecmount.text=target.taskNumber.toString()
        // Both views are reset before the when so that a recycled row never keeps the other
        // display mode.
        imgSort.visibility=View.VISIBLE
        tvSort.visibility=View.GONE
        // Positions 0 to 2 get the first, second and third place images. From position 3 on, the
        // image is hidden and the text shows position+1, so position 3 reads 4.
        when(helper.position){
            0->{
                imgSort.setImageResource(R.mipmap.icon_bookrec_billboard_first)
            }
            1->{
                imgSort.setImageResource(R.mipmap.icon_bookrec_billboard_second)
            }
            2->{
                imgSort.setImageResource(R.mipmap.icon_bookrec_billboard_third)
            }
            else->{
                imgSort.visibility=View.GONE
                tvSort.visibility=View.VISIBLE
                tvSort.text=(helper.position+1).toString()
            }
        }
    }
}
