package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A category of textbooks to correct.
 */
class ShkTextBooksInfoDTO(
    var categoryName: String = "",
    var categoryIcon: String = "",
    var iconColor: String = "",
    var taskCount: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
