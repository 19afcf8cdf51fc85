package com.priderex.intelligence_education.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One line of the stock exchange rules.
 */
class StockRuleBean : MultiItemEntity {

    /**
     * Always 0: every rule line shares one layout in the multi-type adapter.
     */
    override fun getItemType(): Int {
        return 0
    }

    var rule: String? = null
}
