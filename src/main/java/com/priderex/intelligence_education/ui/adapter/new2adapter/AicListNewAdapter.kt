/*
 * Lists aic records grouped under month headers. Items of type 1 are AicQueryMyAicAndroidEntity
 * headers that show the month with its income and expense totals, and every other item is a
 * RecordMyAic row. Tapping a header's month starts TimePickerActivity for a result with request
 * code 100, so the result is delivered to the Activity that is the adapter's context.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.activity.TimePickerActivity
import com.zalbenex.beans.kotlin.AicQueryMyAicAndroidEntity
import com.zalbenex.beans.kotlin.RecordMyAic
import kotlin.math.abs

class AicListNewAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_aiclist_new)
        addItemType(1, R.layout.item_myaic2stock_date)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // The branch follows itemType rather than the object's class, so each item's itemType must
        // match its concrete type or the cast in that branch throws.
        if (item!!.itemType == 1) {
            val bean = item as AicQueryMyAicAndroidEntity
            val tvDate = helper!!.itemView.findViewById<TextView>(R.id.tv_month)
            val tvIncome = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_income)
            val tvOutput = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_output)

            // mContext is cast to Activity to call startActivityForResult, so this adapter must be
            // created with an Activity context.
            tvDate.setOnClickListener {
                (mContext as Activity).startActivityForResult(Intent(mContext, TimePickerActivity::class.java), 100)
            }

            tvDate.text = bean.showStr
            tvIncome.text = "收入" + bean.totalInAic.toString()
            // abs prints the outgoing total as a magnitude under the "支出" (expense) label, so a
            // stored -30 shows as "支出30".
            tvOutput.text = "支出" + abs(bean.totalOutAic).toString()
        } else {
            val bean = item as RecordMyAic
            val tvName = helper!!.itemView.findViewById<TextView>(R.id.tv_source)
            val tvPrice = helper.itemView.findViewById<TextView>(R.id.tv_amount)
            val tvDate = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_time)
            tvName.text = bean.description
            // Only positive counts get an explicit "+", while zero and negative counts print as
            // they are. A count of 5 becomes "+5" followed by the unit string, and -3 becomes "-3"
            // followed by the same string.
            tvPrice.text = if (bean.aicCount > 0) "+" + bean.aicCount.toString() + mContext.getString(R.string.intelliedu_aic_str) else bean.aicCount.toString() + mContext.getString(R.string.intelliedu_aic_str)
            tvDate.text = bean.aicTime
        }
    }
}
