/*
 * Binds course lessons into a numbered list that can end in a footer row. Each lesson row shows a
 * two-digit sequence number, the title, the duration and play count, and a status badge chosen
 * from the purchase flag and the price. Footer rows use their own layout and get nothing bound
 * here. The lesson data comes from the wrapped gaosingleCourseBean, and the row number comes from
 * the wrapper's position.
 */
package com.solvoto.video.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.solvoto.video.R
import com.solvoto.video.bean.NewGaosingleCourseBean

class CourseListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // The library picks the layout from each item's itemType. Type 0 is a lesson row and type
        // 1 is the footer.
        addItemType(0, R.layout.item_courselist)
        addItemType(1, R.layout.item_courselist_footer)
    }

    /**
     * Only type 0 rows are filled in. Footer rows and any other type keep their layout as
     * inflated.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                // A type 0 item must be a NewGaosingleCourseBean. After this cast its position and
                // gaosingleCourseBean are read with !!, so a null in either one throws.
                val data = item as NewGaosingleCourseBean
                var tv_playtimes_totaltime = helper.itemView.findViewById<TextView>(R.id.tv_time_people_count)
                var tv_freewatch = helper.itemView.findViewById<TextView>(R.id.tv_free_watch)
                var tv_sort = helper.itemView.findViewById<TextView>(R.id.tv_sort)
                var tv_title = helper.itemView.findViewById<TextView>(R.id.tv_title)
                var img_locked = helper.itemView.findViewById<ImageView>(R.id.img_lock)
                // Numbers below ten get a leading zero. Position 0 shows "01", position 8 shows
                // "09" and position 9 shows "10".
                when (item.position!! < 9) {
                    true -> tv_sort.text = "0" + (item.position!! + 1)
                    false -> tv_sort.text = "" + (item.position!! + 1)
                }
                tv_title.text = item.gaosingleCourseBean!!.name
                // The line reads "duration: <formatted duration> | played <peopleCount> times".
                // The duration is formatted by TextUtilsHelper.getTimeStrDot.
                tv_playtimes_totaltime.text = "时长:" + TextUtilsHelper.getTimeStrDot(item.gaosingleCourseBean!!.duration) + "  |   播放" + item.gaosingleCourseBean!!.peopleCount + "次"
                // free == 2 wins over any price and shows an orange "purchased" badge. Only when
                // free is not 2 does the amount pick the badge. In every branch the badge is
                // visible and the lock icon is hidden.
                when (item.gaosingleCourseBean!!.free == 2) {
                    true -> {
                        tv_freewatch.visibility = View.VISIBLE
                        tv_freewatch.setBackgroundResource(R.drawable.shape_cor4_colf5a623)
                        tv_freewatch.setTextColor(Color.parseColor("#F5A623"))
                        tv_freewatch.text = "已购买"
                        img_locked.visibility = View.INVISIBLE
                    }
                    false -> {
                        // An amount of zero or less shows a green "limited-time free" badge.
                        when (item.gaosingleCourseBean!!.amount <= 0) {
                            true -> {
                                tv_freewatch.visibility = View.VISIBLE
                                tv_freewatch.setBackgroundResource(R.drawable.shape_cor4_cola2dabc)
                                tv_freewatch.setTextColor(Color.parseColor("#a2dabc"))
                                tv_freewatch.text = "限时免费"
                                img_locked.visibility = View.INVISIBLE
                            }
                            false -> {
                                // An amount from above zero up to below 10, such as 5, shows an
                                // orange "limited-time discount" badge. An amount of 10 or more
                                // shows a grey "not purchased" badge.
                                when (item.gaosingleCourseBean!!.amount < 10) {
                                    true -> {
                                        tv_freewatch.visibility = View.VISIBLE
                                        img_locked.visibility = View.INVISIBLE
                                        tv_freewatch.setBackgroundResource(R.drawable.shape_cor4_colf5a623)
                                        tv_freewatch.setTextColor(Color.parseColor("#F5A623"))
                                        tv_freewatch.text = "限时优惠"
                                    }
                                    false -> {
                                        tv_freewatch.visibility = View.VISIBLE
                                        img_locked.visibility = View.INVISIBLE
                                        tv_freewatch.setBackgroundResource(R.drawable.shape_cor4_colc2c8ce)
                                        tv_freewatch.setTextColor(Color.parseColor("#C2C8CE"))
                                        tv_freewatch.text = "未购买"
                                    }
                                }
                            }
                        }
                    }
                }
                // The selected lesson's title is drawn in orange and every other title in dark
                // grey. It is set on each bind, so recycled rows get the right color back.
                tv_title.setTextColor(Color.parseColor(when (item.gaosingleCourseBean!!.selectStatus) {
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
