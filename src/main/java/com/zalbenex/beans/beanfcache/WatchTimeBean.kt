package com.zalbenex.beans.beanfcache

/**
 * How many seconds the course videoId has been watched in the viewing that started at timeFlag
 * (its key, in milliseconds), cached in tb_watchtimebean. uploadFlag turns 1 once the time has been
 * sent to the server.
 */
data class WatchTimeBean(
    val timeFlag: Long,
    val videoId: String?,
    val uploadFlag: Int,
    val timeSeconds: Long
)
