/*
 * Lists redeem-rule tiers, labelling each row by its position and showing the bean's VALUE as the
 * AIC-per-score rate.
 */
package com.solvoto.user.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.RedeemRuleBean
import com.solvoto.user.R

class RedeemRuleAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_redeem)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as RedeemRuleBean
        var tv_score = helper!!.itemView.findViewById<TextView>(R.id.tv_score)
        var tv_exchange_rate = helper.itemView.findViewById<TextView>(R.id.tv_exchange_rate)
        tv_score.text = "${helper.adapterPosition + 1}-${helper.adapterPosition}"
        tv_exchange_rate.text = "${bean.VALUE}AIC:1记分"

        // Each row's range label comes from its position. With three rules the rows read "1-2",
        // "2-3" and then "3及以上", so the list order decides each tier's label.
        if (helper.adapterPosition == data.size - 1) {
            tv_score.text = "${helper.adapterPosition + 1}及以上"
        } else {
            tv_score.text = "${helper.adapterPosition + 1}-${helper.adapterPosition + 2}"
        }
        tv_exchange_rate.text = "${bean.VALUE}AIC:1记分"
    }
}
