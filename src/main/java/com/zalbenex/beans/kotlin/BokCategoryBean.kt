package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A book category, cached in tb_bokcategorybean under its id.
 */
data class BokCategoryBean(
    var id: String,
    var name: String
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
