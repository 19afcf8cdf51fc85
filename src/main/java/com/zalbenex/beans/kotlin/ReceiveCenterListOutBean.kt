package com.zalbenex.beans.kotlin

/**
 * The AIC to receive: the total and a page of entries.
 */
class ReceiveCenterListOutBean(
    var totalAic: Int = 0,
    var list: ReceiveCenterListBean = ReceiveCenterListBean()
)
