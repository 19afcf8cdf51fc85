/*
 * Shows a dialog pinned to the bottom of the screen that offers two live-stream orientations and
 * reports the choice through a Callback. showPanDialog inflates the layout_choosephoto layout and
 * relabels its first two entries. Tapping either entry or the cancel entry closes the dialog and
 * records the click with SensorsDataAutoTrackHelper.
 */
package com.priderex.intelligence_education.ui.uihelper

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LiveScreenOrientationHelper {

    fun showPanDialog(mContext:Context,callback: Callback) {
        var dialog: Dialog

        dialog = Dialog(mContext, R.style.dialogDim)
        val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.layout_choosephoto,null)
        val tvTakeFromCamera = contentView.findViewById<TextView>(R.id.tv_takefromcamera)
        val tvTakeAlbum = contentView.findViewById<TextView>(R.id.tv_takealbum)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancle)

        dialog.setContentView(contentView)

        tvTakeFromCamera.text="横屏直播"
        tvTakeAlbum.text="竖屏直播"
        tvCancel.setOnClickListener {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The second entry reports "portrait" and then closes the dialog.
        tvTakeAlbum.setOnClickListener{
            if (callback!=null){
                callback?.screenOrientation("portrait")
            }

            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The first entry reports "landscape". Callers get plain strings and must match them
        // exactly.
        tvTakeFromCamera.setOnClickListener {
            if (callback!=null){
                callback?.screenOrientation("landscape")
            }

            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        val window = dialog.window!!

        // An ARGB value with alpha 00 gives a transparent window background. The padding is 8dp on
        // each side and 19dp at the bottom, so the inflated content sits inset from the screen
        // edges.
        window.decorView.setBackgroundColor(0x00FFFFFF)
        window.decorView.setPadding(UIUtils.dip2px(mContext, 8.0), 0,
                UIUtils.dip2px(mContext, 8.0),
                UIUtils.dip2px(mContext, 19.0))

        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialog_anim)
        val context: Context = window.context
        // The window spans the full display width, and its height wraps the content.
        window.setLayout(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)

        dialog.show()
    }

    /**
     * Receives only the strings "landscape" or "portrait" from showPanDialog.
     */
    interface Callback{
        fun screenOrientation(orientation:String)
    }
}
