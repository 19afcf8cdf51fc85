/*
 * Binds one row type, 0, copying a StockRuleNewBean's needStock and exchangeRule into two text
 * views.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.entity.StockRuleNewBean

class StockExchangeRuleNewAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_stockexchangerule_new)
    }

    /**
     * helper!! throws on a null holder, and an item of any class other than StockRuleNewBean
     * throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val entity = item as StockRuleNewBean
        val stockAmount = helper!!.itemView.findViewById(R.id.tv_stockamount) as TextView
        val exchangeRate = helper.itemView.findViewById(R.id.tv_exchange_rate) as TextView

        // Both values are assigned as they are, with no formatting.
        stockAmount.text = entity.needStock
        exchangeRate.text = entity.exchangeRule
    }

}
