package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

/**
 * Either button only closes the room-status notice.
 */
class ForbiddenTipsListener(private val dialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onLeftClick() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
