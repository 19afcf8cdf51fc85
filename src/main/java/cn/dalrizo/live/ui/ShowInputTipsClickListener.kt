/*
 * Tips dialog listener whose left and right buttons both simply dismiss the dialog it was built
 * with.
 */
package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog

//  提示弹窗按钮监听
class ShowInputTipsClickListener(var commonTipsDialog: CommonTipsDialog) : CommonTipsDialog.TipsClickListener {
    /**
     * 右按钮点击事件,关闭弹窗
     */
    override fun onRightClick() {
        commonTipsDialog.dismiss()
    }

    /**
     * 左按钮点击事件,关闭弹窗
     */
    override fun onLeftClick() {
        commonTipsDialog.dismiss()
    }


}
