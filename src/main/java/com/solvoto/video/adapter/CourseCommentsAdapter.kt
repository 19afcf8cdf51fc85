/*
 * Binds course comment beans into rows that use a single layout. Each row shows the commenter's
 * avatar, nickname, comment text and a shortened creation time. Rows are recycled, so every bind
 * resets the background and the time visibility before it fills in the values.
 */
package com.solvoto.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.gaocourbeans.GaoCourseSingleCommentBean
import com.solvoto.video.R

class CourseCommentsAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_video_comment)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a GaoCourseSingleCommentBean; any other entity fails this cast.
        var data = item as GaoCourseSingleCommentBean
        // A transparent background and a visible time are set on every bind, so a recycled row
        // never keeps values from an earlier item.
        helper!!.itemView.findViewById<ConstraintLayout>(R.id.clt_rootview).setBackgroundColor(mContext.resources.getColor(R.color.common_color_transparent))
        (helper.itemView.findViewById<TextView>(R.id.tv_time)).visibility = View.VISIBLE
        var iv_headiocn = helper.itemView.findViewById<ImageView>(R.id.img_headicon)
        var tv_pay_time = helper.itemView.findViewById<TextView>(R.id.tv_time)
        var tv_comment = helper.itemView.findViewById<TextView>(R.id.tv_comment)
        var tv_nickname = helper.itemView.findViewById<TextView>(R.id.tv_nickname)

        // Glide shows the default head icon while the image loads, when loading fails, and when
        // headPortrait is null.
        Glide.with(mContext).load(data.headPortrait).error(R.mipmap.icon_default_headicon).fallback(R.mipmap.icon_default_headicon).placeholder(R.mipmap.icon_default_headicon).into(iv_headiocn)
        // This drops the first five characters: a 16-character value keeps characters 5 to 15. A
        // createTime shorter than five characters makes substring throw.
        tv_pay_time.text = data.createTime.substring(5, data.createTime.length)// skip the first five characters of the time
        tv_comment.text =data.content
        tv_nickname.text = data.nickName

    }
}
