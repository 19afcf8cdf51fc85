package com.zalbenex.beans.kotlin

/**
 * The user's tasks.
 */
class TaskListBean(
    var records: ArrayList<TaskTaskDto> = ArrayList()
)
