package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An equity entry.
 */
class Record(
    var code: String = "",
    var equityMoney: Int = 0,
    var equityDesc: String = "",
    var equityDate: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
