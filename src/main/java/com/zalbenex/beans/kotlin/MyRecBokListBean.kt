package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A page of the books the user recommended.
 */
class MyRecBokListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var records: ArrayList<RecordsBean> = ArrayList()
) {
    /** A recommended book and how its check goes. */
    class RecordsBean(
        var recommendId: String = "",
        var name: String = "",
        var isbn: String = "",
        var category: String = "",
        var coverPath: String = "",
        var status: Int = 0,
        var proofStatus: Int = 0,
        var recoCount: Int = 0,
        var remainProofCount: Int = 0,
        var aicMoney: Int = 0,
        var recoPersonMsgDtos: ArrayList<PressCorrectorInfoDTO> = ArrayList(),
        var proofPersonMsgDtos: ArrayList<PressCorrectorInfoDTO> = ArrayList()
    ) : MultiItemEntity {
        override fun getItemType(): Int = 0
    }
}
