/*
 * Shows groups of services, one row per ServiceAppBean.Personal, with a group title above a nested
 * grid of that group's service entries. Each bind builds a fresh MineServiceItemAdapter for the
 * group and lays it out four columns wide. Taps on an entry travel from the inner adapter through
 * this adapter's listener. Because the inner callback reads onClickListener only when a tap
 * happens, setOnClickListener can be called before or after the rows are bound.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.ServiceAppBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.views.MyGridLayoutManager

class MineServiceAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var onClickListener: OnClickListener? = null

    init {
        addItemType(0, R.layout.mine_service_new_item)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a ServiceAppBean.Personal, since any other MultiItemEntity makes this
        // cast throw.
        val bean = item as ServiceAppBean.Personal
        val tvTitle = helper!!.itemView.findViewById<TextView>(R.id.service_item)
        val rvItem = helper.itemView.findViewById<RecyclerView>(R.id.rcy_view)
        val lstData = ArrayList<MultiItemEntity>()
        // The group's services are copied into a new list, so the inner adapter holds its own list
        // rather than bean.service.
        lstData.addAll(bean.service)
        // A new inner adapter is created on every bind, so a recycled row shows only the current
        // group's services.
        val serviceAdapter = MineServiceItemAdapter(lstData)

        // Four columns, so a group of 6 services fills one row of 4 and a second row of 2.
        val gridLayoutManager = MyGridLayoutManager(mContext, 4)
        rvItem.layoutManager = gridLayoutManager
        rvItem.adapter = serviceAdapter
        serviceAdapter.setOnClickListener(object : MineServiceItemAdapter.OnClickListener {
            override fun onClick(position: Int, info: ServiceAppBean.ServiceItemBean) {
                if (onClickListener != null) {
                    onClickListener!!.onClick(position, info)
                }
            }
        })
        serviceAdapter.notifyDataSetChanged()
        // An empty or null title shows as an empty string.
        tvTitle.text = if (TextUtils.isEmpty(bean.title)) "" else bean.title

    }

    interface OnClickListener {
        fun onClick(position: Int, info: ServiceAppBean.ServiceItemBean)
    }
}
