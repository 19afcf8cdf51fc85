package com.zalbenex.beans.kotlin

/**
 * A certificate (stock) to share.
 */
class ShareStockInfoBean(
    var stockCount: Int = 0,
    var shareUrl: String = ""
)
