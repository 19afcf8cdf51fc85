/*
 * Binds book records into type-list rows showing a cover, a name and a formatted subscription
 * count. The rows can also show an opt-status label, which follows perfectStatus only after
 * showOptStatus has been called.
 */
package com.solvoto.book.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.book.RecordBokBeanV2
import com.solvoto.book.R

class HomeBokTypeListAdapter(data: ArrayList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * This is a one-way switch: showOptStatus sets it and nothing here clears it. While it is
     * false, the label keeps whatever visibility the layout or an earlier binding left.
     */
    private var showOptStatus = false
    init {
        addItemType(0, R.layout.item_bokrec_typelsit)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val newItem = item as RecordBokBeanV2
        val img_bookseal = helper!!.itemView.findViewById<ImageView>(R.id.img_bookseal)
        val tv_opt_status = helper.itemView.findViewById<TextView>(R.id.tv_opt_status)
        val tv_bookname = helper!!.itemView.findViewById<TextView>(R.id.tv_bookname)
        val tv_subscribeMount = helper!!.itemView.findViewById<TextView>(R.id.tv_subscribe_mount)
        val format = mContext.resources.getString(R.string.intelliedu_str_submount)
        // A null subscriptionNumber is formatted as 0 through the string resource's format.
        tv_subscribeMount.text = String.format(format,newItem.subscriptionNumber?:0)
        tv_bookname.text = newItem!!.name

        Glide.with(mContext).load(newItem.coverUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(img_bookseal)

        if (showOptStatus){
            // A perfectStatus of 0 shows the label, and any other value hides it.
            if (newItem.perfectStatus==0){
                tv_opt_status.visibility = View.VISIBLE
            }else{
                tv_opt_status.visibility = View.GONE
            }
        }
    }

    fun showOptStatus(){
        this.showOptStatus = true
    }
}
