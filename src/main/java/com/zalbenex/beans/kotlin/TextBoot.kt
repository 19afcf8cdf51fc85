package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the book correction ranking.
 */
class TextBoot(
    var nickName: String = "",
    var taskNumber: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
