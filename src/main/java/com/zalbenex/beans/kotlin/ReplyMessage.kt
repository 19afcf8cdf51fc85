package com.zalbenex.beans.kotlin

/**
 * The reply to a complaint or suggestion.
 */
class ReplyMessage(
    var replyContent: String = "",
    var replyTime: String = ""
)
