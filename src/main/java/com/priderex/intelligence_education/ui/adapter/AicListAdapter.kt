/*
 * Binds each record to a single row layout registered as item type 0, filling the source code, a
 * signed amount, the description and the date from the record.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.Record

class AicListAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_aiclist)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item is cast to Record, so any other entity type in the list fails here.
        val data = item as Record
        val tv_source = helper!!.itemView.findViewById<TextView>(R.id.tv_source)
        val tv_amount = helper.itemView.findViewById<TextView>(R.id.tv_amount)
        val tv_type = helper.itemView.findViewById<TextView>(R.id.tv_type)
        val tv_time = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_time)
        tv_source.text = data.code
        // Positive amounts get an explicit plus sign. A negative amount already carries its minus
        // sign from toString, and zero is shown unsigned.
        tv_amount.text = if (data.equityMoney > 0) "+" + data.equityMoney.toString() else data.equityMoney.toString()
        tv_type.text = data.equityDesc
        tv_time.text = data.equityDate
    }
}
