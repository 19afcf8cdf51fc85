package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A corrector of a book.
 */
class PressCorrectorInfoDTO(
    var nickName: String = "",
    var headPortrait: String = "",
    var modifyStatus: Int = 0,
    var flag: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
