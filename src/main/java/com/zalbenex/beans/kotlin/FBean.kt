package com.zalbenex.beans.kotlin

/**
 * The answer to following (or unfollowing) someone.
 */
class FBean(
    var status: Int = 0,
    var message: String = ""
)
