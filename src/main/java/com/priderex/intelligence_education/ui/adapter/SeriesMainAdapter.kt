/*
 * Binds each series card: name, optional tag label, video count, and a vertical list of its videos
 * through a nested VideoItemAdapter. Tapping a video opens OpenCourseRollBackGSYActivity with that
 * video's seriesId, and tapping more opens SeriesSingleListActivity for the whole series with its
 * id and name.
 */
package com.priderex.intelligence_education.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.activity.SeriesSingleListActivity
import com.priderex.intelligence_education.utils.ScreenHelper
import com.zalbenex.beans.SeriesFirstItemBean

/**
 * 系列课列表适配器
 */
class SeriesMainAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_course_series_main)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val bean = item as SeriesFirstItemBean
        val itemView = helper.itemView
        // Each card is set to the screen width less UIUtils.dip2px(mContext, 52.0), recomputed on
        // every bind.
        itemView.layoutParams.width =
            ScreenHelper.getScreenWidth(mContext) - UIUtils.dip2px(mContext, 52.0)
        val tv_series_name = helper.itemView.findViewById<TextView>(R.id.tv_series_name)
        val tv_series_label = helper.itemView.findViewById<TextView>(R.id.tv_series_label)
        val tv_more = helper.itemView.findViewById<TextView>(R.id.tv_more)
        val series_video_count = helper.itemView.findViewById<TextView>(R.id.tv_series_video_count)

        tv_series_name.text = bean.name
        series_video_count.text = "共" + bean.totalSeries + "个视频"
        // isEmpty is true for both null and empty text; GONE removes the label from layout so it
        // takes no space.
        if (TextUtils.isEmpty(bean.tagSeries)) {
            tv_series_label.visibility = View.GONE
        } else {
            tv_series_label.visibility = View.VISIBLE
            tv_series_label.text = bean.tagSeries
        }

        val rcy_series_singe_video = helper.itemView.findViewById<RecyclerView>(R.id.rcy_series_singe_video)
        // A fresh layout manager and VideoItemAdapter are attached on each bind, so a recycled
        // card never shows the previous series' videos.
        rcy_series_singe_video.layoutManager = LinearLayoutManager(mContext)
        val list = bean.list
        val videoItemAdapter = VideoItemAdapter(list)
        rcy_series_singe_video.adapter = videoItemAdapter
        // position indexes bean.list, the list given to VideoItemAdapter; courseId is sent as a
        // string with isSeries set to 1.
        videoItemAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, OpenCourseRollBackGSYActivity::class.java)
            intent.putExtra("courseId", bean.list[position].seriesId.toString())
            intent.putExtra("isSeries", 1)
            OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(mContext, intent)
        }


        // The bound bean is stored as the tag so the more listener reads the series from the view
        // that was clicked.
        tv_more.tag = bean
        series_video_count.tag = bean
        series_video_count.setOnClickListener { }
        tv_more.setOnClickListener {
            val tag = it.tag as SeriesFirstItemBean
            val intent = Intent(mContext, SeriesSingleListActivity::class.java)
            intent.putExtra("seriesId", tag.seriesId.toString())
            intent.putExtra("seriesTitle", tag.name)
            mContext.startActivity(intent)
        }

    }
}
