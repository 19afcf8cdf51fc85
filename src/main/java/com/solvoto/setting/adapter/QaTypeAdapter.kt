/*
 * Shows QA category buttons from QAActivity.TypeBean items and reports taps through
 * OnMyItemClickListener. Each bind sets the label, a fresh click listener and the selected or
 * unselected look. Selection itself is not changed here: the listener receives the position, and
 * the new state appears only once the data is updated and the row is rebound.
 */
package com.solvoto.setting.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.setting.QAActivity
import com.solvoto.setting.R

class QaTypeAdapter(data: MutableList<MultiItemEntity>?, callback: OnMyItemClickListener) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Nullable and public, so the caller can replace or clear it after construction; the click
     * handler checks it on every tap.
     */
    var mCallback: OnMyItemClickListener? = callback

    init {
        addItemType(0, R.layout.item_qatypelist)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val bean: QAActivity.TypeBean = item as QAActivity.TypeBean
        val btn = helper.itemView.findViewById<TextView>(R.id.btn_type)
        btn.text = bean.typeName
        // A new listener is attached on each bind, replacing the one left by the row's previous
        // item.
        btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mCallback != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // current after rows move.
                    mCallback!!.onClick(helper.adapterPosition)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
        // Both background and text colour come from isSelected, so they change together whenever
        // the row is rebound.
        btn.setBackgroundResource(if(bean.isSelected)R.drawable.shape_btntype_enabled else R.drawable.shape_btntype_unabled)
        btn.setTextColor(if (bean.isSelected) Color.parseColor("#FFFFFF") else Color.parseColor("#9F9F9F"))
    }

    interface OnMyItemClickListener{
        fun onClick(position: Int)
    }
}
