package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A certificate (stock) statement entry.
 */
class RecordXXXX(
    var description: String = "",
    var stockCount: Int = 0,
    var stockTime: String = "",
    var showStr: String = "",
    var totalInStock: Int = 0,
    var totalOutStock: Int = 0,
    var stockInCount: Int? = 0,
    var stockOutCount: Int? = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
