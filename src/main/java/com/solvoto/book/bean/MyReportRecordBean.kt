package com.solvoto.book.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One of my reports on a book ("举报记录"): the module reported (model 0 catalogue, 1 introduction,
 * 2 author/press/publish time, 3 name/category), the book it names, its handling status (10 in
 * progress, 20 accepted, 30 rejected, with refuseReason) and when it was made.
 */
class MyReportRecordBean : MultiItemEntity {
    var id: Int = 0
    var bookId: Int = 0
    var model: Int = 0
    var content: String? = null
    var status: Int = 0
    var refuseReason: String? = null
    var createTime: String? = null

    override fun getItemType(): Int = 0
}
