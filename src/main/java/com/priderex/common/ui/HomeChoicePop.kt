/*
 * Drop-down offering two choices, built at a size the caller gives in pixels. Each row forwards
 * its tap to the optional OnItemClickListener and is tracked. The popup does not dismiss itself,
 * so the caller does that in its callbacks.
 */
package com.priderex.common.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.priderex.common.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeChoicePop(private val mContext: Context, width: Int, height: Int) : PopupWindow(width, height) {
    private var mOnItemClickListener: OnItemClickListener? = null

    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_choice, null)
        contentView.findViewById<LinearLayout>(R.id.ll_opencourse).setOnClickListener {
            // With no listener set, a tap is only tracked.
            mOnItemClickListener?.let {
                mOnItemClickListener!!.onCreateOpenCourse()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        contentView.findViewById<LinearLayout>(R.id.ll_video).setOnClickListener {
            mOnItemClickListener?.let {
                mOnItemClickListener!!.onCreateLittleShare()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Focusable so it takes key events such as back. The empty BitmapDrawable gives the window
        // a background.
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())

    }


    interface OnItemClickListener {
        fun onCreateOpenCourse()

        fun onCreateLittleShare()
    }

    /**
     * The listener can be set after showing, since it is read only when a row is tapped.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
