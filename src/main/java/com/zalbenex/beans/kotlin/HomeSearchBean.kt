package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A search result: a book, a course, a share or a user (rowType tells which, itemTypeMy the row to show).
 */
class HomeSearchBean(
    var rowType: Int = 0,
    var status: Int = 0,
    var bookId: Int = 0,
    var bookName: String = "",
    var bookCover: String = "",
    var subscribeCount: Int = 0,
    var classId: String? = null,
    var className: String = "",
    var shareId: String? = null,
    var shareName: String = "",
    var coverUrl: String = "",
    var userId: String = "",
    var nickName: String = "",
    var headCover: String = "",
    var selfSignature: String = "",
    var itemTypeMy: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int = itemTypeMy
}
