package com.zalbenex.beans.kotlin

/**
 * The books recommended to the user: the latest and the hot ones.
 */
class HomeSubRecBokListBean(
    var latest: ArrayList<com.zalbenex.beans.book.RecordBokBeanV2> = ArrayList(),
    var hotspot: ArrayList<com.zalbenex.beans.book.RecordBokBeanV2> = ArrayList()
)
