/*
 * Shows a bottom-anchored dialog with camera, album and cancel choices. Tapping camera opens
 * PictureSelector's image camera with crop quality 85 and then dismisses the dialog. The other two
 * choices only dismiss it. Every dismissal is forwarded to the optional listener, and the
 * one-argument overload passes none.
 */
package com.solvoto.user.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.priderex.common.Utils.UIUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.solvoto.user.R

class ChoiceHelper {
    fun showPanDialog(mContext:Context, dissMissDialogListener: DialogInterface.OnDismissListener?){
        val dialog = Dialog(mContext, R.style.dialogDim)
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_choice, null)
        val tv_takefromcamera = view.findViewById<TextView>(R.id.tv_takefromcamera)
        val tv_takealbum = view.findViewById<TextView>(R.id.tv_takealbum)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)


        dialog.setContentView(view)


        tv_cancle.setOnClickListener { dialog.dismiss() }
        // The cast requires mContext to be an Activity, because PictureSelector delivers the
        // result to it under request code PictureConfig.CHOOSE_REQUEST.
        tv_takefromcamera.setOnClickListener { PictureSelector.create((mContext as Activity?)).openCamera(PictureMimeType.ofImage()).cutOutQuality(85).forResult(PictureConfig.CHOOSE_REQUEST);
            dialog.dismiss() }
        tv_takealbum.setOnClickListener { dialog.dismiss() }

        val dialogWindow = dialog.window
        val ll = dialogWindow!!.decorView

        // fully transparent background
        ll.setBackgroundColor(0x00FFFFFF)
        // Padding on the transparent decor view keeps the content 8dp from each side and 19dp from
        // the bottom edge.
        ll.setPadding(UIUtils.dip2px(mContext, 8.0), 0, UIUtils.dip2px(mContext, 8.0), UIUtils.dip2px(mContext, 19.0))

        dialogWindow!!.setWindowAnimations(R.style.dialog_anim)
        val d = dialogWindow.getContext().getResources().getDisplayMetrics()
        // The window spans the full screen width and wraps its height, so the side padding above
        // is what leaves the 8dp margins.
        dialogWindow.setLayout(d.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.BOTTOM)

        dialog.show()
        // The listener is registered after show and forwards only when a listener was given, so a
        // null listener is simply skipped.
        dialog.setOnDismissListener { dissMissDialogListener?.onDismiss(it) }
    }
    fun showPanDialog(mContext:Context){
        showPanDialog(mContext,null)
    }
}
