package com.zalbenex.beans.kotlin

/**
 * A page of announcements.
 */
class NoticeListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<NoticeRecordBean> = ArrayList()
)
