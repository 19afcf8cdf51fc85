/*
 * Binds balance history entries to a single row layout. The row title, status text and colours
 * come from the entry's reward type and cash-out state, and the amount is signed and coloured by
 * flow type; the cash-out time is shown as given. The review comment line is emptied on each bind
 * and filled only for a failed withdrawal.
 */
package com.priderex.intelligence_education.ui.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.BalanceDetailBean
import com.priderex.intelligence_education.R

class BalanceDetailAdapter(data: MutableList<out MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as MutableList<MultiItemEntity>?) {

    init {
        addItemType(0, R.layout.balance_detail_item_layout)

    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val data = item as BalanceDetailBean
        val txt_rewardType = helper!!.itemView.findViewById<TextView>(R.id.txt_rewardType)
        val txt_cashOutTime = helper.itemView.findViewById<TextView>(R.id.txt_cashOutTime)
        val txt_reviewComments = helper.itemView.findViewById<TextView>(R.id.txt_reviewComments)
        val txt_cashOut = helper.itemView.findViewById<TextView>(R.id.txt_cashOut)
        val txt_cashOutState = helper.itemView.findViewById<TextView>(R.id.txt_cashOutState)
        val context: Context = mContext
        // Clearing first stops a recycled row from showing the review comment of an earlier failed
        // withdrawal.
        txt_reviewComments.text = ""

        // reward type 1 is a balance withdrawal, anything else a platform reward
        if (data.rewardType == 1) {
            txt_rewardType.text = "余额提现"
            // Withdrawal states handled are 0, 3 and 2. States 0 and 2 use the red state colour
            // and 3 uses dark grey, and only state 2 also shows the review comment, in red.
            if (data.cashOutState == 0) {
                txt_cashOutState.text = "提现中"
                txt_cashOutState.setTextColor(context.resources.getColor(R.color.balance_red_state))
            } else if (data.cashOutState == 3) {
                txt_cashOutState.text = "余额已提现到支付宝"
                txt_cashOutState.setTextColor(context.resources.getColor(R.color.common_color_333333))
            } else if (data.cashOutState == 2) {
                txt_cashOutState.text = "提现失败"
                txt_cashOutState.setTextColor(context.resources.getColor(R.color.balance_red_state))
                txt_reviewComments.text = data.reviewComments
                txt_reviewComments.setTextColor(context.resources.getColor(R.color.balance_red_state))
            }
        } else {
            txt_rewardType.text = "平台奖励"
            // Reward entries handle only states 0 and 3, both in the red state colour.
            if (data.cashOutState == 0) {
                txt_cashOutState.text = "【投票活动】奖励发放中"
                txt_cashOutState.setTextColor(context.resources.getColor(R.color.balance_red_state))
            } else if (data.cashOutState == 3) {
                txt_cashOutState.text = "【投票活动】奖励已到账"
                txt_cashOutState.setTextColor(context.resources.getColor(R.color.balance_red_state))
            }
        }

        // flow type 0 is income
        val flag = if (data.flowType == 0) '+' else '-'
        txt_cashOut.text = "$flag${data.cashOut}"
        if (data.flowType == 0) {
            txt_cashOut.setTextColor(context.resources.getColor(R.color.balance_red))
        } else {
            txt_cashOut.setTextColor(context.resources.getColor(R.color.common_color_333333))
        }

        txt_cashOutTime.text = data.cashOutTime
    }
}
