package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A book correction task.
 */
class TaskRecord(
    var id: Int = 0,
    var name: String = "",
    var coverUrl: String = "",
    var categoryName: String = "",
    var referrerName: String = "",
    var acceptedTask: Int = 0,
    var taskCount: Int = 0,
    var catalogStatus: Int = 0,
    var introStatus: Int = 0,
    var predictAic: Int = 0,
    var waitTime: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
