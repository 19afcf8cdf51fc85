package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An announcement.
 */
class NoticeRecordBean(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var createTime: String = ""
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
