package com.priderex.common.Utils

import android.app.Dialog
import android.content.Context
import android.view.View
import com.priderex.common.Utils.wechat.WRKShareUtil

/**
 * Shares the link to WeChat Moments, then closes the share panel.
 */
class CircleShareListener(
    private val webUrl: String,
    private val title: String,
    private val desc: String,
    private val iconUrl: String,
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WRKShareUtil.getInstance().shareUrlToWx(webUrl, title, desc, iconUrl, 1, context)
        dialog.dismiss()
    }
}
