package com.zalbenex.beans.kotlin

/**
 * The AIC statement: a page of entries.
 */
class MyAicListOutBean(
    var totalAic: Int = 0,
    var totalInCount: Int = 0,
    var totalOutCount: Int = 0,
    var list: MyAicListBean = MyAicListBean()
)
