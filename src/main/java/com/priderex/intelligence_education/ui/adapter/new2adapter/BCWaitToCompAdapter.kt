/*
 * Shows pending book tasks. Type 0 entries (BCWaitToComBean) fill a full task row, and type 1 uses
 * a tips layout that convert leaves as inflated. A task row shows the category, ISBN, title,
 * remaining time, menu and intro status icons, the expected reward and a cover image. A tap on the
 * cancel text is passed to the host through CancleTaskListener with the row's adapter position;
 * that listener has to be set with setOnCancleTaskListener first.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.BCWaitToComBean

class BCWaitToCompAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * This is null until setOnCancleTaskListener is called, and while it is null, cancel taps do
     * nothing.
     */
    private var mCancleTaskListener: CancleTaskListener? = null

    init {
        addItemType(0,R.layout.item_bc_waittocomlist)
        addItemType(1,R.layout.item_bc_waittocomlist_tips)
    }

    interface CancleTaskListener{
        fun onCancle(position:Int)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when(item.itemType){
            0 ->{
                val bean = item as BCWaitToComBean
                val tv_booktype = helper.itemView.findViewById<TextView>(R.id.tv_booktype)
                val tv_isbn = helper.itemView.findViewById<TextView>(R.id.tv_isbn)
                val tv_bookname = helper.itemView.findViewById<TextView>(R.id.tv_bookname)
                val img_bookseal =  helper.itemView.findViewById<ImageView>(R.id.img_bookseal)
                val img_menuflag = helper.itemView.findViewById<ImageView>(R.id.img_menuflag)
                val img_breifinfo = helper.itemView.findViewById<ImageView>(R.id.img_breifinfo)
                val tv_cancletask = helper.itemView.findViewById<TextView>(R.id.tv_cancletask)
                val tv_countdown =  helper.itemView.findViewById<TextView>(R.id.tv_countdown)
                val tv_expectaic = helper.itemView.findViewById<TextView>(R.id.tv_expectaic)

                tv_booktype.text = bean.categoryName
                tv_isbn.text = bean.isbn
                tv_bookname.text = bean.name
                tv_countdown.text = getTimeStr(bean.residueTime)

                // Both catalogStatus here and introStatus below follow the same rule: 0 selects
                // the disabled icon and any other value selects the enabled one.
                if(bean.catalogStatus == 0){
                    img_menuflag.setImageResource(R.mipmap.icon_bc_tasklist_menu_unenable)
                }else{
                    img_menuflag.setImageResource(R.mipmap.icon_bc_tasklist_menu_enable)
                }

                if(bean.introStatus ==0){
                    img_breifinfo.setImageResource(R.mipmap.icon_bc_tasklist_briefinfo_unenable)
                }else{
                    img_breifinfo.setImageResource(R.mipmap.icon_bc_tasklist_briefinfo_enable)
                }

                // The resource string is used as a format pattern, with predictAic as its only
                // argument.
                tv_expectaic.text = String.format(mContext.resources.getString(R.string.intelliedu_str_cangetaic_), bean.predictAic)

                // helper.position is read when the tap happens, not at bind time, so the listener
                // gets the row's position at that moment.
                tv_cancletask.setOnClickListener{
                    mCancleTaskListener?.onCancle(helper.position)
                }

                Glide.with(mContext).load(bean.coverUrl)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(img_bookseal)
            }
        }
    }

    /**
     * Splits a count of seconds into minutes and seconds. For example, 45 gives "45秒", and 125
     * gives 2 minutes with 5 seconds left, "2分5秒". Any value below 60, including zero or negative
     * ones, takes the seconds-only branch.
     */
    private fun getTimeStr(time:Int):CharSequence{
        val min = time / 60
        return if(min <= 0){
            return time.toString() + "秒"
        }else{
            return min.toString() + "分" + (time % 60).toString() + "秒"
        }
    }

    fun setOnCancleTaskListener(cancleTaskListener: CancleTaskListener){
        // A new listener replaces the previous one; only one is kept.
        mCancleTaskListener = cancleTaskListener
    }
}
