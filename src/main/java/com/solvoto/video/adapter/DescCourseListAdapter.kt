/*
 * Binds lesson beans directly into a numbered course list that can end in a footer row. Each
 * lesson row shows a two-digit number taken from its adapter position, the title, the duration and
 * play count, and a badge chosen only from the free code. Footer rows use their own layout and get
 * nothing bound here. The selected lesson is shown by its title color.
 */
package com.solvoto.video.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.zalbenex.beans.gaocourbeans.GaoSingleCourseBean
import com.solvoto.video.R

//课程列表
class DescCourseListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_courselist)
        addItemType(1, R.layout.item_courselist_footer)
    }

    /**
     * Only type 0 rows are filled in. A type 0 item must be a GaoSingleCourseBean, or the cast
     * below fails.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                val data = item as GaoSingleCourseBean
                var tv_playtimes_totaltime = helper.itemView.findViewById<TextView>(R.id.tv_time_people_count)
                var tv_freewatch = helper.itemView.findViewById<TextView>(R.id.tv_free_watch)
                var tv_sort = helper.itemView.findViewById<TextView>(R.id.tv_sort)
                var tv_title = helper.itemView.findViewById<TextView>(R.id.tv_title)
                var img_locked = helper.itemView.findViewById<ImageView>(R.id.img_lock)
                // The number comes from the holder's adapter position when the row is bound.
                // Position 0 shows "01", position 8 shows "09" and position 9 shows "10".
                when (helper.adapterPosition < 9) {
                    true -> tv_sort.text = "0" + (helper.adapterPosition + 1)
                    false -> tv_sort.text = "" + (helper.adapterPosition + 1)
                }
                tv_title.text = item.name
                // The line reads "duration: <formatted duration> | played <peopleCount> times".
                // The duration is formatted by TextUtilsHelper.getTimeStrDot.
                tv_playtimes_totaltime.text = "时长:" + TextUtilsHelper.getTimeStrDot(item.duration) + "  |   播放" + item.peopleCount + "次"
                // Free code 0 shows a grey "not purchased" badge, 1 shows a green "free to watch"
                // badge and 2 shows an orange "purchased" badge. Each of these hides the lock
                // icon.
                when (item.free == 0) {
                    true -> {
                        tv_freewatch.visibility = View.VISIBLE
                        img_locked.visibility = View.INVISIBLE
                        tv_freewatch.setBackgroundResource(R.drawable.shape_cor4_colc2c8ce)
                        tv_freewatch.setTextColor(Color.parseColor("#C2C8CE"))
                        tv_freewatch.text = "未购买"
                    }
                    false -> {
                        when (item.free == 1) {
                            true -> {
                                tv_freewatch.visibility = View.VISIBLE
                                tv_freewatch.setBackgroundResource(R.drawable.shape_cor4_cola2dabc)
                                tv_freewatch.setTextColor(Color.parseColor("#a2dabc"))
                                tv_freewatch.text = "免费观看"
                                img_locked.visibility = View.INVISIBLE
                            }
                            false -> {
                                when (item.free == 2) {
                                    true -> {
                                        tv_freewatch.visibility = View.VISIBLE
                                        tv_freewatch.setBackgroundResource(R.drawable.shape_cor4_colf5a623)
                                        tv_freewatch.setTextColor(Color.parseColor("#F5A623"))
                                        tv_freewatch.text = "已购买"
                                        img_locked.visibility = View.INVISIBLE
                                    }
                                    // Any free code other than 0, 1 or 2 changes neither the badge
                                    // nor the lock icon. Both keep what the layout or an earlier
                                    // bind left.
                                    false -> {
                                    }
                                }
                            }
                        }
                    }
                }
                // The selected lesson's title is orange and every other title dark grey. It is
                // reset on each bind.
                tv_title.setTextColor(Color.parseColor(when (item.selectStatus) {
                    true ->
                        "#F5A623"
                    false -> {
                        "#333333"
                    }
                }))
            }
        }
    }
}
