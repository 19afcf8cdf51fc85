/*
 * Shows search results as one mixed list of section title rows, book cards, open-course and share
 * cards, and user rows, picking a layout from each item's view type. The list holds the shared
 * header entities from the companion object next to HomeSearchBean records, and convert binds each
 * row by its view type alone. A title row's more link calls the listener given to
 * setOnMoreClickListener. When attached to a RecyclerView with a GridLayoutManager, title and user
 * rows take two spans and the cards take one.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.HomeSearchBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Data items of types 4 to 7 must be HomeSearchBean instances, because convert casts them without
 * checking; the title types need only getItemType.
 */
class HomeSearchResAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Item type ids 0 to 3 are section titles and 4 to 7 are result rows; the same numbers are
     * used by addItemType, convert, the span lookup and the companion headers, so they must stay
     * in step.
     */
    var ITEMTYPE_TITLE_BOK = 0
        private set
    val ITEMTYPE_TITLE_COURSE = 1
    val ITEMTYPE_TITLE_SHARE = 2
    val ITEMTYPE_TITLE_ANCHOR = 3
    val ITEMTYPE_BOK = 4
    val ITEMTYPE_OPENCOURSE = 5
    val ITEMTYPE_SHARE = 6
    val ITEMTYPE_ANCHOR = 7

    /**
     * Read only when a more link is clicked, so a listener set after the rows are bound is still
     * used.
     */
    private var mOnMoreClickListener: OnMoreClickListener? = null

    /**
     * The four title types share one layout, and the open-course and share types share another, so
     * convert tells them apart by view type alone.
     */
    init {
        addItemType(ITEMTYPE_TITLE_BOK, R.layout.item_homesearch_title)
        addItemType(ITEMTYPE_TITLE_COURSE, R.layout.item_homesearch_title)
        addItemType(ITEMTYPE_TITLE_SHARE, R.layout.item_homesearch_title)
        addItemType(ITEMTYPE_TITLE_ANCHOR, R.layout.item_homesearch_title)
        addItemType(ITEMTYPE_BOK, R.layout.item_bokrec_typelsit)
        addItemType(ITEMTYPE_OPENCOURSE, R.layout.item_home_live_first_item)
        addItemType(ITEMTYPE_SHARE, R.layout.item_home_live_first_item)
        addItemType(ITEMTYPE_ANCHOR, R.layout.item_home_live_second_bok)
    }

    /**
     * Binds one row by its view type; a view type that matches no branch leaves the row untouched.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // The four title branches differ only in the label text and which listener method they
        // call; the click handler is set again on every bind, so a recycled title row never keeps
        // another section's action.
        if (helper.itemViewType == ITEMTYPE_TITLE_BOK) {
            helper.itemView.findViewById<TextView>(R.id.tv_tab_rec).text = "书目"
            helper.itemView.findViewById<LinearLayout>(R.id.ll_more)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // With no listener set, a click still reaches the analytics call below.
                        if (mOnMoreClickListener!=null){
                            mOnMoreClickListener!!.onMoreBok()
                        }
                        // Runs after the listener, so a click is tracked whether or not a listener
                        // exists.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
        } else if (helper.itemViewType == ITEMTYPE_TITLE_COURSE) {
            helper.itemView.findViewById<TextView>(R.id.tv_tab_rec).text = "公开课"
            helper.itemView.findViewById<LinearLayout>(R.id.ll_more)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mOnMoreClickListener!=null){
                            mOnMoreClickListener!!.onMoreCourse()
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
        } else if (helper.itemViewType == ITEMTYPE_TITLE_SHARE) {
            helper.itemView.findViewById<TextView>(R.id.tv_tab_rec).text = "微分享"
            helper.itemView.findViewById<LinearLayout>(R.id.ll_more)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mOnMoreClickListener!=null){
                            mOnMoreClickListener!!.onMoreShare()
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
        } else if (helper.itemViewType == ITEMTYPE_TITLE_ANCHOR) {
            helper.itemView.findViewById<TextView>(R.id.tv_tab_rec).text = "用户"
            helper.itemView.findViewById<LinearLayout>(R.id.ll_more)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mOnMoreClickListener!=null){
                            mOnMoreClickListener!!.onMoreAnchor()
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
        } else if (helper.itemViewType == ITEMTYPE_BOK) {
            // A null item or one of another class throws here, since the cast is unchecked.
            item as HomeSearchBean
            val imageView = helper.itemView.findViewById<ImageView>(R.id.img_bookseal)
            val tv_bookname = helper.itemView.findViewById<TextView>(R.id.tv_bookname)
            val tv_subscribe_mount = helper.itemView.findViewById<TextView>(R.id.tv_subscribe_mount)
            // Glide shows the same book image while loading, when the load fails and when the
            // cover URL is null.
            Glide.with(mContext)
                .load(item.bookCover)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(imageView)
            tv_bookname.text = item.bookName
            // The resource string is used as a format pattern, with subscribeCount as its
            // argument.
            val submountstr =
                String.format(mContext.resources.getString(R.string.intelliedu_str_submount), item.subscribeCount)
            tv_subscribe_mount.text = submountstr

        } else if (helper.itemViewType == ITEMTYPE_OPENCOURSE) {
            // Open-course rows take their title from className, while share rows below take theirs
            // from shareName; the cover and badge logic is the same in both.
            val item = item as HomeSearchBean
            val imageView = helper.itemView.findViewById<ImageView>(com.solvoto.user.R.id.img_seal)
            val tv_title = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_title)
            Glide.with(mContext)
                .load(item.coverUrl)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(imageView)
            tv_title.text = item.className

            val tv_right = helper.itemView.findViewById<TextView>(R.id.tv_right)

            tv_right.visibility = View.GONE

            // Only rowType 1 rows get the live or booking badges, chosen by status 2 or 1; any
            // other pair, for example rowType 0 with status 2, falls through to the recorded
            // badge.
            if (item.rowType == 1 && item.status == 2) {
                tv_right.visibility = View.VISIBLE
                tv_right.text = "直播中"
                tv_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf65)
            } else if (item.rowType == 1 && item.status == 1) {
                //预约中
                tv_right.visibility = View.VISIBLE
                tv_right.text = "预约中"
                tv_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf5a623)
            } else {
                tv_right.visibility = View.VISIBLE
                tv_right.text = "录播"
                tv_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bg8c93a2)
            }
        }
        else if (helper.itemViewType == ITEMTYPE_SHARE) {
            val item = item as HomeSearchBean
            val imageView = helper.itemView.findViewById<ImageView>(com.solvoto.user.R.id.img_seal)
            val tv_title = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_title)
            Glide.with(mContext)
                .load(item.coverUrl)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(imageView)
            tv_title.text = item.shareName

            val tv_right = helper.itemView.findViewById<TextView>(R.id.tv_right)
            tv_right.visibility = View.GONE
            // Same badge choice as for open courses: rowType 1 with status 2 is live, rowType 1
            // with status 1 is booking, and anything else is recorded.
            if (item.rowType == 1 && item.status == 2) {
                tv_right.visibility = View.VISIBLE
                tv_right.text = "直播中"
                tv_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf65)
            } else if (item.rowType == 1 && item.status == 1) {
                //预约中
                tv_right.visibility = View.VISIBLE
                tv_right.text = "预约中"
                tv_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bgf5a623)
            } else {
                tv_right.visibility = View.VISIBLE
                tv_right.text = "录播"
                tv_right.setBackgroundResource(R.drawable.intelliedu_shape_tlcorner5_rbcorner4_bg8c93a2)
            }
        }
        else if (helper.itemViewType == ITEMTYPE_ANCHOR) {
            val clt_rootview = helper.itemView.findViewById<ConstraintLayout>(R.id.clt_rootview)
            // The background is reset to white on each bind of this row type.
            clt_rootview.setBackgroundColor(mContext.resources.getColor(R.color.common_color_white))

            // Only the cast is done here, so item is treated as HomeSearchBean in the lines below.
            item as HomeSearchBean
            val img_headicon = helper.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon)
            val tv_nickname = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)
            val tv_identity_v = helper.itemView.findViewById<TextView>(R.id.tv_identity_v)
            val tv_identity_t = helper.itemView.findViewById<TextView>(R.id.tv_identity_t)
            val tv_intro = helper.itemView.findViewById<TextView>(R.id.tv_intro)

            // TextUtils.isEmpty is true for null as well as for an empty string, so a null
            // nickname or signature shows as empty text.
            tv_nickname.text = if (TextUtils.isEmpty(item.nickName)) "" else item.nickName
            tv_intro.text = if (TextUtils.isEmpty(item.selfSignature)) "" else item.selfSignature
            Glide.with(mContext)
                .load(item.headCover)
                .error(R.mipmap.icon_default_headicon)
                .fallback(R.mipmap.icon_default_headicon)
                .placeholder(R.mipmap.icon_default_headicon)
                .into(img_headicon)
        }
    }

    /**
     * Each method matches the more link on one of the four section title rows.
     */
    interface OnMoreClickListener{
        fun onMoreBok()
        fun onMoreCourse()
        fun onMoreShare()
        fun onMoreAnchor()
    }

    /**
     * Replaces any earlier listener; since the parameter is non-null, this cannot clear it.
     */
    fun setOnMoreClickListener(onMoreClickListener: OnMoreClickListener){
        this.mOnMoreClickListener = onMoreClickListener
    }

    /**
     * The span lookup is installed only when the layout manager is already a GridLayoutManager at
     * attach time, and it replaces any lookup set before.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager?
            gridLayoutManager!!.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Returns 2 for the four title types and for user rows, and 1 for book,
                    // open-course and share cards; with a span count of 2, titles and users fill
                    // the whole width and cards sit two per row.
                    return when (getItemViewType(position)) {
                        ITEMTYPE_TITLE_BOK -> {
                            2
                        }
                        ITEMTYPE_TITLE_COURSE -> {
                            2
                        }
                        ITEMTYPE_TITLE_SHARE -> {
                            2
                        }
                        ITEMTYPE_TITLE_ANCHOR -> {
                            2
                        }
                        ITEMTYPE_ANCHOR -> {
                            2
                        }
                        else -> {
                            1
                        }
                    }
                }
            })
        }
    }

    companion object {
        // the title rows of the all-kinds result list, in the title item types above
        val bookHeader = MultiItemEntity { 0 }
        val courseHeader = MultiItemEntity { 1 }
        val shareHeader = MultiItemEntity { 2 }
        val userHeader = MultiItemEntity { 3 }
    }
}
