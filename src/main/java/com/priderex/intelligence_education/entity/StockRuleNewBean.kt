/*
 * Carries two strings for one adapter row; getItemType returns 0 for every instance.
 */
package com.priderex.intelligence_education.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class StockRuleNewBean : MultiItemEntity {

    override fun getItemType(): Int {
        return 0
    }

    var needStock: String? = null
    var exchangeRule: String? = null
}
