package com.zalbenex.beans.kotlin

/**
 * What exchanging AIC and certificates (stock) needs: the balances and the rate.
 */
class ExchangeNedDatBean(
    var aicCount: Int = 0,
    var stockCount: Int = 0,
    var unLockStockCount: Int = 0,
    var proportion: Int = 1
)
