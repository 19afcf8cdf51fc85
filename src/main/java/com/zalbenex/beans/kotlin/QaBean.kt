package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A question and its answer on the help pages, cached in table_qa. qa_isfaq = 1 marks a frequent
 * question; qa_type groups the rest.
 */
data class QaBean(
    var qa_id: Int,
    var qa_title: String,
    var qa_content: String,
    var qa_type: Int,
    var qa_isfaq: Int,
    var qa_qrcode: String? = null,
    var status: Int = 1
) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
