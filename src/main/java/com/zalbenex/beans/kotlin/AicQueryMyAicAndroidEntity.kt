package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The month header of the AIC statement: the month shown and what came in and went out in it.
 */
data class AicQueryMyAicAndroidEntity(
    var months: String = "",
    var totalInAic: Int = 0,
    var totalOutAic: Int = 0,
    var year: Int = 0,
    var month: Int = 0,
    var showStr: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
