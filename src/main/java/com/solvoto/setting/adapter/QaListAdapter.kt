/*
 * Renders each QA entry as a row of one layout, showing only its title text; every item is
 * registered under view type 0.
 */
package com.solvoto.setting.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.kotlin.QaBean
import com.solvoto.setting.R

class QaListAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_qalist)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item is cast to QaBean, so any other MultiItemEntity in the data throws
        // ClassCastException here.
        val bean:QaBean = item as QaBean
        val tv = helper!!.itemView.findViewById<TextView>(R.id.tv_title)
        tv.text = bean.qa_title
    }
}
