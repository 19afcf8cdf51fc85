/*
 * Binds each production class entry to one title row, showing its sort name and mirroring its
 * select flag in the text view's selected state.
 */
package com.priderex.common.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.R
import com.priderex.common.bean.ProductionClassBean

class ProductionClassTitleAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.production_class_title_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item is cast to ProductionClassBean, so the list may hold only that type; any
        // other MultiItemEntity throws ClassCastException here.
        val bean = item as ProductionClassBean
        val txtProductionClassName = helper!!.itemView.findViewById<TextView>(R.id.txt_production_class_name)
        txtProductionClassName.text = bean.sortName
        txtProductionClassName.isSelected = bean.isSelect
    }

}
