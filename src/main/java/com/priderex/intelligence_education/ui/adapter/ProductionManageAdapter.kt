/*
 * Binds each submitted work record into a card showing its cover, title, category, date and four
 * counters. It shows one of three operation button layouts, chosen by the record's activeFlag.
 * Every tap on a button or on the detail area goes to one ClickListener as an integer type code,
 * with the adapter position and the record, so the host screen decides what each action does. Taps
 * have no effect until setOnClickListener has registered a listener. The listener can be set or
 * replaced at any time, because each tap reads the field when it happens.
 */
package com.priderex.intelligence_education.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.intelligence_education.R

/**
 * 投稿的作品
 */
class ProductionManageAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * The single receiver of all card taps; while it is null every tap is ignored, because each
     * handler calls it through a safe call.
     */
    private var mOnClickListener:ClickListener?=null

    init {
        // Only item type 0 is registered, so every entity in the list is expected to report
        // itemType 0 and to be a ProductionRecords.
        addItemType(0, R.layout.production_manage_item_layout)
    }
    fun setOnClickListener(onClickListener: ClickListener) {
        mOnClickListener=onClickListener
    }
    /**
     * Runs on every bind of a recycled row, so each view's text, visibility and click handler is
     * reassigned here; anything left unset would keep the previous item's state. The cast throws
     * ClassCastException for any other entity type, and helper!! throws if the library passes
     * null.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val itembean = item as SearchProductionResultBean.ProductionRecords
        val llProductionDetail:LinearLayout = helper!!.itemView.findViewById(R.id.ll_production_detail)
        var imgLiveCover: RoundAngleImageView = helper.itemView.findViewById(com.micknow.edu.R.id.img_live_cover)
        var txtLiveTitle:TextView = helper.itemView.findViewById(R.id.txt_live_title)
        var txtLiveClass:TextView = helper.itemView.findViewById(R.id.txt_live_class)
        var txtLiveTime:TextView = helper.itemView.findViewById(R.id.txt_live_time)
        var txtWatchNum:TextView = helper.itemView.findViewById(R.id.txt_watch_num)
        var txtCommentNum:TextView = helper.itemView.findViewById(R.id.txt_comment_num)
        var txtLikeNum:TextView = helper.itemView.findViewById(R.id.txt_like_num)
        var txtCollectNum:TextView = helper.itemView.findViewById(R.id.txt_collect_num)
        var llProductionOperation1:LinearLayout = helper.itemView.findViewById(R.id.ll_product_operation_1)
        var llProductionOperation2:LinearLayout = helper.itemView.findViewById(R.id.ll_product_operation_2)
        var llProductionOperation3:LinearLayout = helper.itemView.findViewById(R.id.ll_product_operation_3)
        val txtChecking: TextView = helper.itemView.findViewById(R.id.txt_checking)
        val txtButtonCheckingDelete: TextView = helper.itemView.findViewById(R.id.txt_button_checking_delete)
        val productAbarbeitungReason: TextView = helper.itemView.findViewById(R.id.product_abarbeitung_reason)
        val txtProductAbarbeitungCompile: TextView = helper.itemView.findViewById(R.id.txt_product_abarbeitung_compile)
        val txtButtonAbarbeitungDelete: TextView = helper.itemView.findViewById(R.id.txt_button_abarbeitung_delete)
        var llProductionOperation4:LinearLayout = helper.itemView.findViewById(R.id.ll_product_operation_4)
        var txtButtonCompile:TextView = helper.itemView.findViewById(R.id.txt_button_compile)
        var txtButtonCommentManage:TextView = helper.itemView.findViewById(R.id.txt_button_comment_manage)
        var txtButtonCatalogManage:TextView = helper.itemView.findViewById(R.id.txt_button_catalog_manage)
        var txtButtonExpandManage:TextView = helper.itemView.findViewById(R.id.txt_button_expand_manage)
        var txtButtonDelete:TextView = helper.itemView.findViewById(R.id.txt_button_delete)
        // A null or empty image address falls back to the video address; for example, imgUrl ""
        // with videoUrl set loads videoUrl.
        val imgCover = if (itembean.imgUrl.isNullOrEmpty()) itembean.videoUrl else itembean.imgUrl

        // Glide shows the default picture while loading, when loading fails, and when the chosen
        // address is null (the fallback case).
        Glide.with(mContext)
            .load(imgCover)
            .error(R.mipmap.select_video_default)
            .fallback(R.mipmap.select_video_default)
            .placeholder(R.mipmap.select_video_default)
            .into(imgLiveCover)

        txtLiveTitle.text = itembean.opusName
        // Joins the parent and child category names with a hyphen; for example, parent A and child
        // B display as A-B.
        txtLiveClass.text = "${itembean.sortParentName}-${itembean.sortName}"
        txtLiveTime.text = itembean.createTime
        // The four counters are formatted by getNumStr rather than shown as raw numbers.
        txtWatchNum.text = TextUtilsHelper.getNumStr(itembean.watchOpusCount)
        txtCommentNum.text = TextUtilsHelper.getNumStr(itembean.commentOpusCount)
        txtLikeNum.text = TextUtilsHelper.getNumStr(itembean.likeOpusCount)
        txtCollectNum.text = TextUtilsHelper.getNumStr(itembean.collectionOpusCount)
        // 根据状态显示不同的UI
        when (itembean.activeFlag) {
            // Each branch sets all four groups, so a recycled row never keeps stale visibility.
            // State 6 shows only group 3, state 4 shows only group 4, and every other value,
            // unknown ones included, shows groups 1 and 2 together.
            6 -> { //投稿编辑-待审核
                llProductionOperation1.visibility = View.GONE
                llProductionOperation2.visibility = View.GONE
                llProductionOperation3.visibility = View.VISIBLE
                llProductionOperation4.visibility = View.GONE
            }
            4 -> { //作品驳回
                llProductionOperation1.visibility = View.GONE
                llProductionOperation2.visibility = View.GONE
                llProductionOperation3.visibility = View.GONE
                llProductionOperation4.visibility = View.VISIBLE
            }
            else -> {
                llProductionOperation1.visibility = View.VISIBLE
                llProductionOperation2.visibility = View.VISIBLE
                llProductionOperation3.visibility = View.GONE
                llProductionOperation4.visibility = View.GONE
            }
        }
        //修改（投稿）
        txtButtonCompile.setOnClickListener {
            // The position is read from the holder when the tap happens, not captured at bind
            // time. Codes 1 to 4 identify the four management buttons.
            mOnClickListener?.onClick(helper.position,1,itembean)
        }
        //评论管理
        txtButtonCommentManage.setOnClickListener {
            mOnClickListener?.onClick(helper.position,2,itembean)
        }
        //目录管理
        txtButtonCatalogManage.setOnClickListener {
            mOnClickListener?.onClick(helper.position,3,itembean)
        }
        //拓展管理
        txtButtonExpandManage.setOnClickListener {
            mOnClickListener?.onClick(helper.position,4,itembean)
        }
        //删除
        txtButtonDelete.setOnClickListener {
            // Code 5 is also sent by the checking-state and rejected-state delete buttons, so the
            // listener cannot tell which group a delete came from and handles them all alike.
            mOnClickListener?.onClick(helper.position,5,itembean)
        }
        //审核中
        txtChecking.setOnClickListener {
            mOnClickListener?.onClick(helper.position,6,itembean)
        }
        //审核中删除
        txtButtonCheckingDelete.setOnClickListener {
            mOnClickListener?.onClick(helper.position,5,itembean)
        }
        //作品被驳回显示原因
        productAbarbeitungReason.setOnClickListener {
            mOnClickListener?.onClick(helper.position,7,itembean)
        }
        //被驳回的修改(重新编辑)
        txtProductAbarbeitungCompile.setOnClickListener {
            mOnClickListener?.onClick(helper.position,8,itembean)
        }
        //被驳回删除
        txtButtonAbarbeitungDelete.setOnClickListener {
            mOnClickListener?.onClick(helper.position,5,itembean)
        }
        llProductionDetail.setOnClickListener{
            // A tap anywhere on the detail layout sends code 10086, which is kept apart from the
            // button codes 1 to 8.
            mOnClickListener?.onClick(helper.position,10086,itembean)
        }
    }
    interface ClickListener {
        /**
         * type is one of 1 to 8 or 10086, as sent by convert; info is the same record object that
         * was bound to the row.
         */
        fun onClick(position: Int, type:Int, info: SearchProductionResultBean.ProductionRecords)
    }
}
