/*
 * Shows each label group as a row with its group name above a LabelFlowLayout of its children, and
 * passes a label picked in that layout on to the adapter's listener. The listener can be set
 * directly or through setOnLabelItemClickListener. The click handler reads the listener only when
 * a label is selected, so a listener set after the rows are bound still gets the clicks.
 */
package com.priderex.common.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.R
import com.priderex.common.bean.ProductionLabelBean
import com.priderex.common.ui.LabelFlowLayout

class ProductionLabelAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    var listener: OnLabelItemClickListener? = null

    init {
        addItemType(0, R.layout.common_label_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as ProductionLabelBean
        val labelClassName = helper!!.itemView.findViewById<TextView>(R.id.label_class_name)
        val label = helper.itemView.findViewById<LabelFlowLayout>(R.id.label)
        labelClassName.text = bean.groupName
        // children must not be null; a null list throws NullPointerException while the row is
        // bound.
        label.setLabelView(bean.children!!, mContext)
        label.setAddView(object : LabelFlowLayout.addViewListener {
            // This handler is set again each time a row is bound, so a reused row always reports
            // through its latest binding.
            override fun OnSelect(mproductionLabelBean: ProductionLabelBean.SimpleProductionLabel?) {
                if (listener != null) {
                    listener!!.onClick(mproductionLabelBean!!)
                }
            }
        })
    }

    fun setOnLabelItemClickListener(onLabelItemClickListener: OnLabelItemClickListener) {
        this.listener = onLabelItemClickListener
    }

    interface OnLabelItemClickListener {
        fun onClick(productionLabelBean: ProductionLabelBean.SimpleProductionLabel)
    }
}
