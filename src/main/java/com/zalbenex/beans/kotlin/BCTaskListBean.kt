package com.zalbenex.beans.kotlin

/**
 * A page of book correction tasks.
 */
class BCTaskListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<TaskRecord> = ArrayList()
)
