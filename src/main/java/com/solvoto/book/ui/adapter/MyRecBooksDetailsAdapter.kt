/*
 * Binds one row per proofreading entry. Each item is cast to RecordsBean.ProofreadMsgBean, and the
 * row shows the proofread time, nickname and a status label, loads the avatar with Glide and sets
 * the avatar's left margin. Only view type 0 is registered, with the item_myrec_detailinfo layout.
 */
package com.solvoto.book.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.zalbenex.beans.kotlin.MyRecBokListBean.RecordsBean
import com.solvoto.book.R

/**
 * Desc：我的推荐的校对详情
 */
class MyRecBooksDetailsAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data) {

    init {
        addItemType(0,R.layout.item_myrec_detailinfo)
    }

    /**
     * Throws ClassCastException for items that are not ProofreadMsgBean, and the !! on helper
     * throws if it is null.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        var bean = item as RecordsBean.ProofreadMsgBean
        val tvTime: TextView = helper!!.itemView.findViewById(R.id.tv_time)
        val tvNickname:TextView = helper.itemView.findViewById(R.id.tv_nickname)
        val tvJiaoduistatus:TextView = helper.itemView.findViewById(R.id.tv_jiaoduistatus)
        val imgHeadicon:ImageView = helper.itemView.findViewById(R.id.img_headicon)

        tvTime.text = bean.proofreadTime
        tvTime.visibility = View.VISIBLE
        tvNickname.text = bean.nickName
        // Only modifyStatus 1 shows the pass label; every other value, including 0, shows the
        // modified label.
        tvJiaoduistatus.text = if(bean.modifyStatus == 1 )"通过" else "已修改"

        Glide.with(mContext)
                .load(bean.file)
                .error(R.mipmap.icon_default_headicon)
                .fallback(R.mipmap.icon_default_headicon)
                .placeholder(R.mipmap.icon_default_headicon)
                .into(imgHeadicon)
        //设置头像距左边的距离
        val params = imgHeadicon.layoutParams as ConstraintLayout.LayoutParams
        // The cast above needs the avatar's parent to be a ConstraintLayout; the left margin is
        // set on every bind from UIUtils.dip2px(mContext, 20.0).
        params.leftMargin = UIUtils.dip2px(mContext,20.0)

    }

}
