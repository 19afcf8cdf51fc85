/*
 * Binds each record to a row that shows its category, name, ISBN, recommendation count, expected
 * amount, proofreading text and cover image, plus a detail area that collapses. The detail area
 * holds two nested lists, which initRecDetail fills on every bind using Rec2CheckAdapter
 * instances. The type flag of each instance decides whether its items are read as recommender
 * entries or proofreader entries. The record's status picks the status icon, the text colours, and
 * whether the delete text or the expected amount is shown. A tap on delete is not handled here; it
 * is passed with the record's recommendId to the registered DelNotPassListener.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.MyRecBokListBean

/**
 * Every element must be a MyRecBokListBean.RecordsBean, because convert casts each item to that
 * class and any other type throws ClassCastException.
 */
class MyRecBooksAdapter(data:List<MultiItemEntity>)
    :BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // Only view type 0 is mapped, to item_myrec, so every row relies on the records reporting
        // that item type.
        addItemType(0,R.layout.item_myrec)
    }

    private var mType = 0

    /**
     * This callback is optional; while it is unset, tapping delete does nothing because the call
     * is null-safe.
     */
    private var delNotpassListener: DelNotPassListener? = null

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The cast smart-casts item for the rest of the method; an item of any other
        // MultiItemEntity type throws here.
        item as MyRecBokListBean.RecordsBean
        val imgStatus = helper.itemView.findViewById<ImageView>(R.id.img_status)
        val imgDisplay = helper.itemView.findViewById<ImageView>(R.id.img_display)
        val llDetail = helper.itemView.findViewById<LinearLayout>(R.id.ll_detail)
        val rcvRec = helper.itemView.findViewById<RecyclerView>(R.id.rcv_rec)
        val rcvCheck = helper.itemView.findViewById<RecyclerView>(R.id.rcv_check)
        val tvSplitline = helper.itemView.findViewById<TextView>(R.id.tv_splitline)
        val tvBooktype = helper.itemView.findViewById<TextView>(R.id.tv_booktype)
        val tvBookname = helper.itemView.findViewById<TextView>(R.id.tv_bookname)
        val tvIsbn = helper.itemView.findViewById<TextView>(R.id.tv_isbn)
        val tvMyposition = helper.itemView.findViewById<TextView>(R.id.tv_myposition)
        val tvExpectaic = helper.itemView.findViewById<TextView>(R.id.tv_expectaic)
        val imgBookseal = helper.itemView.findViewById<ImageView>(R.id.img_bookseal)
        val tvCheckinfo = helper.itemView.findViewById<TextView>(R.id.tv_checkinfo)
        val tvDelete = helper.itemView.findViewById<TextView>(R.id.tv_delete)

        tvBooktype.text = item.category
        tvBookname.text = item.name
        tvIsbn.text = "ISBN ${item.isbn}"
        // Both texts are overwritten further down by formatted resource strings, so only those
        // later values are ever shown.
        tvMyposition.text = "${item.recoCount}"
        tvExpectaic.text = "${item.aicMoney}"

        // proofStatus picks the text and colour. 0 shows fixed text in black999. 1 formats
        // remainProofCount into intelliedu_str_jiaoduicom in fb560a. 2 and 3 show fixed texts in
        // 2696FF. Any other value also formats remainProofCount, but in 2696FF.
        if(item.proofStatus == 0){
            tvCheckinfo.text = "暂无校对信息"
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
        }else if(item.proofStatus == 1){
            tvCheckinfo.text = String.format(mContext.resources.getString(R.string.intelliedu_str_jiaoduicom), item.remainProofCount)
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fb560a))
        }else if(item.proofStatus == 2){
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_2696FF))
            tvCheckinfo.text = "平台校对中"
        }else if(item.proofStatus == 3){
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_2696FF))
            tvCheckinfo.text = "审核通过"
        }else{
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_2696FF))
            tvCheckinfo.text = String.format(mContext.resources.getString(R.string.intelliedu_str_jiaoduicom), item.remainProofCount)
        }
        // String.format puts recoCount into intelliedu_str_sortofrec, so a count of 5 fills that
        // resource's format specifier with 5; the specifier must match the field's type or
        // formatting throws.
        tvMyposition.text = String.format(mContext.resources.getString(R.string.intelliedu_str_sortofrec), item.recoCount)
        tvExpectaic.text = String.format(mContext.resources.getString(R.string.intelliedu_str_cangetaic), item.aicMoney)

        // Glide shows the seal image while loading, on a failed load, and when coverPath is null.
        // A recycled row therefore does not keep showing the previous record's cover.
        Glide.with(mContext).load(item.coverPath)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(imgBookseal)

        // The DTO lists are copied into new ArrayLists of MultiItemEntity, which is the element
        // type the nested adapters accept.
        val listRec = ArrayList<MultiItemEntity>()
        val listCheck = ArrayList<MultiItemEntity>()
        listRec.addAll(item.recoPersonMsgDtos)
        listCheck.addAll(item.proofPersonMsgDtos)
        // The nested adapters and layout managers are rebuilt on every bind, so the detail lists
        // always show the record that is currently bound.
        initRecDetail(rcvRec,rcvCheck, listRec, listCheck)

        // Rows are recycled, so the detail area is collapsed on every bind; otherwise a row
        // expanded for one record would appear expanded for the next. Expansion is not remembered,
        // so scrolling a row away and back collapses it.
        llDetail.visibility = View.GONE
        tvSplitline.visibility = View.GONE
        imgDisplay.rotation = 0f
        // expand or collapse the recommendation details
        imgDisplay.setOnClickListener {
            // The visibility of llDetail is the only toggle state. If it is visible, the tap
            // collapses the area and resets the arrow to 0°; otherwise it expands the area and
            // turns the arrow 180°.
            if (llDetail.visibility == View.VISIBLE) {
                llDetail.visibility = View.GONE
                tvSplitline.visibility = View.GONE
                imgDisplay.rotation = 0f
            } else {
                llDetail.visibility = View.VISIBLE
                tvSplitline.visibility = View.VISIBLE
                imgDisplay.rotation = 180f
            }
        }

        // Statuses 0, 1 and 2 use black333 text, hide delete and show the amount. Status 3 greys
        // the text, hides the amount and shows delete. Any other value changes none of these
        // views.
        when(item.status){
            0 -> {
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_waitforcheck)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvDelete.visibility = View.GONE
                tvExpectaic.visibility = View.VISIBLE

            }
            1 -> {
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_waitforjiaodui)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvDelete.visibility = View.GONE
                tvExpectaic.visibility = View.VISIBLE
            }
            2 -> {
                // Status 2 replaces the cangetaic text set above with the
                // intelliedu_str_cangetaic_has format, using the same aicMoney.
                tvExpectaic.text = String.format(mContext.resources.getString(R.string.intelliedu_str_cangetaic_has), item.aicMoney)
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_hasrecommend)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvDelete.visibility = View.GONE
                tvExpectaic.visibility = View.VISIBLE
            }
            3 -> {
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_notpass)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
                tvDelete.visibility = View.VISIBLE
                tvExpectaic.visibility = View.GONE

                // The listener is attached only for status 3. It captures this record's
                // recommendId and forwards it, so the deletion itself happens in the caller.
                tvDelete.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        delNotpassListener?.ondelPressed(item.recommendId)
                    }
                })
            }
        }
    }

    /**
     * The recommender list gets type 0 and the proofreader list gets type 1. Each type must match
     * the bean class of its list, because Rec2CheckAdapter.convert casts items according to
     * adapterType.
     */
    private fun initRecDetail(rcvRec: RecyclerView, rcvrCheck: RecyclerView, listRec: List<MultiItemEntity>, listCheck: List<MultiItemEntity>) {
        rcvRec.layoutManager = LinearLayoutManager(mContext)
        val adapterRec = Rec2CheckAdapter(listRec)
        adapterRec.setType(0)
        rcvRec.adapter = adapterRec

        rcvrCheck.layoutManager = LinearLayoutManager(mContext)
        val adapterCheck = Rec2CheckAdapter(listCheck)
        adapterCheck.setType(1)
        rcvrCheck.adapter = adapterCheck
    }

    /**
     * Each row of a nested list is read by adapterType. With 0 the items are read as
     * RecoPersonMsgBean and show a rank and a time; with any other value they are read as
     * ProofPersonMsgBean and show a check status.
     */
    class Rec2CheckAdapter(data: List<MultiItemEntity>)
        : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(0,R.layout.item_reccheck)
        }

        /**
         * Defaults to 0, the recommender layout. It is read on every bind, so a change only
         * affects rows bound after it.
         */
        var adapterType = 0

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            // The ids come from both com.micknow.edu.R and this module's R, and all of them must
            // exist in item_reccheck. If one is missing, findViewById yields null and the later
            // property writes throw.
            val imgHeadicon = helper!!.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon)
            val tvNickname = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)
            val tvSort = helper.itemView.findViewById<TextView>(R.id.tv_sort)
            val tvTime = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_time)
            val tvCheckstatus = helper.itemView.findViewById<TextView>(R.id.tv_checkstatus)

            // The font is looked up on every bind and applied only to the nickname and the time.
            val typeface = ResourcesCompat.getFont(mContext, R.font.helvetica)
            tvNickname.typeface = typeface
            tvTime.typeface = typeface

            if(adapterType == 0){
                tvSort.visibility = View.VISIBLE
                tvCheckstatus.visibility = View.GONE
                tvTime.visibility = View.VISIBLE

                item as MyRecBokListBean.RecordsBean.RecoPersonMsgBean
                Glide.with(mContext).load(item.file)
                        .error(R.mipmap.icon_default_headicon)
                        .fallback(R.mipmap.icon_default_headicon)
                        .placeholder(R.mipmap.icon_default_headicon)
                        .into(imgHeadicon)
                tvNickname.text = item.nickName
                // Ranks count down from the list size. With 3 items, position 0 shows "3." and
                // position 2 shows "1.".
                tvSort.text = "${data.size - helper.position}."
                tvTime.text = item.recommendTime
            }else{
                tvSort.visibility = View.GONE
                tvCheckstatus.visibility = View.VISIBLE
                tvTime.visibility = View.GONE

                item as MyRecBokListBean.RecordsBean.ProofPersonMsgBean
                Glide.with(mContext).load(item.file)
                        .error(R.mipmap.icon_default_headicon)
                        .fallback(R.mipmap.icon_default_headicon)
                        .placeholder(R.mipmap.icon_default_headicon)
                        .into(imgHeadicon)
                tvNickname.text = item.nickName
                // modifyStatus 0, 1 and 2 each map to a fixed text. Any other value sets no text,
                // so the view keeps the text it already had.
                when(item.modifyStatus){
                    0 -> {
                        tvCheckstatus.text = "未校对"
                    }
                    1 -> {
                        tvCheckstatus.text = "通过"
                    }
                    2 -> {
                        tvCheckstatus.text = "已修改"
                    }
                }
            }

        }

        fun setType(type:Int){
            this.adapterType = type
        }
    }

    fun setRecType(type:Int){
        this.mType = type
    }

    /**
     * Only one listener is kept; registering a new one replaces the previous one.
     */
    fun setOnDelNotPassListener(delNotpassListener:DelNotPassListener){
        this.delNotpassListener = delNotpassListener
    }

    /**
     * Receives the recommendId of the status-3 record whose delete text was tapped.
     */
    interface DelNotPassListener{
        fun ondelPressed(recommendId: String)
    }
}
