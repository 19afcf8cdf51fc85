/*
 * Dismisses the given tips dialog on either a left or a right click and takes no other action.
 */
package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

class ObsUnsupportedTipsListener(private val commonTipsDialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        commonTipsDialog.dismiss()

    }

    /**
     * Like the right click, the left button only dismisses the dialog.
     */
    override fun onLeftClick() {
        commonTipsDialog.dismiss()

    }

}
