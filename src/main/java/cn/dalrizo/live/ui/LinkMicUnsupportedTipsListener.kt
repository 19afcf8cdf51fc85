/*
 * Dismisses the supplied tips dialog when either of its two buttons is clicked, and does nothing
 * else.
 */
package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

/**
 * The dialog is fixed at construction, so each listener closes only that one dialog.
 */
class LinkMicUnsupportedTipsListener(private val commonTipsDialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        commonTipsDialog.dismiss()

    }

    override fun onLeftClick() {
        commonTipsDialog.dismiss()

    }

}
