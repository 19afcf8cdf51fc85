/*
 * Binds message-category rows, each with an icon, title, preview text, relative time, unread badge
 * and delete button, to a recycler list. Rows are built in convert from one layout. Clicks on the
 * whole row and on the delete button are passed to two optional listeners that the host sets with
 * the setters at the bottom. Each click is also reported to the Sensors Data tracker.
 */
package com.telnevel.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.TextUtilsHelper
import com.telnevel.message.R
import com.zalbenex.beans.message.MsgBottomIntroBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeMsgListAdapter(data: MutableList<MsgBottomIntroBean>) :
    BaseMultiItemQuickAdapter<MsgBottomIntroBean, BaseViewHolder>(data) {

    /**
     * Both listeners may stay null, in which case clicks are only tracked.
     */
    var mOnDeleteClickListener: OnDeleteClickListener? = null
    var mOnItemClickListener: OnItemClickListener? = null

    init {
        // Maps view type 0 to item_message_bottom, the only layout this adapter registers.
        addItemType(0, R.layout.item_message_bottom)
    }

    override fun convert(helper: BaseViewHolder?, item: MsgBottomIntroBean?) {
        // A null holder or item binds nothing, so the row keeps whatever it showed before.
        if (null == helper || null == item) {
            return
        }

        val imgIcon = helper.itemView.findViewById<ImageView>(R.id.img_icon)
        val tvTitle = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val tvInfo = helper.itemView.findViewById<TextView>(R.id.tv_info)
        val tvTime = helper.itemView.findViewById<TextView>(R.id.tv_time)
        val tvNum = helper.itemView.findViewById<TextView>(R.id.tv_num)
        val tvDelete = helper.itemView.findViewById<TextView>(R.id.tv_delete)
        val ctlItem = helper.itemView.findViewById<ConstraintLayout>(R.id.ctl_item)
        ctlItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The position is read when the click happens, not at bind time, so it reflects
                // later inserts and removals and can be RecyclerView.NO_POSITION while the row is
                // leaving.
                mOnItemClickListener?.onItemClick(
                    this@HomeMsgListAdapter,
                    v, helper.adapterPosition
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        tvTime.text = TextUtilsHelper.getPernalizeTimeStr(item.time)

        tvInfo.text = item.intro


        // A count of 0 or below hides the badge. INVISIBLE keeps its space so the rest of the row
        // does not shift.
        if (item.count > 0) {
            tvNum.visibility = View.VISIBLE
            tvNum.text = TextUtilsHelper.getDotNumStr(item.count)
        } else {
            tvNum.visibility = View.INVISIBLE
        }

        // Types 0 to 3 each set a title and icon. Any other value sets neither, so a recycled row
        // keeps the previous item's title and icon.
        when (item.type) {
            0 -> {
                tvTitle.text = mContext.getString(R.string.str_system_alert)
                imgIcon.setImageResource(R.drawable.ic_system_alert)
            }
            1 -> {
                tvTitle.text = mContext.getString(R.string.str_operation_notify)
                imgIcon.setImageResource(R.drawable.ic_msg_operation)
            }
            2 -> {
                tvTitle.text = mContext.getString(R.string.str_feedback)
                imgIcon.setImageResource(R.drawable.ic_msg_feedback)
            }
            3 -> {
                tvTitle.text = mContext.getString(R.string.str_sub_meg)
                imgIcon.setImageResource(R.drawable.ic_msg_sub)
            }
        }

        tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the position is passed on; removing the item from the data is left to the
                // listener.
                mOnDeleteClickListener?.onDelete(helper.adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })

    }

    interface OnDeleteClickListener {
        fun onDelete(position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener
    }

    fun setOnMyItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
