package com.zalbenex.beans.message

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 点赞类
 * @property cover String
 * @property createTime String
 * @property headPortrait String
 * @property id Int
 * @property nickName String
 * @property userId Int
 * @property loginId Int
 * @property videoId Int
 * @property readType Int
 */
data class MessagePraiseDTO(
    val cover: String,
    val createTime: String,
    val headPortrait: String,
    val id: Int,
    val nickName: String,
    val userId: Int,
    val loginId: Int = 0,
    val videoId: Int,
    var readType: Int = 0
) : MultiItemEntity {
    /**
     * View type 4 for every praise message, whatever readType holds; it must differ from the
     * subscription (3) and system (0) types.
     */
    override fun getItemType(): Int {
        return 4
    }
}
