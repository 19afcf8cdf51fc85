package com.zalbenex.beans.kotlin

/**
 * A banner picture and where it leads.
 */
data class BannerBean(
    var url: String = "",
    var jumpUrl: String = ""
)
