package com.solvoto.book.bean

/**
 * A page of my book reports.
 */
class ResultReportBean {
    var current: Int = 0
    var pages: Int = 0
    var total: Int = 0
    var records: ArrayList<MyReportRecordBean> = ArrayList()
}
