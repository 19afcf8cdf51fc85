/*
 * Binds book records into rows showing a cover, a name and a category. When the choose flag is on,
 * the name is drawn as a blue underlined link that opens BokDetailActivity for that book.
 */
package com.solvoto.book.ui.adapter

import android.content.Intent
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.book.RecordBokBeanV2
import com.solvoto.book.R
import com.solvoto.book.ui.activity.BokDetailActivity

class HomeBokRecSubAdapter(data: MutableList<out MultiItemEntity>): BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as MutableList<MultiItemEntity>?) {
    /**
     * The flag is read on each bind, so setChooseFlog only affects rows bound after it is called,
     * such as after a data refresh.
     */
    private var chooceFlag = false
    init {
        addItemType(0,R.layout.item_bokrec_subscribe)
    }

    fun setChooseFlog(flog : Boolean){
        chooceFlag  = flog
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        var newItem = item as RecordBokBeanV2
        var img_bookseal = helper!!.itemView.findViewById<ImageView>(R.id.img_bookseal)
        var tv_bookname = helper!!.itemView.findViewById<TextView>(R.id.tv_bookname)
        var tv_booktype = helper!!.itemView.findViewById<TextView>(R.id.tv_booktype)

        tv_bookname.setText(newItem!!.name)
        tv_booktype.setText(newItem.category)
        Glide.with(mContext).load(newItem.coverUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(img_bookseal)
        if(chooceFlag==true){
            tv_bookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_2696FF))
            // Assigning flags replaces every paint flag, which also clears anti-aliasing, so the
            // next line turns it back on.
            tv_bookname.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tv_bookname.paint.isAntiAlias = true
            tv_bookname.setOnClickListener {
                val intent = Intent(mContext,BokDetailActivity::class.java)
                // The book id is passed as a string under the extra key "bokId".
                intent.putExtra("bokId",newItem.bookId.toString())
                mContext.startActivity(intent)
            }
        }
    }
}
