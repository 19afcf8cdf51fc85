package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An identity application of the user.
 */
class IdentityLogBean(
    var logId: String = "",
    var campaignType: Int = 0,
    var status: Int = 0,
    var createTime: String = "",
    var approveTime: String = "",
    var refuseReason: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
