/*
 * Binds the user's studied lessons into rows that use a single layout. Each row shows the cover
 * image, the course title, the lesson title and the duration. A status label is set from the free
 * code, which picks both its text and its background.
 */
package com.solvoto.video.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.zalbenex.beans.MyCourseItemBean
import com.solvoto.video.R

class MyCoursesListAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_my_study)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a MyCourseItemBean; any other entity fails this cast.
        val data = item as MyCourseItemBean
        val tv_course_title = helper!!.itemView.findViewById<TextView>(R.id.tv_title)
        val tv_hour_title = helper.itemView.findViewById<TextView>(R.id.tv_time)
        val tv_hour_duration = helper.itemView.findViewById<TextView>(R.id.tv_duration)

        val statusView = helper.itemView.findViewById<TextView>(R.id.tv_status_action)

        val img_cover = helper.itemView.findViewById<ImageView>(R.id.img_seal)
        // Glide shows the default video icon while the cover loads, when loading fails, and when
        // cover is null.
        Glide.with(mContext).load(data.cover).error(R.mipmap.icon_video_default).fallback(R.mipmap.icon_video_default).placeholder(R.mipmap.icon_video_default).into(img_cover)
        tv_course_title.text = data.courseTitle
        tv_hour_title.text = data.hourTitle
        // The duration text is labelled "video duration" and formatted by
        // TextUtilsHelper.getTimeStrDot.
        tv_hour_duration.text = "视频时长:" + TextUtilsHelper.getTimeStrDot(data.duration)
        // Free code 0 shows "purchased" on an orange background and 1 shows "previewed" on a
        // second background. Any other value leaves the status label's text and background as an
        // earlier bind or the layout left them.
        if (data.free == 0) {
            statusView.text = "已购买"
            statusView.setBackgroundResource(R.drawable.intelliedu_shape_live_corner13_bgf5a623)
        } else if (data.free == 1) {
            statusView.text = "已试看"
            statusView.setBackgroundResource(R.drawable.intelliedu_shape_live_corner13_bg43)
        }
    }
}
