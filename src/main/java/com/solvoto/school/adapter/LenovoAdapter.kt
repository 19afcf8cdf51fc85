/*
 * Shows each region bean's region name in a row built from the item_lenovo layout, registered as
 * item type 0; no background or color is set here, so the row's look comes from the layout.
 */
package com.solvoto.school.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.solvoto.school.R

class LenovoAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    constructor(data: List<MultiItemEntity>) : super(data) {
        addItemType(0, R.layout.item_lenovo)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Items of any other class fail this cast with ClassCastException.
        val areaBean = item as SchoolRegionRecorderBean
        val tv_provincename = helper.itemView.findViewById<TextView>(R.id.tv_provincename);
        tv_provincename.text = areaBean.region
    }
}
