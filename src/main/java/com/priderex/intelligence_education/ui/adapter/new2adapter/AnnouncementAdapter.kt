/*
 * Shows announcement records in rows of a single type, copying each NoticeRecordBean's title,
 * creation time and content into three text views.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.NoticeRecordBean

class AnnouncementAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_announcement)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // An item of any other class makes this cast throw, and createTime is shown exactly as
        // stored, with no date formatting.
        val bean = item as NoticeRecordBean
        val tvType = helper.itemView.findViewById<TextView>(R.id.tv_type)
        val tvDate = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_time)
        val tvContent = helper.itemView.findViewById<TextView>(R.id.tv_content)
        tvType.text = bean.title
        tvDate.text = bean.createTime
        tvContent.text = bean.content
    }
}
