package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

/**
 * Both buttons only dismiss the shared dialog, and only while it is still showing, so
 * repeat clicks do nothing.
 */
internal class CompileTipsListener(private val tipsDialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        if (tipsDialog.isShowing) {
            tipsDialog.dismiss()
        }
    }

    override fun onLeftClick() {
        if (tipsDialog.isShowing) {
            tipsDialog.dismiss()
        }
    }
}
