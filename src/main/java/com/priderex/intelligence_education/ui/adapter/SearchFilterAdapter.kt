/*
 * Binds ClassifyBean rows to item_searchfilter, setting each row's name and a text background
 * chosen from the bean's isChoose flag and the adapter-wide type. Type is read on every bind, so a
 * change made through setClassifyType shows only on rows bound after it.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.ClassifyBean

class SearchFilterAdapter(data: List<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Colour scheme used by convert: 0 and 1 highlight chosen rows, 2 paints every row F2EEF2, and
     * any other value, including null, leaves the background as it was.
     */
    var type: Int? = 0

    init {
        addItemType(0, R.layout.item_searchfilter)

    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as ClassifyBean
       val tvType = helper!!.itemView.findViewById<TextView>(R.id.tv_type)
        tvType.text = bean.name

        when (type) {
            0 -> {
                // isChoose must be non-null for types 0 and 1, or !! throws; type 2 never reads
                // it.
                if (bean.isChoose!!){
                    tvType.setBackgroundColor(mContext.resources.getColor(R.color.common_color_gray_ea))
                }else{
                    tvType.setBackgroundColor(mContext.resources.getColor(R.color.common_color_white))
                }
            }
            1 -> {
                if (bean.isChoose!!){
                    tvType.setBackgroundColor(mContext.resources.getColor(R.color.common_color_F2EEF2))
                }else{
                    tvType.setBackgroundColor(mContext.resources.getColor(R.color.common_color_gray_ea))
                }

            }
            2 -> {
                tvType.setBackgroundColor(mContext.resources.getColor(R.color.common_color_F2EEF2))
            }
        }

    }

    fun setClassifyType(type: Int? = 0){
        this.type = type
    }

}
