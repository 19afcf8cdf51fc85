package com.telnevel.message.bean

/**
 * A message as the message server sends it: its id (the cursor for the next page) and its content,
 * the JSON of the praise, comment or live-attention record with its quotes escaped.
 */
class NewMessageBean {
    var id: Int? = null
    var content: String? = null
    var type: String? = null
    var createTime: String? = null
}
