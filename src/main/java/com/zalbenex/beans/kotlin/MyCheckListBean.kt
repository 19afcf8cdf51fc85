package com.zalbenex.beans.kotlin

/**
 * A page of the books the user corrects.
 */
class MyCheckListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<MyCheckListRecorderBean> = ArrayList()
)
