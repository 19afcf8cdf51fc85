/*
 * Binds search-expansion video entries into rows of a single view type, showing a title, a cover
 * image, the author's nickname and the play count. Each row's clickable area passes its item to
 * the listener registered through setOnClickListener. If no listener has been registered, taps do
 * nothing.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.intelligence_education.R

class VideoExpandHAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Only view type 0 is registered, and convert casts every item to SimpleExpandBean, so an item
     * of another class throws ClassCastException when it is bound.
     */
    init {
        addItemType(0, R.layout.production_expand_item_layout_no_button)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val data = item as SearchExpandResultBean.SimpleExpandBean
        val imgCover = helper!!.itemView.findViewById<RoundAngleImageView>(R.id.img_cover)

        val imgTitle = helper.itemView.findViewById<TextView>(R.id.txt_title)
        val imgUserName = helper.itemView.findViewById<TextView>(R.id.txt_user_name)
        val txtWatchNum = helper.itemView.findViewById<TextView>(R.id.txt_watch_num)
        val clickView = helper.itemView.findViewById<LinearLayout>(R.id.ll_click)

        // The lambda captures this row's item, so the listener receives the bean that was bound to
        // this row.
        clickView.setOnClickListener{
            mOnClickListener?.onClick(0, item)
        }
        // A null or empty opusName is shown as "", so a recycled row never keeps the title of an
        // earlier item.
        imgTitle.text = if(TextUtils.isEmpty(data.opusName)) "" else data.opusName

        //没有封面图时用视频地址加载
        Glide.with(mContext).load(if(data.imgUrl.isNullOrEmpty()) data.videoUrl else data.imgUrl)
                .error(R.mipmap.select_video_default).fallback(R.mipmap.select_video_default)
                .placeholder(R.mipmap.select_video_default)
                .transforms(CenterCrop(), RoundedCorners(UIUtils.dip2px(mContext, 5.0)))
                .into(imgCover)
        // The nickname is assigned as it is, and playNumber goes through toString, so a count of
        // 1200 shows as "1200" with no abbreviation.
        imgUserName.text = data.nickName
        txtWatchNum.text = data.playNumber.toString()

    }

    /**
     * This is nullable so that rows can be bound before a listener exists; the ?. call in the
     * click handler then skips the callback.
     */
    private var mOnClickListener: ClickListener? = null

    interface ClickListener {
        fun onClick(position: Int, info: SearchExpandResultBean.SimpleExpandBean)
    }

    /**
     * This replaces any earlier listener, because only one is held at a time.
     */
    fun setOnClickListener(onClickListener: ClickListener) {
        mOnClickListener = onClickListener
    }
}
