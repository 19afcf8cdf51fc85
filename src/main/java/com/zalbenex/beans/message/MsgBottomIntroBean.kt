package com.zalbenex.beans.message

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the message home list: the message kind (type, as the BOTTOMTYPE_* values), how many
 * are unread, the time and the text of the latest one.
 */
data class MsgBottomIntroBean(
    var type: Int,
    var count: Int,
    var time: String,
    var intro: String,
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
