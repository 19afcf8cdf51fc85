/*
 * Binds one row per production record in a RecyclerView list. Each bind casts the item, fills its
 * cover, avatar, title, category, time and four counters, then attaches click handlers. Tapping
 * the name area opens a video route with the record's id. The share, edit and unbind buttons
 * forward the row's position, a type code and the record to the listener registered through
 * setOnClickListener. Every handler also reports the click to SensorsDataAutoTrackHelper.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.views.CircleImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Every item in the list must be a SearchProductionResultBean.ProductionRecords, because convert
 * casts to that type without checking.
 */
class MyExpandManageAdapter(data: MutableList<MultiItemEntity>?):BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){


     init {
         // Type 0 is the only type registered, so each item must report item type 0 to get this
         // row layout.
         addItemType(0, R.layout.my_expand_item_layout)


     }
    /**
     * Stays null until setOnClickListener is called; until then the three buttons only record the
     * tracking event.
     */
    private var mOnClickListener: ClickListener? = null


    fun setOnClickListener(onClickListener: ClickListener) {
        mOnClickListener = onClickListener
    }

    // type: 1 = share, 2 = edit, 3 = unbind
    interface ClickListener {
        /**
         * position is the holder's position when the button is tapped, not when the row was bound.
         */
        fun onClick(position: Int, type: Int, info: SearchProductionResultBean.ProductionRecords)
    }


     /**
      * helper is asserted non-null, and the cast throws ClassCastException for any other
      * MultiItemEntity type.
      */
     override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
         val bean = item as SearchProductionResultBean.ProductionRecords
         // The cover view's id is taken from the com.micknow.edu R class, while the other ids come
         // from this module's R.
         val imgVideoCover = helper!!.itemView.findViewById<RoundAngleImageView>(com.micknow.edu.R.id.img_live_cover)
         val txtLiveTitle = helper.itemView.findViewById<TextView>(R.id.txt_live_title)
         val txtLiveClass = helper.itemView.findViewById<TextView>(R.id.txt_live_class)
         val txtLiveTime = helper.itemView.findViewById<TextView>(R.id.txt_live_time)
         val txtWatchNum = helper.itemView.findViewById<TextView>(R.id.txt_watch_num)
         val txtCommentNum = helper.itemView.findViewById<TextView>(R.id.txt_comment_num)
         val txtLikeNum = helper.itemView.findViewById<TextView>(R.id.txt_like_num)
         val txtCollectNum = helper.itemView.findViewById<TextView>(R.id.txt_collect_num)
         val llExpandedOpusName = helper.itemView.findViewById<LinearLayout>(R.id.ll_expanded_opusName)
         val imgUserHead = helper.itemView.findViewById<CircleImageView>(R.id.img_user_head)
         val txtExpandedName = helper.itemView.findViewById<TextView>(R.id.txt_expanded_name)
         val txtButtonShare = helper.itemView.findViewById<TextView>(R.id.txt_button_share)
         val txtButtonCompile = helper.itemView.findViewById<TextView>(R.id.txt_button_compile)
         val txtButtonUnbind = helper.itemView.findViewById<TextView>(R.id.txt_button_unbind)
         // Without a cover image the video URL is used as the thumbnail source
         Glide.with(mContext)
             .load(if (bean.imgUrl.isNullOrEmpty()) bean.videoUrl else bean.imgUrl)
             .error(R.mipmap.select_video_default)
             .fallback(R.mipmap.select_video_default)
             .placeholder(R.mipmap.select_video_default)
             .into(imgVideoCover)
         // The category label on the next line joins the parent and child sort names with a
         // hyphen, so "Math" and "Algebra" become "Math-Algebra"; a null name shows as the text
         // null.
         txtLiveTitle.text = bean.opusExpandName
         "${bean.sortParentName}-${bean.sortName}".also { txtLiveClass.text = it }
         txtLiveTime.text = bean.createTime
         // All four counters pass through the same TextUtilsHelper.getNumStr formatter.
         txtWatchNum.text = TextUtilsHelper.getNumStr(bean.watchOpusCount)
         txtCommentNum.text = TextUtilsHelper.getNumStr(bean.commentOpusCount)
         txtLikeNum.text = TextUtilsHelper.getNumStr(bean.likeOpusCount)
         txtCollectNum.text = TextUtilsHelper.getNumStr(bean.collectionOpusCount)
         // The same default head image serves as the placeholder while loading, the fallback for a
         // null URL and the image shown if loading fails.
         Glide.with(mContext)
             .load(bean.headPortrait)
             .error(R.mipmap.icon_default_head_new)
             .fallback(R.mipmap.icon_default_head_new)
             .placeholder(R.mipmap.icon_default_head_new)
             .into(imgUserHead)
         txtExpandedName.text = bean.opusName
         // Navigation passes opusId as a string extra named courseId; the tracking call runs after
         // navigation has been started.
         llExpandedOpusName.setOnClickListener{
             ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity")
                 .withString("courseId", bean.opusId.toString())
                 .navigation()
             SensorsDataAutoTrackHelper.trackViewOnClick(it)
         }

         txtButtonShare.setOnClickListener {
             // The listener is read when the button is tapped, so a listener set after binding
             // still receives taps on rows that are already bound.
             if (mOnClickListener != null){
                 mOnClickListener?.onClick(helper.position, 1, item)
             }
             SensorsDataAutoTrackHelper.trackViewOnClick(it)
         }

         txtButtonCompile.setOnClickListener {
             if (mOnClickListener != null){
                 mOnClickListener?.onClick(helper.position, 2,  item)
             }
             SensorsDataAutoTrackHelper.trackViewOnClick(it)
         }

         txtButtonUnbind.setOnClickListener {
             if (mOnClickListener != null){
                 mOnClickListener?.onClick(helper.position, 3,  item)
             }
             SensorsDataAutoTrackHelper.trackViewOnClick(it)
         }

     }
}
