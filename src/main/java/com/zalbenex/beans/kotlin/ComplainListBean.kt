package com.zalbenex.beans.kotlin

/**
 * A page of the user's complaints and suggestions.
 */
class ComplainListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<RecordXX> = ArrayList()
)
