/*
 * Closes the error dialog and, for either button, calls `stopPush(true, true)` on the activity
 * reached through `parent.parent.callback`.
 */
package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

internal
class JoinFailedGroupAttributeTipsListener internal constructor(private val parent: JoinFailedGroupAttributeCallback, private val commonTipsDialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    override fun onLeftClick() {
        commonTipsDialog.dismiss()
        parent.parent.callback.activity.stopPush(true,true)
    }

    /**
     * The right button is hidden by the caller, yet it is given the same handling as the left.
     */
    override fun onRightClick() {
        commonTipsDialog.dismiss()
        parent.parent.callback.activity.stopPush(true,true)
    }

}
