package com.zalbenex.beans.book

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A book with its details and counters. Lists of them are cached in tb_recordbok_v2, grouped by
 * persistentType; idforPersistent is the row key (0 lets the database choose it) and coverList is
 * stored as one JSON string.
 */
data class RecordBokBeanV2(
    var author: String?,
    var bookId: Int,
    var coverUrl: String?,
    var isbn: String?,
    var name: String?,
    var publishTime: String?,
    var publishTimeStr: String?,
    var publisher: String?,
    var subscriptionNumber: Int?,
    var grade: String?,
    var userSubscribed: Int?,
    var category: String?,
    var catalogContent: String?,
    var intro: String?,
    var published: Int,
    var persistentType: Int,
    var commentNumber: Int,
    var completeStatus: Int,
    var perfectStatus: Int,
    var coverList: ArrayList<String>?,
    var dislikeNumber: Int,
    var likeNumber: Int,
    var reportNumber: Int,
    var watchNumber: Int,
    var idforPersistent: Int = 0
) : MultiItemEntity, Serializable {
    override fun getItemType(): Int = 0
}
