package com.zalbenex.beans.kotlin

/**
 * A page of identity applications.
 */
class IdentityRecordsListNewBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<IdentityLogBean> = ArrayList()
)
