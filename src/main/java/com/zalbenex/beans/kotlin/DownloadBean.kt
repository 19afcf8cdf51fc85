package com.zalbenex.beans.kotlin

/**
 * A version of the app that can be downloaded.
 */
class DownloadBean(
    var number: Int = 0,
    var name: String = "",
    var description: String = "",
    var updateType: Int = 0,
    var appSize: Double = 0.0,
    var appUrl: String = "",
    var appMd5: String = ""
)
