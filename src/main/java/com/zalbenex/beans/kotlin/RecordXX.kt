package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A complaint or suggestion of the user and its reply.
 */
class RecordXX(
    var id: Int = 0,
    var feedBackName: String = "",
    var content: String = "",
    var createTime: String = "",
    var status: Int = 0,
    var picture: String = "",
    var replyMessage: ReplyMessage = ReplyMessage()
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
