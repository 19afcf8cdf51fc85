/*
 * Binds comment records into rows of a multi-type list, each showing a head image, a nickname, a
 * shortened time, a collapsible comment and up to two identity badges. The nickname's maximum
 * width is worked out from the badges shown and the time label's measured width, so the name
 * leaves room for both.
 */
package com.solvoto.book.ui.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.views.ExpandableTextView
import com.priderex.common.bean.CommentRecordNewBean
import com.solvoto.book.R

class BokDetailCommentsAdapter(data: MutableList<MultiItemEntity>?): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // Only items whose itemType is 0 get this layout, and convert casts every item to
        // SimpleCommentBean, so other item classes in the list would fail that cast.
        addItemType(0,R.layout.item_liverollback_comment)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        var newitem = item as CommentRecordNewBean.SimpleCommentBean
        helper!!.run {
            val clt = helper.itemView.findViewById<ConstraintLayout>(R.id.clt_rootview)
            // Holders are recycled, so the background and the time visibility are set again on
            // every bind.
            clt.setBackgroundColor(mContext.resources.getColor(R.color.common_color_transparent))
            helper.itemView.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE;
            val img_headicon = helper.itemView.findViewById<ImageView>(R.id.img_headicon)
            val tv_identity_v = helper.itemView.findViewById<TextView>(R.id.tv_identity_v)
            val tv_identity_t = helper.itemView.findViewById<TextView>(R.id.tv_identity_t)
            val tv_time = helper.itemView.findViewById<TextView>(R.id.tv_time)
            val tvComment = helper.itemView.findViewById<ExpandableTextView>(R.id.tv_comment)
            val tv_nickname = helper.itemView.findViewById<TextView>(R.id.tv_nickname)
            Glide.with(mContext).load(newitem.headPortrait)
                .error(R.mipmap.icon_default_headicon)
                .fallback(R.mipmap.icon_default_headicon)
                .placeholder(R.mipmap.icon_default_headicon)
                .into(img_headicon)
            // This drops the first five characters of createTime, so "abcdefgh" becomes "fgh". A
            // value shorter than five characters makes substring throw.
            tv_time.text = newitem.createTime.substring(5,newitem.createTime.length)
            tvComment.initWidth(UIUtils.getScreenWidth(mContext)/2)
            tvComment.setMaxLines(6)
            tvComment.setHasAnimation(true)
            tvComment.setCloseInNewLine(true)
            tvComment.setOpenSuffixColor(mContext.resources.getColor(R.color.expand_text))
            tvComment.setCloseSuffixColor(mContext.resources.getColor(R.color.expand_text))
            tvComment.setOriginalText(newitem.content)
            // This is the horizontal space reserved beside the nickname. It is 88.5 dp in every
            // case, plus 41 dp for each visible badge: 129.5 dp with one badge and 170.5 dp with
            // both. Each part is converted to pixels and truncated on its own.
            var otherWidht = UIUtils.dip2px(mContext,88.5).toInt()
            // Both badges get an explicit visibility in each branch, so a reused row does not keep
            // a badge from an earlier item.
            if(newitem.isTeacher==1){
                tv_identity_t.visibility = View.VISIBLE;
                otherWidht += UIUtils.dip2px(mContext,41.0).toInt()
            }else{
                tv_identity_t.visibility = View.GONE;
            }
            if(newitem.isParticuler==1){
                tv_identity_v.visibility = View.VISIBLE;
                otherWidht += UIUtils.dip2px(mContext,41.0).toInt()
            }else{
                tv_identity_v.visibility = View.GONE;
            }
            Log.d("otherWidht",otherWidht.toString())
            Log.d("maxWidth",tv_nickname.maxWidth.toString())
            Log.d("tvvisibility",tv_identity_v.visibility.toString())
            Log.d("tv_time.width",tv_time.width.toString())
            tv_time.tag = otherWidht
            tv_nickname.text = newitem.nickName
            // This is posted rather than computed at once because tv_time.width is 0 until the
            // view has been laid out. For example, a 1080 px screen with 300 px reserved and a 150
            // px time label caps the nickname at 630 px.
            tv_time.post(Runnable {
                tv_nickname.maxWidth =  ScreenHelper.getScreenWidth(mContext) - otherWidht - (tv_time.width)
                Log.d("tv_time.width", tv_time.width.toString())
            })
        }
    }
}
