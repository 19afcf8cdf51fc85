package com.zalbenex.beans.kotlin

/**
 * A live just created.
 */
class CreateLiveTempBean(
    var courseId: Int = 0,
    var roomId: Int = 0
)
