package com.zalbenex.beans.kotlin

/**
 * The book correction ranking.
 */
class BCRankBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<TextBoot> = ArrayList()
)
