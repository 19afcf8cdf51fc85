/*
 * Binds the user's live broadcasts and recorded videos, one MyVideoSingleBean per row, and turns
 * taps into calls on a MyLiveAndVideoOperatLisener supplied by the host. convert first resets the
 * delete, right-hand and action views. rowType then chooses the layout: rowType 2 and 3 show a
 * status tag and an action chosen by status, and rowType 1 shows a start-live action adjusted by
 * status. The listener and shareFlag are plain fields set from outside. shareFlag is read only
 * inside convert, so a change reaches visible rows only when they are bound again.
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
import com.zalbenex.beans.MyVideoSingleBean

class LiveMyOpenCourseAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // Only item type 0 is mapped to a layout, so every row inflates item_live_myopencourse.
        addItemType(0, R.layout.item_live_myopencourse)
    }

    /**
     * When true, convert hides the time line on every row with INVISIBLE, which keeps its space.
     * The default is false.
     */
    private var shareFlag : Boolean = false

    fun setShareFlag(shareFlag: Boolean) {
        this.shareFlag = shareFlag
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Throws ClassCastException for any item that is not a MyVideoSingleBean, and the !! below
        // throws on a null holder.
        val itemData = item as MyVideoSingleBean
        val img_seal = helper!!.itemView.findViewById<ImageView>(com.solvoto.user.R.id.img_seal)
        val isAwardTxtView = helper.itemView.findViewById<TextView>(R.id.tv_isaward)
        val tv_right = helper.itemView.findViewById<TextView>(R.id.tv_right)
        val tv_title = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_title)
        val tv_time = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_time)
        val tv_status = helper.itemView.findViewById<TextView>(R.id.tv_status)
        val tv_status_action = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_status_action)
        val tv_delete = helper.itemView.findViewById<TextView>(R.id.tv_delete)


        // The bookseal image stands in while loading, when loading fails and when coverUrl is
        // null.
        Glide.with(mContext)
            .load(itemData.coverUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(img_seal)

        tv_title.text = itemData.title


        // This is the default label. rowType 2 and 3 overwrite it with upload or transcription
        // wording around the same startTime.
        tv_time.text = "开播时间:${itemData.startTime}"

        // These resets come before branching because holders are reused: branches only switch on
        // the delete and right views they need. isEnabled must also be restored here because
        // rowType 1 with status 5 disables the action.
        tv_delete.visibility = View.GONE
        tv_right.visibility = View.GONE
        tv_status_action.visibility = View.VISIBLE
        tv_status_action.isEnabled = true
        when{
            // Example: rowType 3 with status 1 shows the upload tag, the public tag and a withdraw
            // action wired to onCancleVideo.
            itemData.rowType == 2 || itemData.rowType == 3 ->{
                if(itemData.isAward == 1){
                    isAwardTxtView.visibility = View.VISIBLE
                } else {
                    isAwardTxtView.visibility = View.GONE
                }
                if(itemData.rowType == 3){
                    tv_time.text = "上传时间:${itemData.startTime}"
                    tv_right.visibility = View.VISIBLE
                    tv_right.text = "上传"
                }else{
                    tv_time.text = "转录时间:${itemData.startTime}"
                }
                tv_status.visibility = View.VISIBLE
                // Status 0 and status 2 render the same unpublished tag and publish action, and
                // both also show the delete button.
                when(itemData.status){
                    //0-非公开  1-公开 2 - 发布 3-禁播 4-转录受限 10-转录中
                    0 ->{
                        tv_status_action.text = "发布"
                        tv_status.text = "未公开"
                        tv_status.setBackgroundResource(R.drawable.intelliedu_shape_live_corner8_bg66)
                        tv_status_action.setBackgroundResource(R.drawable.intelliedu_shape_live_corner13_bg43)
                        // Each tap re-reads the listener field, so a listener set after binding is
                        // still used. With no listener set, the tap does nothing.
                        tv_status_action.setOnClickListener {
                            mMyLiveAndVideoOperatLisener?.let {
                                mMyLiveAndVideoOperatLisener?.onStartUsingVideo(itemData)
                            }
                        }
                        tv_delete.visibility = View.VISIBLE
                        tv_delete.setOnClickListener {
                            mMyLiveAndVideoOperatLisener?.let {
                                mMyLiveAndVideoOperatLisener?.onDeleteVideo(itemData)
                            }
                        }

                    }
                    1 ->{
                        tv_status_action.text = "撤回"
                        tv_status.text = "已公开"
                        tv_status.setBackgroundResource(R.drawable.intelliedu_shape_live_corner8_bg43)
                        tv_status_action.setBackgroundResource(R.drawable.intelliedu_shape_live_corner13_bgf5)
                        tv_status_action.setOnClickListener {
                            mMyLiveAndVideoOperatLisener?.let {
                                mMyLiveAndVideoOperatLisener?.onCancleVideo(itemData)
                            }
                        }
                    }
                    2 ->{
                        tv_status_action.text = "发布"
                        tv_status.text = "未公开"
                        tv_status.setBackgroundResource(R.drawable.intelliedu_shape_live_corner8_bg66)
                        tv_status_action.setBackgroundResource(R.drawable.intelliedu_shape_live_corner13_bg43)
                        tv_status_action.setOnClickListener {
                            mMyLiveAndVideoOperatLisener?.let {
                                mMyLiveAndVideoOperatLisener?.onStartUsingVideo(itemData)
                            }
                        }
                        tv_delete.visibility = View.VISIBLE
                        tv_delete.setOnClickListener {
                            mMyLiveAndVideoOperatLisener?.let {
                                mMyLiveAndVideoOperatLisener?.onDeleteVideo(itemData)
                            }
                        }
                    }
                    // Banned videos lose both the action button and the delete button.
                    3 ->{
                        tv_status.text = "禁播"
                        tv_status_action.visibility = View.GONE
                        tv_delete.visibility = View.GONE
                        tv_delete.setOnClickListener {
                            mMyLiveAndVideoOperatLisener?.let {
                                mMyLiveAndVideoOperatLisener?.onDeleteVideo(itemData)
                            }
                        }
                        tv_status.setBackgroundResource(R.drawable.intelliedu_shape_live_corner8_bg66)
                    }
                    4 ->{
                        tv_status.text = "转录受限"
                        tv_status_action.visibility = View.GONE
                        tv_delete.visibility = View.VISIBLE
                        tv_delete.setOnClickListener {
                            mMyLiveAndVideoOperatLisener?.let {
                                mMyLiveAndVideoOperatLisener?.onDeleteVideo(itemData)
                            }
                        }
                        tv_status.setBackgroundResource(R.drawable.intelliedu_shape_live_corner8_bg66)
                    }
                    10 ->{

                        tv_status.visibility = View.GONE

                        tv_status_action.text = "转录中"
                        tv_status_action.setBackgroundResource(R.drawable.intelliedu_shape_live_corner8_bg66)
                        tv_status_action.setTextColor(mContext.resources.getColor(R.color.common_color_white))
                        // An empty listener replaces whatever the reused view had, so tapping the
                        // transcribing label fires no action left over from an earlier row.
                        tv_status_action.setOnClickListener(View.OnClickListener {

                        })
                        tv_time.visibility = View.GONE

                    }
                }


            }

            // For live rows the action defaults to start live. Status 2 relabels it as reconnect
            // but keeps the same onStartLive call. Status 5 shows it as expired and disables it,
            // so its click listener does not fire.
            itemData.rowType == 1 ->{
                isAwardTxtView.visibility = View.GONE
                tv_status.visibility = View.GONE
                tv_status_action.text = "开播"
                tv_status_action.setBackgroundResource(R.drawable.intelliedu_shape_live_corner13_bg006ded)

                tv_status_action.setOnClickListener {
                    mMyLiveAndVideoOperatLisener?.let {
                        mMyLiveAndVideoOperatLisener?.onStartLive(itemData)
                    }
                }
                if(itemData.status == 2){
                    tv_status_action.text = "重连"
                }
                if(itemData.status == 5){
                    tv_status_action.text = "已过期"
                    tv_status_action.isEnabled = false
                    tv_status_action.setBackgroundResource(R.drawable.intelliedu_shape_live_expire)
                    tv_status_action.setTextColor(mContext.resources.getColor(R.color.common_color_white))
                }
            }
        }
        // This runs after the whole when, so its choice for tv_time replaces any visibility set in
        // the branches above.
        if(shareFlag){
            tv_time.visibility = View.INVISIBLE
        }else{
            tv_time.visibility = View.VISIBLE

        }
    }

    /**
     * This is null until setOnMyLiveAndVideoOperatLisener is called, and every click handler
     * reaches it through a safe call.
     */
    private var mMyLiveAndVideoOperatLisener : MyLiveAndVideoOperatLisener? = null

    public fun setOnMyLiveAndVideoOperatLisener(cancleLisener : MyLiveAndVideoOperatLisener){
        this.mMyLiveAndVideoOperatLisener = cancleLisener
    }

   /**
    * Callbacks for the four row actions; each one receives the bean bound to the tapped row.
    */
   public interface MyLiveAndVideoOperatLisener{
        fun onStartUsingVideo(recordMyOCB: MyVideoSingleBean)
        fun onCancleVideo(recordMyOCB: MyVideoSingleBean)
        fun onDeleteVideo(recordMyOCB: MyVideoSingleBean)
        fun onStartLive(recordMyOCB: MyVideoSingleBean)
    }
}
