/*
 * Binds mission entries to rows of a RecyclerView list built on BaseMultiItemQuickAdapter, with
 * one item type mapped to one row layout. For each row, convert casts the entry to MissionBean and
 * looks up the row's views. It then fills the title and ISBN and a type label, and shows either
 * click count and reward or completion progress, depending on status. A report flag overrides the
 * icon, Glide loads the cover, and the progress bar drawable is picked last from the progress
 * value set earlier.
 */
package com.solvoto.book.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.book.MissionBean
import com.solvoto.book.R

class MissionsListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Registers only type 0 with the row layout; convert casts every entry to MissionBean, so an
     * entry of another class throws ClassCastException there.
     */
    init {
        addItemType(0, R.layout.item_missons)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val missionBean = item as MissionBean
        val tvBookName = helper.itemView.findViewById(R.id.tv_bookname) as TextView
        val tvISBN = helper.itemView.findViewById(R.id.tv_isbn) as TextView
        val tvMissionType = helper.itemView.findViewById(R.id.tv_mission_type) as TextView
        val tvClickTime = helper.itemView.findViewById(R.id.tv_click_time) as TextView
        val tvOptProgress = helper.itemView.findViewById(R.id.tv_opt_progress) as TextView
        val tvExpectAic = helper.itemView.findViewById(R.id.tv_expectaic) as TextView
        val imgOptStatus = helper.itemView.findViewById(R.id.img_opt_status) as ImageView
        val imgBookCover = helper.itemView.findViewById(R.id.img_bookseal) as ImageView
        val pBar = helper.itemView.findViewById(R.id.pb_opt_status) as ProgressBar

        tvBookName.text = missionBean.bookName
        tvISBN.text = "ISBN " + missionBean.isbn

        // Type 0 gets the blue label; every other value, including unexpected ones, falls into the
        // yellow label.
        when (missionBean.type) {
            0 -> {
                tvMissionType.text = "推荐任务"
                tvMissionType.setBackgroundResource(R.drawable.shape_mission_type_bg_blue)
            }
            else -> {
                tvMissionType.text = "完善任务"
                tvMissionType.setBackgroundResource(R.drawable.shape_mission_type_bg_yellow)
            }

        }

        // 完善前 和 完善后
        if (missionBean.status == 1) {
            // 已完善
            tvClickTime.visibility = View.VISIBLE
            // A null click count is shown as 0 rather than the text null.
            tvClickTime.text = "点击量 " + (missionBean.clickTime ?: 0)
            imgOptStatus.setImageResource(R.mipmap.icon_perfect)
            // The reward text switches at 100 clicks: 99 shows the predicted amount, while 100 or
            // more shows the amount already granted. A null count is treated as below the
            // threshold.
            if (missionBean.clickTime != null && missionBean.clickTime!! >= 100) {
                tvExpectAic.text = "已奖励\n${missionBean.alreadyAic}AIC"
            } else {
                tvExpectAic.text = "预计可奖励\n${missionBean.predictAic}AIC"
            }
            // Both branches set visibility on the same views explicitly, because a recycled row
            // otherwise keeps whatever the previous item's bind left.
            tvOptProgress.visibility = View.GONE
            pBar.visibility = View.GONE
        } else {
            // 未完善
            tvClickTime.visibility = View.GONE
            imgOptStatus.setImageResource(R.mipmap.icon_opt)
            tvExpectAic.text = "预计可奖励\n${missionBean.predictAic}AIC"
            tvOptProgress.visibility = View.VISIBLE
            pBar.visibility = View.VISIBLE
            tvOptProgress.text = "完善度${missionBean.level}/4"
            // Level maps to a percentage: level 3 gives 3/4*100 = 75 and level 2 gives 50. Float
            // division keeps the fraction until the result is truncated to Int.
            pBar.progress = ((missionBean.level.toFloat() / 4) * 100).toInt()
        }
        // 已举报：更换状态图标并隐藏奖励
        if (missionBean.reportStatus == 1) {
            // Runs after the status branch, so a reported mission's icon replaces the perfect or
            // optimizing icon set above.
            imgOptStatus.setImageResource(R.mipmap.report_ed)
            tvExpectAic.visibility = View.GONE
        } else {
            // Restores the reward text that an earlier reported item may have hidden on this
            // reused row.
            tvExpectAic.visibility = View.VISIBLE
        }

        // 加载封面
        Glide.with(mContext)
                .load(missionBean.cover)
                .error(com.solvoto.book.R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(com.solvoto.book.R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(com.solvoto.book.R.mipmap.icon_bookrec_myrec_item_bookseal)//加载失败显示的图片，网络请求中显示的默认图片
                .into(imgBookCover)

        // 进度超过一半时切换进度条样式
        if (pBar.progress > 50) {
            // Reads the progress set in the unfinished branch: level 3 (75) takes this style, and
            // level 2 (50) does not, since the check is strictly greater.
            pBar.progressDrawable = mContext.resources.getDrawable(com.solvoto.book.R.drawable.intelliedu_progressbar_myrecdetails)
        } else {
            pBar.progressDrawable = mContext.resources.getDrawable(com.solvoto.book.R.drawable.intelliedu_progressbar_myrecdetails_normal)
        }

    }

}
