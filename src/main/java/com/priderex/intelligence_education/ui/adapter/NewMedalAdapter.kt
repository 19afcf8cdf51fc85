/*
 * Shows medal groups in a list, each with its group name over a nested three-column grid of
 * medals. The grid is backed by NewMedalItemAdapter. The show-more and close controls refill one
 * shared list and notify the inner adapter, switching between a three-medal preview and the full
 * set. The expanded state is not stored on the bean, so rebinding a row collapses it again.
 */
package com.priderex.intelligence_education.ui.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.MedalBean
import com.priderex.intelligence_education.R

class NewMedalAdapter(data: List<MultiItemEntity>):BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){
    init {
        addItemType(0, R.layout.new_medal_item_layout)


    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Each item must be a MedalBean; the cast throws for any other type.
        val bean = item as MedalBean
        val txtMedalName = helper!!.itemView.findViewById<TextView>(R.id.txt_medal_name)
        val rcyBase = helper.itemView.findViewById<RecyclerView>(R.id.rcy_base)
        val rlShowMore = helper.itemView.findViewById<RelativeLayout>(R.id.rl_show_more)
        val rlCloseMore = helper.itemView.findViewById<RelativeLayout>(R.id.rl_close_more)
        // Nested scrolling is turned off so the inner grid does not take part in scrolling with
        // the outer list.
        rcyBase!!.isNestedScrollingEnabled = false
        // With three columns, the three-medal preview fills exactly one row.
        rcyBase.layoutManager = GridLayoutManager(mContext, 3)
        // Only the first three medals are shown until the list is expanded
        val showTemp = mutableListOf<MultiItemEntity>()
        // For example, 5 medals show the first 3 with show-more visible; 3 or fewer medals show
        // all of them with both controls hidden.
        if (bean.mMedalItemBeans.size > 3){
            rlShowMore.visibility = View.VISIBLE
            rlCloseMore.visibility = View.GONE
            showTemp.addAll(bean.mMedalItemBeans.subList(0, 3))
        }else{
            rlShowMore.visibility = View.GONE
            rlCloseMore.visibility = View.GONE
            showTemp.addAll(bean.mMedalItemBeans)
        }
        // A new inner adapter is created on every bind; the handlers below change showTemp and
        // notify this adapter.
        val tempAdapter = NewMedalItemAdapter(showTemp)
        rcyBase.adapter = tempAdapter
        tempAdapter.notifyDataSetChanged()
        txtMedalName.text = bean.name
        // Expanding shows every medal and swaps which control is visible.
        rlShowMore.setOnClickListener {
            rlShowMore.visibility = View.GONE
            rlCloseMore.visibility = View.VISIBLE
            showTemp.clear()
            showTemp.addAll(bean.mMedalItemBeans)
            tempAdapter.notifyDataSetChanged()
        }
        // Collapsing is only reachable after expanding, which requires more than three medals, so
        // subList(0, 3) stays in range.
        rlCloseMore.setOnClickListener {
            rlShowMore.visibility = View.VISIBLE
            rlCloseMore.visibility = View.GONE
            showTemp.clear()
            showTemp.addAll(bean.mMedalItemBeans.subList(0, 3))
            tempAdapter.notifyDataSetChanged()
        }

    }
}
