package com.zalbenex.beans.kotlin

/**
 * A page of comments.
 */
class CommentListNewBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var message: String = "",
    var records: ArrayList<com.priderex.common.bean.CommentRecordNewBean.SimpleCommentBean> = ArrayList()
)
