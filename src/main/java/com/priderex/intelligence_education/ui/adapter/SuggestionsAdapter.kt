/*
 * Binds each feedback record in a list to the item_suggestions row, showing its type, time,
 * content, reply state and up to four attached pictures. The constructor registers one view type,
 * and convert casts every item to RecordXX before filling views it looks up by id on each bind.
 * The picture field is a comma-separated string that is split into URLs. The first four URLs load
 * through Glide into fixed image views, and tapping one passes the same trimmed URL to
 * showNetworkImageDialog. Both the image loads and the dialog use the adapter's mContext.
 */
package com.priderex.intelligence_education.ui.adapter

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.RecordXX

/**
 * Every entry in the data list must report item type 0, because that is the only type registered
 * with a layout.
 */
class SuggestionsAdapter : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    constructor (data: List<MultiItemEntity>) :super(data){
        // Maps item type 0 to R.layout.item_suggestions, so any other type has no layout here.
        addItemType(0,R.layout.item_suggestions)
    }
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The smart cast lets the lines below read RecordXX fields directly; an item of another
        // class throws ClassCastException here.
        item as RecordXX
        val tvType: TextView = helper.itemView.findViewById(R.id.tv_type)
        // This id comes from the com.micknow.edu R class rather than the app's own R, as do the
        // two img_auth ids below.
        val tvTime: TextView = helper.itemView.findViewById(com.micknow.edu.R.id.tv_time)
        val tvContent: TextView = helper.itemView.findViewById(R.id.tv_content)
        val tvServerAnswer: TextView = helper.itemView.findViewById(R.id.tv_serveranswer)
        val tvStatus: TextView = helper.itemView.findViewById(R.id.tv_status)
        val imgStatus: ImageView = helper.itemView.findViewById(R.id.img_status)
        val llImgContainer: LinearLayout = helper.itemView.findViewById(R.id.ll_imgcontainer)
        val imgFirst: ImageView = helper.itemView.findViewById(R.id.img_first)
        val imgSecond: ImageView = helper.itemView.findViewById(R.id.img_second)
        val imgAuthThird: ImageView = helper.itemView.findViewById(com.micknow.edu.R.id.img_auth_third)
        val imgAuthForth: ImageView = helper.itemView.findViewById(com.micknow.edu.R.id.img_auth_forth)
        tvType.text = item.feedBackName
        tvTime.text = item.createTime
        tvContent.text = item.content
        // Status 1 shows the replied icon, a dark status label and the reply text taken from
        // replyMessage.replyContent.
        if (item.status == 1){
            imgStatus.setImageResource(R.mipmap.icon_suggestion_dealed)
            tvStatus.text = "客服回复"
            tvStatus.setTextColor(mContext.resources.getColor(R.color.common_color_333333))
            tvServerAnswer.visibility = View.VISIBLE
            tvServerAnswer.text = item.replyMessage.replyContent
        }else if (item.status == 0){
            tvServerAnswer.visibility = View.GONE
            tvStatus.text = "客服未回复"
            tvStatus.setTextColor(mContext.resources.getColor(R.color.common_color_9F9F9F))
            imgStatus.setImageResource(R.mipmap.icon_suggestion_todeal)
        }
        // Rows are recycled, so these views are hidden first and only the ones the current picture
        // list needs are shown again. Without this reset, a row with fewer pictures would keep
        // images from an earlier row. imgFirst is not reset because every branch that shows the
        // container also sets it visible.
        llImgContainer.visibility = View.GONE
        imgSecond.visibility = View.GONE
        imgAuthThird.visibility = View.GONE
        imgAuthForth.visibility = View.GONE
        //有图片
        if (!TextUtils.isEmpty(item.picture)){
            // For example, "a.jpg, b.jpg" splits into "a.jpg" and " b.jpg". The size is 2, and
            // trim removes the leading space before loading.
            val split = item.picture.split(",")
            // The number of pieces picks how many of the four image views are shown and loaded, in
            // order.
            when(split.size){
                0 ->{
                    llImgContainer.visibility = View.GONE
                }
                1 ->{
                    llImgContainer.visibility = View.VISIBLE
                    imgFirst.visibility = View.VISIBLE
                    // The same drawable is used as the error, fallback and placeholder image, so a
                    // failed, null or still-loading URL shows it.
                    Glide.with(mContext)
                        .load(split[0].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgFirst)
                }
                // With two pieces, the third and fourth views stay hidden from the reset above.
                2 ->{
                    llImgContainer.visibility = View.VISIBLE
                    imgFirst.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[0].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgFirst)
                    imgSecond.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[1].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgSecond)
                }
                3 ->{
                    llImgContainer.visibility = View.VISIBLE
                    imgFirst.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[0].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgFirst)
                    imgSecond.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[1].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgSecond)
                    imgAuthThird.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[2].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgAuthThird)
                }
                else -> {
                    // Five or more pieces show only the first four. For "a,b,c,d,e", "e" is never
                    // displayed.
                    llImgContainer.visibility = View.VISIBLE
                    imgFirst.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[0].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgFirst)
                    imgSecond.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[1].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgSecond)
                    imgAuthThird.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[2].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgAuthThird)
                    imgAuthForth.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(split[3].trim())
                        .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                        .into(imgAuthForth)
                }
            }
            // Each listener captures this bind's split list and reads its index when tapped, and
            // rebinding the holder replaces the listeners. Views left GONE receive no taps.
            imgFirst.setOnClickListener(View.OnClickListener {
                showNetworkImageDialog(split[0].trim())
            })
            imgSecond.setOnClickListener(View.OnClickListener {
                showNetworkImageDialog(split[1].trim())
            })
            imgAuthThird.setOnClickListener(View.OnClickListener {
                showNetworkImageDialog(split[2].trim())
            })
            imgAuthForth.setOnClickListener(View.OnClickListener {
                showNetworkImageDialog(split[3].trim())
            })
        }
    }
    /**
     * Shows one picture in a modal dialog. The ImageView is created in code instead of inflated,
     * and Glide loads the URL into it after the dialog may already be on screen.
     */
    fun showNetworkImageDialog(imageUrl: String) {
        val imageView = ImageView(mContext)
        // CENTER_CROP fills the view, and adjustViewBounds lets the view resize to the image's
        // aspect ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.adjustViewBounds = true

        // Uses the same drawable as the row thumbnails, so a broken URL shows it here as well.
        Glide.with(mContext)
            .load(imageUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(imageView)

        // The title is an empty string, and the single positive button only dismisses the dialog.
        // Creating the dialog from mContext assumes the adapter's context can host a window.
        AlertDialog.Builder(mContext)
            .setTitle("")
            .setView(imageView)
            .setPositiveButton("关闭") { dialog, which -> dialog.dismiss() }
            .create()
            .show()
    }
}
