package com.zalbenex.beans.kotlin

/**
 * A page of the user's book correction drafts.
 */
class BCMyBCDraftBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<TaskRecord> = ArrayList()
)
