package com.zalbenex.beans.kotlin

/**
 * A share just created.
 */
class WShareCreateBean(
    var courseId: Int = 0
)
