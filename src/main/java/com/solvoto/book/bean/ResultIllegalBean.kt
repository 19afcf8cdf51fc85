package com.solvoto.book.bean

/**
 * A page of my violation records.
 */
class ResultIllegalBean {
    var current: Int = 0
    var pages: Int = 0
    var total: Int = 0
    var records: ArrayList<MyIllegalRecordBean> = ArrayList()
}
