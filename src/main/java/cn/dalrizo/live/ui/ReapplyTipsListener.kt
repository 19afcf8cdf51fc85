package cn.dalrizo.live.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.ui.CommonTipsDialog

/**
 * The right button closes the notice and opens the live-room application page; the left one only
 * closes the notice.
 */
class ReapplyTipsListener(private val dialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        ARouter.getInstance().build("/app/LiveApplyActivity").navigation()
    }

    override fun onLeftClick() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
