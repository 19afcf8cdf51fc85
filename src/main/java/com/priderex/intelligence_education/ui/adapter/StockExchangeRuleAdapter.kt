/*
 * Binds StockRuleBean rules to item_stockexchangerule, drawing the first two rows in black333 and
 * every later row in black999.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.entity.StockRuleBean

class StockExchangeRuleAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_stockexchangerule)

    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as StockRuleBean
        val tv_context = helper!!.itemView.findViewById<TextView>(R.id.tv_content)
        // Reset to black999 on every bind because a recycled view may still carry black333 from
        // position 0 or 1.
        tv_context.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
        // Both branches apply the same colour; only positions 0 and 1 get it.
        if (helper.position ==0){
            tv_context.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))

        } else if (helper.position ==1){
            tv_context.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
        }
        tv_context.text = bean.rule

    }

}
