package com.zalbenex.beans.kotlin

/**
 * Yesterday's AIC the user can draw.
 */
class AicDrawYesterdayDTO(
    var aicId: Int = 0,
    var aicMoney: Int = 0,
    var receiveStatus: Int = 0
)
