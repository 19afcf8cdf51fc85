package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A region of the school pages and whether it is the selected one, cached in
 * tb_schoolregionrecorderbean. An id of 0 lets the database choose it.
 */
data class SchoolRegionRecorderBean(
    var region: String,
    var select: Boolean = false,
    var id: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
