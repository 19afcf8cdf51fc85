package com.zalbenex.beans.point

/**
 * A watched-video point waiting to be reported: user userId watched videoId for duration seconds.
 * Stored in tb_WatchVideoBean; an id of 0 lets the database choose it.
 */
data class WatchVideoBean(
    var id: Int = 0,
    var videoId: String? = null,
    var userId: Int = 0,
    var duration: Int = 0
)
