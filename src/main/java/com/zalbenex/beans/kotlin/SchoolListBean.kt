package com.zalbenex.beans.kotlin

/**
 * A page of schools.
 */
class SchoolListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<SchoolBean> = ArrayList()
)
