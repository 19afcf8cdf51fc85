/*
 * Binds one work record per row: its cover, name, category, creation time and four counters. It
 * also shows a button labelled with the record's catalog count. A tap on that button hands the row
 * position, the action code 1 and the record to the ClickListener, then records the click with
 * Sensors analytics. The listener is read when the tap happens, so it can be set at any time.
 */
package com.priderex.intelligence_education.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MyCatalogManageAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var mOnClickListener: ClickListener? = null

    init {
        addItemType(0, R.layout.my_catalog_manage_item_layout)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a SearchProductionResultBean.ProductionRecords, or this cast throws.
        val bean = item as SearchProductionResultBean.ProductionRecords
        // The cover view's id comes from the com.micknow.edu R class, while the other ids come
        // from this module's R.
        val imgCover = helper!!.itemView.findViewById<RoundAngleImageView>(com.micknow.edu.R.id.img_live_cover)
        val txtTitle = helper.itemView.findViewById<TextView>(R.id.txt_live_title)
        val txtLiveClass = helper.itemView.findViewById<TextView>(R.id.txt_live_class)
        val txtLiveTime = helper.itemView.findViewById<TextView>(R.id.txt_live_time)
        val txtWatchNum = helper.itemView.findViewById<TextView>(R.id.txt_watch_num)
        val txtLikeNum = helper.itemView.findViewById<TextView>(R.id.txt_like_num)
        val txtCommentNum = helper.itemView.findViewById<TextView>(R.id.txt_comment_num)
        val txtCollectNum = helper.itemView.findViewById<TextView>(R.id.txt_collect_num)
        val txtButtonCatalogNum = helper.itemView.findViewById<TextView>(R.id.txt_button_catalog_num)

        // Without a cover image, the video itself is used as the cover
        Glide.with(mContext)
            .load(if (TextUtils.isEmpty(bean.imgUrl)) bean.videoUrl else bean.imgUrl)
            .error(R.mipmap.select_video_default)
            .fallback(R.mipmap.select_video_default)
            .placeholder(R.mipmap.select_video_default)
            .into(imgCover)
        // Name, category and creation time are shown exactly as stored, with no empty-value
        // handling.
        txtTitle.text = bean.opusName
        txtLiveClass.text = bean.sortName
        txtLiveTime.text = bean.createTime
        // The watch, like, comment and collection counts all go through TextUtilsHelper.getNumStr
        // before display.
        txtWatchNum.text = TextUtilsHelper.getNumStr(bean.watchOpusCount)
        txtLikeNum.text = TextUtilsHelper.getNumStr(bean.likeOpusCount)
        txtCommentNum.text = TextUtilsHelper.getNumStr(bean.commentOpusCount)
        txtCollectNum.text = TextUtilsHelper.getNumStr(bean.collectionOpusCount)
        // The fixed label is joined directly to catalogCount, so a count of 12 appears as the
        // label followed by 12.
        txtButtonCatalogNum.text = "目录数量" + bean.catalogCount
        txtButtonCatalogNum.setOnClickListener { clickedView ->
            if (mOnClickListener != null) {
                // helper.position is read when the button is tapped, not when the row was bound.
                mOnClickListener!!.onClick(
                    helper.position,1,
                    item
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    /**
     * The type argument lets one callback tell actions apart, and this adapter sends only 1, for
     * the catalog button.
     */
    interface ClickListener {
        fun onClick(position: Int, type: Int, info: SearchProductionResultBean.ProductionRecords)
    }
}
