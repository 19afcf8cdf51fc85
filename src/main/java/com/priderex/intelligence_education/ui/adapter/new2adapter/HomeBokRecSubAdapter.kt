/*
 * Binds subscribed-book rows from RecordBokBeanV2 items: name and category go into text views, and
 * the cover is loaded with Glide. A boolean set through setChooseFlog decides, at bind time,
 * whether the book name is drawn blue and underlined and opens the book detail route when tapped.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.book.RecordBokBeanV2
import com.alibaba.android.arouter.launcher.ARouter

/**
 * home 微书 订阅 子项图书 适配器
 */
class HomeBokRecSubAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_bokrec_subscribe)
    }

    /**
     * Read in convert, so a change applies to rows bound after it. Defaults to false.
     */
    private var chooceFlag:Boolean = false
    public fun setChooseFlog(chooceFlag:Boolean){
        this.chooceFlag = chooceFlag
    }


    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val v:RecordBokBeanV2 = item as RecordBokBeanV2
        val v_bookseal:ImageView = helper?.itemView?.findViewById(R.id.img_bookseal)!!
        val v_bookname:TextView = helper.itemView?.findViewById(R.id.tv_bookname)!!
        val v_booktype:TextView = helper.itemView?.findViewById(R.id.tv_booktype)!!

        v_bookname.setText(v.name)
        v_booktype.setText(v.category)

        // The same local icon is used while loading, on error and for a null coverUrl.
        Glide.with(mContext!!).load(v.coverUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(v_bookseal)

        // With the flag off, this block is skipped and the name gets no colour, underline or click
        // handler here.
        if(chooceFlag){
            v_bookname.setTextColor(mContext!!.getResources().getColor(R.color.intelliedu_color_2696FF));
            // setFlags replaces every paint flag, so anti-aliasing has to be set again on the next
            // line.
            v_bookname.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            v_bookname.getPaint().setAntiAlias(true);

            v_bookname.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // Navigates by string path and passes the id as text, so bookId 42 is sent as
                    // bokId "42"; item is the same object as v.
                    ARouter.getInstance().build("/book/bokdetail").withString("bokId",item.bookId.toString()).navigation()
                }
            })
        }

    }
}
