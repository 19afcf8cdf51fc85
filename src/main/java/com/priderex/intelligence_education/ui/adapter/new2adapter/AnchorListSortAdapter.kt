/*
 * Shows a ranked list of anchors, each row with an avatar, a nickname, a follow button styled by
 * the follow status, and a medal image on the first three rows only. At bind time each button
 * stores its row's adapter position in its tag. A click reads that tag back and passes the
 * position to the FocusLisener registered through setOnFocusLisener, and that listener decides
 * what to do with the row.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.zalbenex.beans.HomeAnchorBean

class AnchorListSortAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_anchorlist_sort)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val bean = item as HomeAnchorBean
        Glide.with(mContext).load(bean.headPortrait).error(R.mipmap.icon_default_headicon).fallback(R.mipmap.icon_default_headicon).placeholder(R.mipmap.icon_default_headicon).into(helper.itemView.findViewById<View>(com.micknow.edu.R.id.img_headicon) as ImageView)
        helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname).text = bean.nickName
        val imgSort = helper.itemView.findViewById<ImageView>(R.id.img_sort)
        val btnFocus = helper.itemView.findViewById<Button>(R.id.btn_focus)
        btnFocus.apply {
            // Status 0 shows "相互关注" (mutual follow) and status 1 shows "取消关注" (unfollow); both use
            // the unfocus color and the gray border. Any other value shows "+关注" (follow) with the
            // focus color and the other border drawable.
            when(bean.status) {
                0 -> {
                    this.text = "相互关注"
                    this.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fans_unfocus))
                    this.setBackgroundResource(R.drawable.inteliiedu_shape_border_yellow_corder13dp_gray)
                }
                1 -> {
                    this.text = "取消关注"
                    this.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fans_unfocus))
                    this.setBackgroundResource(R.drawable.inteliiedu_shape_border_yellow_corder13dp_gray)
                }
                else -> {
                    this.text = "+关注"
                    this.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fans_focus))
                    this.setBackgroundResource(R.drawable.inteliiedu_shape_border_yellow_corder13dp_)
                }
            }
        }

        // The medal view is reset before the position check because rows are recycled; without the
        // reset, a row first bound at position 0 to 2 would keep its medal and padding when reused
        // further down the list.
        imgSort.visibility = View.GONE
        imgSort.setPadding(0, 0, 0, 0)
        //0，1，2的排序是A，B，C=前3名
        when(helper.adapterPosition) {
            0 -> {
                imgSort.setImageResource(R.mipmap.icon_anchor_sort_first)
                imgSort.visibility = View.VISIBLE
            }
            1 -> {
                imgSort.setImageResource(R.mipmap.icon_anchor_sort_second)
                imgSort.visibility = View.VISIBLE
            }
            2 -> {
                imgSort.setImageResource(R.mipmap.icon_anchor_sort_third)
                imgSort.visibility = View.VISIBLE
                // Only the third-place medal gets padding: 4dp at the top and right, converted to
                // pixels by dip2px.
                imgSort.setPadding(0, UIUtils.dip2px(mContext, 4.0), UIUtils.dip2px(mContext, 4.0), 0)
            }
        }
        // The position is read back from the tag on click, so the value reported is the adapter
        // position at the time this row was last bound.
        btnFocus.tag = helper.adapterPosition
        btnFocus.setOnClickListener {
            val position = it.tag as Int
            mFocusLisener?.onFocus(position)
        }
    }

    /**
     * 关注回调
     */
    interface FocusLisener {
        fun onFocus(position: Int)
    }

    /**
     * This stays null until a listener is set, and the ?. call makes clicks before then do
     * nothing.
     */
    private var mFocusLisener: FocusLisener? = null

    fun setOnFocusLisener(cancleLisener: FocusLisener) {
        mFocusLisener = cancleLisener
    }
}
