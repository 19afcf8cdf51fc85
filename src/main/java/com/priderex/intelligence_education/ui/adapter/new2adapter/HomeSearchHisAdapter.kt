/*
 * Shows search-history entries as labels, reusing the province item layout: each item is cast to
 * the fragment's HomeSearchTempBean, and its homeSearParam is placed in tv_provincename.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.fragment.new2fragment.HomeSearchHisFragment

/**
 * 首页 搜索历史 适配器
 */
class HomeSearchHisAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_schoolmore_city)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The cast throws for any item that is not a HomeSearchTempBean.
        val t:HomeSearchHisFragment.HomeSearchTempBean = item as HomeSearchHisFragment.HomeSearchTempBean
        val v_label:TextView = helper.itemView.findViewById(R.id.tv_provincename)!!
        // Every row gets the enabled background and text colour, because no item state is read to
        // pick another style.
        v_label.setBackgroundResource(R.drawable.intelliedu_provinceitem_shape_enable)
        v_label.setTextColor(mContext!!.getResources().getColor(R.color.intelliedu_color_homeprovince_textenable))
        v_label.setText(t.homeSearParam)
    }


}
