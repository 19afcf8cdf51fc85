/*
 * Binds sponsor order records into RecyclerView rows for the adapter library, which calls convert
 * once per shown row. Each call casts the entry to the sponsor bean and looks up the row's views
 * by id. It then writes the remarks, goods name, order number, price and creation time. A numeric
 * state is mapped to a status label and color. The copy button puts the order number on the
 * clipboard, shows a toast and reports the click to the analytics SDK.
 */
package com.solvoto.video.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.ToastHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.video.R
import com.solvoto.video.bean.SponsorOrderBean

class MySponsorOrdersListAdapter constructor(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // A single view type 0 is registered, so every entry must report item type 0 to be laid
        // out with the sponsor order row.
        addItemType(0, R.layout.item_sponsor_order)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean: SponsorOrderBean.SimpleSponsorBean = item as SponsorOrderBean.SimpleSponsorBean

        val tvOrderNum: TextView = helper!!.itemView.findViewById(R.id.tv_order_num)
        val tvCopy: TextView = helper.itemView.findViewById(R.id.tv_copy)
        val tvOrderStatus: TextView = helper.itemView.findViewById(R.id.tv_order_status)
        val tvHourTitle: TextView = helper.itemView.findViewById(R.id.tv_hour_title)
        val tvPrice: TextView = helper.itemView.findViewById(R.id.tv_price)
        val tvOrderTime: TextView = helper.itemView.findViewById(R.id.tv_order_time)
        val tvCourseTitle: TextView = helper.itemView.findViewById(R.id.tv_course_title)
        val tvYuan: TextView = helper.itemView.findViewById(R.id.tv_yuan)
        val imgIcon: ImageView = helper.itemView.findViewById(R.id.img_reminbi_icon)

        tvHourTitle.text = bean.remarks
        tvCourseTitle.text = bean.goodsName
        tvOrderNum.text = "订单号:" + bean.orderNo

        tvCopy.tag = item
        // The listener reads the item captured in this convert call rather than the view's tag.
        // Because convert sets a fresh listener whenever a recycled row is rebound, the number
        // copied still matches the row on screen.
        tvCopy.setOnClickListener { v ->
            run {
                val bean: SponsorOrderBean.SimpleSponsorBean = item as SponsorOrderBean.SimpleSponsorBean
                TextUtilsHelper.copyTextToClipboard(mContext, bean.orderNo)
                ToastHelper.toastMultiShortCenter(mContext, "已复制到剪贴板")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        // The price is shown as the plain string form of the value, with no free case and no
        // change to the visibility of the icon or currency label.
        tvPrice.text = bean.price.toString()

        tvOrderTime.text = "订单时间:" + bean.createTime

        // States 1 and 6 (in progress) share one color, states 2, 5 and 8 share a second and
        // states 3, 4 and 7 share a third. A state outside 1 to 8 matches no branch and leaves the
        // status text and color as they were.
        when (bean.state) {
            1 -> {
                tvOrderStatus.text = "支付中"
                tvOrderStatus.setTextColor(Color.parseColor("#F5A623"))
            }
            2 -> {
                tvOrderStatus.text = "支付失败"
                tvOrderStatus.setTextColor(Color.parseColor("#F6534F"))
            }
            3 -> {
                tvOrderStatus.text = "支付成功"
                tvOrderStatus.setTextColor(Color.parseColor("#333333"))
            }
            4 -> {
                tvOrderStatus.text = "退款成功"
                tvOrderStatus.setTextColor(Color.parseColor("#333333"))
            }
            5 -> {
                tvOrderStatus.text = "退款失败"
                tvOrderStatus.setTextColor(Color.parseColor("#F6534F"))
            }
            6 -> {
                tvOrderStatus.text = "退款中"
                tvOrderStatus.setTextColor(Color.parseColor("#F5A623"))
            }
            7 -> {
                tvOrderStatus.text = "订单超时"
                tvOrderStatus.setTextColor(Color.parseColor("#333333"))
            }
            8 -> {
                tvOrderStatus.text = "已取消"
                tvOrderStatus.setTextColor(Color.parseColor("#F6534F"))
            }
        }
    }
}
