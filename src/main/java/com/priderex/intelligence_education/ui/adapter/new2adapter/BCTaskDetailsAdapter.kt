/*
 * Binds corrector entries into detail rows that show the nickname, the avatar and a status label
 * mapped from modifyStatus, with the time view hidden. Each item must be a PressCorrectorInfoDTO,
 * or the cast throws.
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
import com.zalbenex.beans.kotlin.PressCorrectorInfoDTO

class BCTaskDetailsAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data)  {

    init {
        addItemType(0, R.layout.item_myrec_detailinfo)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        val corrector=item as PressCorrectorInfoDTO

        val mTvTime=helper!!.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_time)
        val mTvNickName=helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)//昵称
        val mTvJiaoduiStatus=helper.itemView.findViewById<TextView>(R.id.tv_jiaoduistatus)//校对状态
        val mImgHeadIcon=helper.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon)

        mTvTime.visibility=View.GONE//不显示校对时间
        mTvNickName.setText(corrector.nickName)

        // Any code outside 1 to 3 writes an error label, so a recycled row does not keep the
        // status text of its previous entry.
        when(corrector.modifyStatus){
            1->mTvJiaoduiStatus.setText("已修改")
            2->mTvJiaoduiStatus.setText("已校对")
            3->mTvJiaoduiStatus.setText("已接受任务")
            else->mTvJiaoduiStatus.setText("状态错误")
        }

        // The default head icon serves as the placeholder, the error image, and the image for a
        // null headPortrait.
        Glide.with(mContext)
            .load(corrector.headPortrait)
            .error(R.mipmap.icon_default_headicon)//占位图，下载失败也显示这个
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
            .into(mImgHeadIcon)
    }

}
