package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A book the user corrects, with its correctors.
 */
class MyCheckListRecorderBean(
    var id: Int = 0,
    var name: String = "",
    var isbn: String = "",
    var coverUrl: String = "",
    var categoryName: String = "",
    var acceptedTask: Int = 0,
    var taskCount: Int = 0,
    var taskStatus: Int = 0,
    var predictAic: Int = 0,
    var pressCorrectorInfoDTOList: ArrayList<PressCorrectorInfoDTOListBean> = ArrayList()
) : MultiItemEntity {
    override fun getItemType(): Int = 0

    /** A corrector of the book. */
    class PressCorrectorInfoDTOListBean(
        var nickName: String = "",
        var headPortrait: String = "",
        var modifyStatus: Int = 0,
        var flag: Int = 0
    ) : MultiItemEntity {
        override fun getItemType(): Int = 0
    }
}
