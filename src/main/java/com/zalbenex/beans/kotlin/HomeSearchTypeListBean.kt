package com.zalbenex.beans.kotlin

/**
 * A page of search results of one kind.
 */
class HomeSearchTypeListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<HomeSearchBean> = ArrayList()
)
