/*
 * Shows each series group as a title, a more link and a two-column grid of its child series, built
 * by a nested SingleSeriesAdapter over the group's list. Taps on more go to the registered
 * MoreClickListener with the group's adapter position, while taps on a grid cell open
 * OpenCourseRollBackGSYActivity for that child's seriesId. Both the outer items and the grid
 * children are cast to SeriesFirstItemBean.
 */
package com.priderex.intelligence_education.ui.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.zalbenex.beans.SeriesFirstItemBean

/**
 * 系列课适配器
 */
class SereisAllAdapter(data: List<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Optional; while unset, taps on more do nothing.
     */
    private var mMoreClickListener: MoreClickListener? = null

    init {
        addItemType(0, R.layout.item_series_all)
    }

    fun setOnMoreClickListener(moreClickListener: MoreClickListener) {
        mMoreClickListener = moreClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as SeriesFirstItemBean
        val rcy_series = helper!!.itemView.findViewById<RecyclerView>(R.id.rcy_series)
        val more = helper.itemView.findViewById<TextView>(R.id.tv_more)
        val tv_series_name = helper.itemView.findViewById<TextView>(R.id.tv_series_name)
        // The listener is replaced on every bind and reads adapterPosition at click time, so it
        // reports the row's current place.
        more.setOnClickListener {
            if (mMoreClickListener != null) {
                mMoreClickListener!!.onMoreClick(helper.adapterPosition)
            }
        }
        tv_series_name.text = bean.name
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // always shows the bound group's list.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        rcy_series.layoutManager = gridLayoutManager
        val singleSeriesAdapter = SingleSeriesAdapter(bean.list)
        rcy_series.adapter = singleSeriesAdapter
        // position indexes the group's list, the same list given to the child adapter, so it picks
        // the tapped child; courseId is sent as a string and isSeries as 1.
        singleSeriesAdapter.setOnItemClickListener { adapter, view, position ->
            val bean1 = item.list[position]
            val intent = Intent(mContext, OpenCourseRollBackGSYActivity::class.java)
            intent.putExtra("courseId", bean1.seriesId.toString())
            intent.putExtra("isSeries", 1)
            OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(mContext, intent)
        }
    }

    interface MoreClickListener {
        fun onMoreClick(position: Int)
    }

    class SingleSeriesAdapter(data: List<MultiItemEntity>?) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(0, R.layout.item_series_all_child)
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            // Even positions (left column) get 7.5 dp right padding and odd positions (right
            // column) 7.5 dp left padding, leaving a gap between the columns; position 2 is left,
            // 3 is right.
            if (helper!!.adapterPosition % 2 == 0) {
                helper.itemView.setPadding(0, 0, UIUtils.dip2px(mContext, 7.5), 0)
            } else {
                helper.itemView.setPadding(UIUtils.dip2px(mContext, 7.5), 0, 0, 0)
            }
            val bean = item as SeriesFirstItemBean
            val tv_series_name = helper.itemView.findViewById<TextView>(R.id.tv_series_name)
            val series_video_count = helper.itemView.findViewById<TextView>(R.id.tv_series_video_count)
            val img_video_seal = helper.itemView.findViewById<ImageView>(R.id.img_video_seal)
            tv_series_name.text = bean.name
            // Builds the video count text around totalSeries.
            series_video_count.text = "共" + bean.totalSeries + "个视频"
            Glide.with(mContext)
                .load(bean.imgUrl)
                .error(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .placeholder(R.mipmap.icon_video_default)
                .into(img_video_seal)

        }

    }

}
