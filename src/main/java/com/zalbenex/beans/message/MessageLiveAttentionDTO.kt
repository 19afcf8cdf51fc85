package com.zalbenex.beans.message

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 直播关注
 */
data class MessageLiveAttentionDTO(
    val createTime: String,
    val id: Int,
    val liveTitle: String,
    val nickName: String,
    val videoId: Int,
    val loginId: Int = 0,
    var readType: Int = 0, //0是未读 1是已读 都默认0
) : MultiItemEntity {
    override fun getItemType(): Int = 6
}
