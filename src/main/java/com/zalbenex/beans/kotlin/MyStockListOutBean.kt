package com.zalbenex.beans.kotlin

/**
 * The certificate (stock) statement: yesterday's AIC to draw, the totals and a page of entries.
 */
class MyStockListOutBean(
    var aicDrawYesterdayDTO: AicDrawYesterdayDTO = AicDrawYesterdayDTO(),
    var totalStock: Int = 0,
    var totalInCount: Int = 0,
    var totalOutCount: Int = 0,
    var list: MyStockListBean = MyStockListBean()
)
