/*
 * Binds list rows of two view types, 5 and 6, both inflated from the same layout, with each row's
 * data taken from a MyVideoSingleBean. For each row, convert picks a branch by view type, loads
 * the cover with Glide and sets the title. It then picks a bottom state tag and, in some cases, a
 * duration from rowType and status. The two branches differ only in the final case, where type 6
 * labels rowType 3 as "上传" instead of "录播".
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.zalbenex.beans.MyVideoSingleBean

/**
 * 个人中心 开课和分享的adapter
 */
class PersonCenterOpen2ShareAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Must stay equal to the literal 5 passed to addItemType in init, because convert matches view
     * types against these fields and not against the literals.
     */
    val ITEMTYPE_OPENCOURSE: Int
    val ITEMTYPE_SHARE: Int

    init {
        addItemType(5, R.layout.item_home_live_first_item)
        addItemType(6, R.layout.item_home_live_first_item)
        ITEMTYPE_OPENCOURSE = 5
        ITEMTYPE_SHARE = 6
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // helper!! throws on a null holder, and a view type other than 5 or 6 falls through the
        // when and binds nothing.
        when (helper!!.itemViewType) {
            ITEMTYPE_OPENCOURSE -> {
                // Throws ClassCastException if a type-5 item is not a MyVideoSingleBean.
                val entity = item as MyVideoSingleBean
                val mImage = helper.itemView.findViewById(R.id.img_seal) as ImageView
                val mTvTitle = helper.itemView.findViewById(R.id.tv_title) as TextView
                val mTvDuration = helper.itemView.findViewById(R.id.tv_duration) as TextView
                val mTvBottomStateTag =
                    helper.itemView.findViewById(R.id.tv_right) as TextView
                // The same image serves as placeholder while loading, on a failed load and when
                // coverUrl is null, so a reused cell shows it rather than the previous row's
                // cover.
                Glide.with(mContext)
                    .load(entity.coverUrl)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(mImage)
                mTvTitle.text = entity.title
                // Both views start hidden because holders are reused, and each branch below shows
                // only the views it needs.
                mTvDuration.visibility = View.GONE
                mTvBottomStateTag.visibility = View.GONE


                // Only rowType 1 looks at status: status 2 gives "直播中" and status 1 gives "预约中",
                // both with no duration. Any other combination, such as rowType 1 with status 3 or
                // rowType 2 with any status, reaches the else branch.
                if (entity.rowType == 1 && entity.status == 2) {
                    mTvBottomStateTag.visibility = View.VISIBLE
                    mTvBottomStateTag.text = "直播中"
                    mTvBottomStateTag.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf65)
                } else if (entity.rowType == 1 && entity.status == 1) {
                    mTvBottomStateTag.visibility = View.VISIBLE
                    mTvBottomStateTag.text = "预约中"
                    mTvBottomStateTag.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf5a623)
                } else {
                    // Duration is shown only in this case, formatted by
                    // TextUtilsHelper.getTimeStrDot.
                    mTvDuration.visibility = View.VISIBLE
                    mTvDuration.text = TextUtilsHelper.getTimeStrDot(entity.duration)

                    mTvBottomStateTag.visibility = View.VISIBLE
                    mTvBottomStateTag.text = "录播"
                    mTvBottomStateTag.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bg8c93a2)
                }
            }
            ITEMTYPE_SHARE -> {
                val entity = item as MyVideoSingleBean
                val mImage = helper.itemView.findViewById(R.id.img_seal) as ImageView
                val mTvTitle = helper.itemView.findViewById(R.id.tv_title) as TextView
                val mTvDuration = helper.itemView.findViewById(R.id.tv_duration) as TextView
                val mTvBottomStateTag =
                    helper.itemView.findViewById(R.id.tv_right) as TextView
                Glide.with(mContext)
                    .load(entity.coverUrl)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(mImage)
                mTvTitle.text = entity.title
                mTvDuration.visibility = View.GONE
                mTvBottomStateTag.visibility = View.GONE

                // Same status rules as the type-5 branch; only the label in the final case
                // differs.
                if (entity.rowType == 1 && entity.status == 2) {
                    mTvBottomStateTag.visibility = View.VISIBLE
                    mTvBottomStateTag.text = "直播中"
                    mTvBottomStateTag.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf65)
                } else if (entity.rowType == 1 && entity.status == 1) {
                    mTvBottomStateTag.visibility = View.VISIBLE
                    mTvBottomStateTag.text = "预约中"
                    mTvBottomStateTag.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf5a623)
                } else {
                    mTvBottomStateTag.visibility = View.VISIBLE
                    mTvBottomStateTag.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bg8c93a2)
                    mTvDuration.visibility = View.VISIBLE
                    mTvDuration.text = TextUtilsHelper.getTimeStrDot(entity.duration)
                    // rowType 3 can only arrive here because both checks above need rowType 1. For
                    // example, rowType 3 shows the duration plus "上传", and rowType 2 shows the
                    // duration plus "录播".
                    if (entity.rowType == 3) {
                        mTvBottomStateTag.text = "上传"
                    } else {
                        mTvBottomStateTag.text = "录播"
                    }
                }
            }
        }
    }

}
