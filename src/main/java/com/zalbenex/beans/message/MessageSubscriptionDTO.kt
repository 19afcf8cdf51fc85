package com.zalbenex.beans.message

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 直播预约类信息
 * @property bookName String
 * @property createTime String
 * @property id Int
 * @property liveTitle String
 * @property videoId Int
 * @property loginId Int
 * @property readType Int
 */
data class MessageSubscriptionDTO(
    val bookName: String,
    val createTime: String,
    val id: Int,
    val liveTitle: String,
    val videoId: Int,
    val loginId: Int = 0,
    var readType: Int = 0
) : MultiItemEntity {
    /**
     * Type 3; the multi-item adapter picks the row layout by this value, so keep it unique.
     */
    override fun getItemType(): Int {
        return 3
    }
}
