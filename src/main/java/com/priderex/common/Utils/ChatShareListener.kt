package com.priderex.common.Utils

import android.app.Dialog
import android.content.Context
import android.view.View
import com.priderex.common.Utils.wechat.WRKShareUtil

/**
 * Shares the link to a WeChat chat, then closes the share panel.
 */
class ChatShareListener(
    private val webUrl: String,
    private val title: String,
    private val desc: String,
    private val iconUrl: String,
    private val context: Context,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WRKShareUtil.getInstance().shareUrlToWx(webUrl, title, desc, iconUrl, 0, context)
        dialog.dismiss()
    }
}
