package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An AIC entry to receive.
 */
class RecorderReceiveCenter(
    var aicId: String = "",
    var aicCount: Int = 0,
    var aicTime: String = "",
    var description: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
