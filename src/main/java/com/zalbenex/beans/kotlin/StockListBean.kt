package com.zalbenex.beans.kotlin

/**
 * A page of certificates (stock).
 */
class StockListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<RecordXXXX> = ArrayList()
)
