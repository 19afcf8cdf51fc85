/*
 * Dismisses the supplied tips dialog when either button is clicked, and does nothing else.
 */
package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

/**
 * The dialog reference is set at construction, so each listener closes only that dialog.
 */
class ObsMuteUnsupportedTipsListener(private val commonTipsDialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        commonTipsDialog.dismiss()

    }

    override fun onLeftClick() {
        commonTipsDialog.dismiss()

    }

}
