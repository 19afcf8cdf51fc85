/*
 * Binds a list of growth-equity entries to rows. Item type 0 maps to the item_growth_equity
 * layout, and convert casts each item to GrowthValueEquityBean and puts its Equity text into the
 * name view.
 */
package com.solvoto.user.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.GrowthValueBean
import com.solvoto.user.R

class GrowthValueListAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_growth_equity)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as GrowthValueBean.GrowthValueEquityBean

        var tv_equity_name = helper!!.itemView.findViewById<TextView>(R.id.tv_equity_name)
        tv_equity_name.text = bean.Equity
    }
}
