package com.zalbenex.beans.kotlin

/**
 * A page of school regions.
 */
class SchoolRegionListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<String> = ArrayList()
)
