package com.solvoto.book.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One of my violations ("违规记录"): type 0 textbook, 1 video; the name of the content; the module
 * (0 catalogue, 1 introduction, 2 author/press/publish time, 3 name/category); status 0 violation,
 * 1 violation with a penalty score.
 */
class MyIllegalRecordBean : MultiItemEntity {
    var id: Int = 0
    var type: Int = 0
    var content: String? = null
    var model: Int = 0
    var status: Int = 0
    var createTime: String? = null

    override fun getItemType(): Int = 0
}
