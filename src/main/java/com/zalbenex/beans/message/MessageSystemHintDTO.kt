/*
 * Holds one system message with a changeable read state, for display in a list mixing several
 * message item types.
 */
package com.zalbenex.beans.message

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 系统消息DTO
 */
data class MessageSystemHintDTO(
    val createTime: String,
    val id: Int,
    val type: Int,
    val loginId: Int = 0,
    var readType: Int = 0,
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Type 0 keeps system messages apart from subscription (3) and praise (4) messages.
        return 0
    }
}
