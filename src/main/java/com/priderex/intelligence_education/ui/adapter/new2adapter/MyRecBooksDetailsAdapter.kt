/*
 * Binds each ProofreadMsgBean to an item_myrec_detailinfo row that shows a time, a nickname, a
 * head icon and a status text. Only view type 0 is registered, and convert casts every item to
 * that bean class, so the list must hold nothing else.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.MyRecBokListBean

class MyRecBooksDetailsAdapter(data: MutableList<MultiItemEntity>?)
    :BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_myrec_detailinfo)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        item as MyRecBokListBean.RecordsBean.ProofreadMsgBean
        val tvTime = helper!!.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_time)
        val tvNickname = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)
        val tvJiaoduistatus = helper.itemView.findViewById<TextView>(R.id.tv_jiaoduistatus)
        val imgHeadicon = helper.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon)

        tvTime.text = item.proofreadTime
        tvTime.visibility = View.VISIBLE

        tvNickname.text = item.nickName

        // Only modifyStatus 1 gives the first text; every other value, including 0, shows the
        // second.
        if(item.modifyStatus == 1)
            tvJiaoduistatus.text = "通过"
        else
            tvJiaoduistatus.text = "已修改"

        // The default head icon is shown while loading, on a failed load and when file is null.
        Glide.with(mContext).load(item.file)
                .error(R.mipmap.icon_default_headicon)
                .fallback(R.mipmap.icon_default_headicon)
                .placeholder(R.mipmap.icon_default_headicon)
                .into(imgHeadicon)
        //调整左边距
        val layoutParams = imgHeadicon.layoutParams as ConstraintLayout.LayoutParams
        // UIUtils.dip2px converts 20 dp into pixels. The margin is written into the icon's
        // existing params, and that cast requires the icon's parent to be a ConstraintLayout.
        layoutParams.leftMargin = UIUtils.dip2px(mContext, 20.0)

    }
}
