/*
 * Binds anchor broadcast entries into one row layout for a multi-item list adapter. For each row,
 * convert casts the entry and looks up the row's views. It then sets the title and loads the cover
 * through Glide. Finally it switches on status: live rows show the status label and intro, while
 * recorded and uploaded rows show the badge, watch count and duration. Each status branch sets all
 * six toggled views, because a reused row may still carry the visibility set for a different
 * status.
 */
package com.solvoto.book.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.zalbenex.beans.BokAnchorLiveItemBean
import com.solvoto.book.R

class PopAnchorListAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // Only type 0 is registered, so every entry in data is expected to report item type 0 to
        // get this layout.
        addItemType(0,R.layout.item_anchor_live_list)
    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Smart-casts item for the rest of the method; an entry of any other class throws
        // ClassCastException here.
        item as BokAnchorLiveItemBean
        helper!!
        val title = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val tvStatus = helper.itemView.findViewById<TextView>(R.id.tv_live_status)
        val duration = helper.itemView.findViewById<TextView>(R.id.tv_duration)
        val watchCount = helper.itemView.findViewById<TextView>(R.id.tv_play_count)
        val tvLiveStatus = helper.itemView.findViewById<TextView>(R.id.tv_status)
        val anchorIntro = helper.itemView.findViewById<TextView>(R.id.tv_live_intro)
        val imgStatus = helper.itemView.findViewById<ImageView>(R.id.img_anchor)
        val imgSeal = helper.itemView.findViewById<ImageView>(R.id.img_seal)
        title.text = item.title
        // The default icon covers the loading state, a failed load and a null cover URL alike.
        Glide.with(mContext).load(item.coverUrl).error(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .placeholder(R.mipmap.icon_video_default).into(imgSeal)
        // 1: live, 2: recorded, 3: uploaded
        when (item.status) {
            // Recorded and uploaded rows end up in the same view state and differ only in the
            // badge text.
            2 -> {
                tvStatus.visibility = View.GONE
                anchorIntro.visibility = View.GONE
                tvLiveStatus.visibility = View.VISIBLE
                imgStatus.visibility = View.VISIBLE
                watchCount.visibility = View.VISIBLE
                duration.visibility = View.VISIBLE
                watchCount.text = item.watchNumber.toString()
                tvLiveStatus.text = "录播"
                duration.text = TextUtilsHelper.getTimeStrDot(item.duration)
            }
            3 -> {
                tvStatus.visibility = View.GONE
                anchorIntro.visibility = View.GONE
                tvLiveStatus.visibility = View.VISIBLE
                imgStatus.visibility = View.VISIBLE
                watchCount.visibility = View.VISIBLE
                duration.visibility = View.VISIBLE
                watchCount.text = item.watchNumber.toString()
                tvLiveStatus.text = "上传"
                duration.text = TextUtilsHelper.getTimeStrDot(item.duration)
            }
            // The live branch hides the replay views and fills only the intro; watch count and
            // duration text are not updated because they stay hidden.
            1 -> {
                tvStatus.visibility = View.VISIBLE
                anchorIntro.visibility = View.VISIBLE
                tvLiveStatus.visibility = View.GONE
                imgStatus.visibility = View.GONE
                watchCount.visibility = View.GONE
                duration.visibility = View.GONE
                anchorIntro.text = item.intro
            }
            else -> {
            }
        }
    }
}
