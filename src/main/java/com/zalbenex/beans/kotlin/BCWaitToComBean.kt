package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A book waiting for its correction to be completed.
 */
class BCWaitToComBean(
    var id: Int = 0,
    var name: String = "",
    var isbn: String = "",
    var coverUrl: String = "",
    var categoryName: String = "",
    var catalogStatus: Int = 0,
    var introStatus: Int = 0,
    var predictAic: Int = 0,
    var residueTime: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
