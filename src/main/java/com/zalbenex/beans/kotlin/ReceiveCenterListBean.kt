package com.zalbenex.beans.kotlin

/**
 * A page of AIC entries to receive.
 */
class ReceiveCenterListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<RecorderReceiveCenter> = ArrayList()
)
