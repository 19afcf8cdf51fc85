/*
 * Binds a list of region beans to a RecyclerView, one row per region, using the single registered
 * item type 0. Each row's TextView always gets the enable shape and text color, then the region
 * name.
 */
package com.solvoto.school.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.solvoto.school.R

class CityAdapter:BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    constructor(data: List<MultiItemEntity>) : super(data) {
        addItemType(0, R.layout.item_schoolmore_city)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Every item must be a SchoolRegionRecorderBean; any other MultiItemEntity makes this cast
        // throw ClassCastException.
        val areaBean = item as SchoolRegionRecorderBean
        val tv_provincename = helper.itemView.findViewById<TextView>(R.id.tv_provincename);
        tv_provincename.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
        tv_provincename.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_homeprovince_textenable))
        tv_provincename.text = areaBean.region
    }
}
