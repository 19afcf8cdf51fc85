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
        var recoPersonMsgDtos: ArrayList<RecoPersonMsgBean> = ArrayList(),
        var proofPersonMsgDtos: ArrayList<ProofPersonMsgBean> = ArrayList()
    ) : MultiItemEntity {
        override fun getItemType(): Int = 0

        /** One who recommended the book: avatar (file), name and when. */
        class RecoPersonMsgBean(
            var file: String = "",
            var nickName: String = "",
            var recommendTime: String = ""
        ) : MultiItemEntity {
            override fun getItemType(): Int = 0
        }

        /** One who checked the book: avatar (file), name, 1 passed or else changed it. */
        class ProofPersonMsgBean(
            var file: String = "",
            var nickName: String = "",
            var modifyStatus: Int = 0
        ) : MultiItemEntity {
            override fun getItemType(): Int = 0
        }

        /** A check of the book as its details list shows it, with when it was done. */
        class ProofreadMsgBean(
            var file: String = "",
            var nickName: String = "",
            var modifyStatus: Int = 0,
            var proofreadTime: String = ""
        ) : MultiItemEntity {
            override fun getItemType(): Int = 0
        }
    }
}
