/*
 * Shows a bottom sheet with two share options, chat and circle. Each option's listener receives
 * the link, title, description, icon URL, the Context and the dialog itself.
 */
package com.priderex.common.Utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.priderex.common.R

class ShareUINewHelper {

    /**
     * The sheet spans the full screen width with no padding, its height wraps the layout, and
     * gravity is set after show().
     */
    fun showPan(mContext: Context, webUrl: String, title: String, desc: String, iconUrl: String) {

        var alertDialog = Dialog(mContext)
        var view = LayoutInflater.from(mContext).inflate(R.layout.layout_sharetowechat_new, null)
        var chatLL = view.findViewById<LinearLayout>(R.id.ll_wechat_chat)
        var circleLL = view.findViewById<LinearLayout>(R.id.ll_wechat_circle)
        alertDialog.setContentView(view)
        // The dialog is handed to both listeners, and nothing in this method dismisses it after a
        // share.
        chatLL.setOnClickListener(ChatShareListener(webUrl, title, desc, iconUrl, mContext, alertDialog))
        circleLL.setOnClickListener(CircleShareListener(webUrl, title, desc, iconUrl, mContext, alertDialog))
        var window = alertDialog.window
        // 透明背景
        window!!.decorView.setBackgroundColor(0xFFFFFF);
        window!!.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.dialog_anim)
        var dm = window.context.resources.displayMetrics
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.show()
        window.setGravity(Gravity.BOTTOM)
    }
}
