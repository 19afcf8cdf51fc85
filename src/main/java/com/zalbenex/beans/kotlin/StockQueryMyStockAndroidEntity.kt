package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The month header of the certificate (stock) statement.
 */
data class StockQueryMyStockAndroidEntity(
    var months: String = "",
    var totalInStock: Int = 0,
    var totalOutStock: Int = 0,
    var year: Int = 0,
    var month: Int = 0,
    var showStr: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
