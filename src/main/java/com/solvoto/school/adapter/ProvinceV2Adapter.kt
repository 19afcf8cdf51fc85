/*
 * Renders region beans as province rows whose style follows a Boolean on each bean. convert reads
 * the name and that Boolean through the bean's component functions, picks the background and text
 * color from the Boolean, and then replaces the label of the row at position 7.
 */
package com.solvoto.school.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.MyfocusListBean
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.solvoto.school.R

class ProvinceV2Adapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private var mFocusLisener: FocusLisener? = null
    private var mUseable = true
    constructor(data: List<MultiItemEntity>) : super(data) {
        addItemType(0, R.layout.item_province)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val areaBean = item as SchoolRegionRecorderBean
        // component1 supplies the displayed text and component2 supplies the Boolean that selects
        // the style.
        val regionName = areaBean.component1()
        val flag = areaBean.component2()
        val tv_provincename = helper.itemView.findViewById<TextView>(R.id.tv_provincename);
        val ll_root = helper.itemView.findViewById<LinearLayout>(R.id.ll_root);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // style of the item it showed before.
        if (flag) {
            ll_root.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape)
            tv_provincename.setTextColor(mContext.resources.getColor(R.color.common_color_white))
        } else {
            ll_root.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
            tv_provincename.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_homeprovince_textenable))
        }
        tv_provincename.text = regionName

        // The eighth item is shown as the "more" entry
        if (helper.position == 7) {
            tv_provincename.text="更多"
        }
    }

    /**
     * Replaces any listener set earlier; the non-null parameter type rules out clearing it with
     * null.
     */
    fun setOnFocusLisener(cancleLisener: FocusLisener) {
        mFocusLisener = cancleLisener
    }

    interface FocusLisener {
        fun onFocus(recordsBean: MyfocusListBean.RecordsBean)
    }

    fun isUseStatus(useable: Boolean) {
        mUseable=useable
    }
}
