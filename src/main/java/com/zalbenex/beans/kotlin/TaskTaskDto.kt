package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A task of the fortune center.
 */
class TaskTaskDto(
    var type: Int = 0,
    var name: String = "",
    var priceIntroduce: String = "",
    var aicMoney: Int = 0,
    var status: Boolean = false
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
