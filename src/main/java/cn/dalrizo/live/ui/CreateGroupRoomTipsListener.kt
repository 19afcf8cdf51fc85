package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

/**
 * Both buttons dismiss the dialog and call stopPush(true, true) on the activity, so
 * either choice ends the push.
 */
class CreateGroupRoomTipsListener(
    private val parent: CreateGroupRoomErrorCallback,
    private val commonTipsDialog: CommonTipsDialog
) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        commonTipsDialog.dismiss()
        parent.parent.callback.activity.stopPush(true, true)
    }

    override fun onLeftClick() {
        commonTipsDialog.dismiss()
        parent.parent.callback.activity.stopPush(true, true)
    }
}
