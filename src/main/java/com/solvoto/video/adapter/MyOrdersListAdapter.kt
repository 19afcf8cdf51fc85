/*
 * Binds order records into RecyclerView rows through the adapter library, which calls convert once
 * per shown row. Each call casts the entry to the order bean and looks up the row's views by id.
 * It then fills the texts, switches the price block between a free label and an amount, and picks
 * a status label and color. A tap on the copy button puts the order id on the clipboard, shows a
 * toast and reports the click to the analytics SDK.
 */
package com.solvoto.video.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.ToastHelper
import com.zalbenex.beans.MyOrdersItemBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.video.R

class MyOrdersListAdapter constructor(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // Only type 0 is registered, so every entry in the data must report item type 0 to get
        // this row layout.
        addItemType(0, R.layout.item_order)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean: MyOrdersItemBean = item as MyOrdersItemBean

        val tvOrderNum = helper!!.itemView.findViewById<TextView>(R.id.tv_order_num)
        val tvCopy = helper.itemView.findViewById<TextView>(R.id.tv_copy)
        val tvOrderStatus = helper.itemView.findViewById<TextView>(R.id.tv_order_status)
        val tvHourTitle = helper.itemView.findViewById<TextView>(R.id.tv_hour_title)
        val tvPrice = helper.itemView.findViewById<TextView>(R.id.tv_price)
        val tvOrderTime = helper.itemView.findViewById<TextView>(R.id.tv_order_time)
        val tvCourseTitle = helper.itemView.findViewById<TextView>(R.id.tv_course_title)
        val tvYuan = helper.itemView.findViewById<TextView>(R.id.tv_yuan)
        val imgIcon = helper.itemView.findViewById<ImageView>(R.id.img_reminbi_icon)

        tvHourTitle.text = bean.hourName
        tvCourseTitle.text = bean.courseName
        tvOrderNum.text = "订单号:" + bean.orderId
        // Keeping the bound item on the button lets the listener read the item that this recycled
        // view holds at the moment of the tap, not one captured earlier.
        tvCopy.tag = item

        tvCopy.setOnClickListener { v ->
            val bean: MyOrdersItemBean = v.tag as MyOrdersItemBean
            TextUtilsHelper.copyTextToClipboard(mContext, bean.orderId)
            ToastHelper.toastMultiShortCenter(mContext, "已复制到剪贴板")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Both branches set the icon, currency label, text and text size, because a recycled row
        // otherwise keeps the previous row's settings. For example, an amount of 0.0 hides the
        // icon and shows the free label at size 14, while 12.5 shows "12.5" at size 20.
        if (bean.amount == 0.0) {
            imgIcon.visibility = View.GONE
            tvPrice.text = "免费观看"
            tvPrice.textSize = 14.0f
            tvYuan.visibility = View.GONE
        } else {
            imgIcon.visibility = View.VISIBLE
            tvPrice.text = "" + bean.amount
            tvPrice.textSize = 20.0f
            tvYuan.visibility = View.VISIBLE
        }

        tvOrderTime.text = "订单时间:" + bean.createTime

        // Only status 2 gets the success label and color; any other value, including ones the
        // server may add later, shows the failure label.
        if (bean.status == 2) {
            tvOrderStatus.text = "交易成功"
            tvOrderStatus.setTextColor(Color.parseColor("#333333"))
        } else {
            tvOrderStatus.text = "交易失败"
            tvOrderStatus.setTextColor(Color.parseColor("#F6534F"))
        }

    }
}
