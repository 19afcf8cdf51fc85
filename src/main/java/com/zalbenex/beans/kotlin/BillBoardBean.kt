package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The recommendation ranking.
 */
class BillBoardBean(
    var records: ArrayList<RankMsgBean> = ArrayList()
) {
    /** A row of the ranking. */
    class RankMsgBean(var nickName: String = "", var recommendCount: Int = 0) : MultiItemEntity {
        override fun getItemType(): Int = 0
    }
}
