package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An anchor found for a book.
 */
class RecordAnchor(
    var userId: Int = 0,
    var nickName: String = "",
    var headPortrait: String = "",
    var selfSignature: String = "",
    var status: Int = 0,
    var liveVideoCount: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
