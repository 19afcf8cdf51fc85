/*
 * Binds each followed-user record to the single row layout, loading the avatar with Glide and
 * filling the nickname, signature, role label and follow button. The button's text and style
 * depend on the record's status and on the mUseable flag set through isUseStatus. A button click
 * passes the row's adapter position to the listener registered with setOnFocusLisener. Since only
 * convert reads mUseable, changing it affects only rows bound afterwards.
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
import com.priderex.intelligence_education.R
import com.zalbenex.beans.MyfocusListBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 我关注的人的数据列表
 */
class MyFocusNewAdapter(data : List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data) {
    init {
        // Only item type 0 is mapped to a layout here.
        addItemType(0,R.layout.item_myfocus_new)
    }

    // 是否使用status状态
    private var mUseable = true


    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Every item is cast to RecordsBean, so the list must hold only that type.
        val fansBean = item as MyfocusListBean.RecordsBean

        // The default head icon shows while loading, on a load error, and when headPortrait is
        // null.
        Glide.with(mContext)
                .load(fansBean.headPortrait)
                .error(R.mipmap.icon_default_headicon)
                .fallback(R.mipmap.icon_default_headicon)
                .placeholder(R.mipmap.icon_default_headicon)
                .into(helper.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon))

        helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname).text = fansBean.nickName

        helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_sign).text = fansBean.selfSignature

        val tvProflession = helper.itemView.findViewById<TextView>(R.id.tv_profession)
        // Comparing with == true makes a null flag count as false, and a record with both flags
        // gets both roles in one label.
        if (fansBean.isParticuler == true && fansBean.isTeacher == true) {
            tvProflession.text = "志愿者 教师"
        } else if (fansBean.isParticuler == true) {
            tvProflession.text = "志愿者"
        } else if (fansBean.isTeacher == true) {
            tvProflession.text = "教师"
        } else {
            tvProflession.text = ""
        }


        // 关注按钮的状态
        val btnFocus = helper.itemView.findViewById<Button>(R.id.btn_focus)
        // Status 0 shows the mutual label in unfocus colors. Status 1 shows the cancel label only
        // when mUseable is false; otherwise, like any other status such as 2, it shows the +follow
        // look.
        if (fansBean.status == 0) {
            // 相互关注
            btnFocus.text = "相互关注"
            btnFocus.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fans_unfocus))
            btnFocus.setBackgroundResource(R.drawable.inteliiedu_shape_border_yellow_corder13dp_gray)
        } else if (fansBean.status == 1) {
            if (mUseable == false) {
                // 取消关注
                btnFocus.text = "取消关注"
                btnFocus.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fans_unfocus))
                btnFocus.setBackgroundResource(R.drawable.inteliiedu_shape_border_yellow_corder13dp_gray)
            } else {
                // 关注
                btnFocus.text = "+关注"
                btnFocus.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fans_focus))
                btnFocus.setBackgroundResource(R.drawable.inteliiedu_shape_border_yellow_corder13dp_)
            }
        } else {
            // 关注
            btnFocus.text = "+关注"
            btnFocus.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fans_focus))
            btnFocus.setBackgroundResource(R.drawable.inteliiedu_shape_border_yellow_corder13dp_)
        }

        val tvSign = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_sign)
        tvSign.text = fansBean.selfSignature


        // The position is stored at bind time and read back on click, so the listener gets the
        // position from the row's last bind.
        btnFocus.tag = helper.position
        btnFocus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val position = v?.tag as Int
                if (mFocusLisener != null) {
                    mFocusLisener!!.onFocus(position)
                }
                // The click is reported to tracking whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    private var mFocusLisener: FocusLisener? = null

    fun setOnFocusLisener(cancleLisener : FocusLisener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        mFocusLisener = cancleLisener
    }

    interface FocusLisener {
        fun onFocus(position : Int)
    }

    /**
     * 是否使用statue状态显示
     */
    fun isUseStatus(useable : Boolean) {
        // Only status-1 rows read this flag, and rows already shown keep their look until they are
        // rebound.
        mUseable = useable
    }
}
