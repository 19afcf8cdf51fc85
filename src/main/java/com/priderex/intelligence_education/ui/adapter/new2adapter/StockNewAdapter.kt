/*
 * Shows coin records grouped under month headers. itemType 1 is a header with the month label and
 * that month's income and spending totals, and every other itemType is bound as a single record.
 * Tapping a header's month starts TimePickerActivity for a result, which returns to the hosting
 * Activity with request code 100.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.activity.TimePickerActivity
import com.zalbenex.beans.kotlin.RecordXXXX
import com.zalbenex.beans.kotlin.StockQueryMyStockAndroidEntity

/**
 * des:我的知识币的adapter
 */
class StockNewAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_aiclist_new)
        addItemType(1, R.layout.item_myaic2stock_date)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        // Dispatch uses the item's own itemType, and any value other than 1, including 0, takes
        // the record branch and must be a RecordXXXX.
        when (item!!.itemType) {
            1 -> {
                val entity = item as StockQueryMyStockAndroidEntity
                val mTvMonth = helper!!.itemView.findViewById(R.id.tv_month) as TextView
                val mTvIncome = helper.itemView.findViewById(R.id.tv_income) as TextView
                val mTvOutput = helper.itemView.findViewById(R.id.tv_output) as TextView
                // mContext must be an Activity, or the cast throws on tap. The listener is set
                // again on each bind, replacing the previous one.
                mTvMonth.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        (mContext as Activity).startActivityForResult(
                            Intent(
                                mContext,
                                TimePickerActivity::class.java
                            ), 100
                        )
                    }
                })
                mTvMonth.text = entity.showStr
                mTvIncome.text = "收入${entity.totalInStock}"
                // abs drops the sign, so a totalOutStock of -30 shows "支出30".
                mTvOutput.text = "支出${Math.abs(entity.totalOutStock)}"
            }
            else -> {
                val entity = item as RecordXXXX
                val mTvDes = helper!!.itemView.findViewById(R.id.tv_source) as TextView
                val mTvPrice = helper.itemView.findViewById(R.id.tv_amount) as TextView
                val mTvTime = helper.itemView.findViewById(R.id.tv_time) as TextView
                val mIconImg = helper.itemView.findViewById<View>(R.id.img_icon) as ImageView
                mTvDes.text = entity.description
                // Only positive counts get a "+": 5 shows "+5", 0 shows "0", and -3 shows "-3"
                // with its own minus sign.
                mTvPrice.text = if (entity.stockCount > 0) "+${entity.stockCount}" else "${entity.stockCount}"
                mTvTime.text = entity.stockTime
                mIconImg.setImageResource(R.mipmap.icon_mystock_itembg)
            }
        }


    }
}
