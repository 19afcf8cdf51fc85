package com.zalbenex.beans.kotlin

/**
 * The user's certificates (stock).
 */
class StockBean(
    var stockCount: Int = 0,
    var unLockStockCount: Int = 0
)
