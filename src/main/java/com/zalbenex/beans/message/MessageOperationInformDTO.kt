package com.zalbenex.beans.message

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MessageOperationInformDTO(
    val content: String,
    val contentId: Int,
    val createTime: String,
    val id: Int,
    val img: String,
    val title: String,
    val type: Int,
    val loginId: Int=0,
    var readType: Int = 0, //0是未读 1是已读 都默认0
) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
