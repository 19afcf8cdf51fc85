/*
 * Closes the shared tip dialog when its right button is pressed and ignores the left one.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.ui.CommonTipsDialog
import kotlin.jvm.internal.Ref

class ReloadTipDismissListener(private val reloadTipAlertDialog: Ref.ObjectRef<CommonTipsDialog>) : CommonTipsDialog.TipsClickListener {
    //弹窗点击事件
    override fun onRightClick() {
        // The holder may still hold null, so it is checked before the showing state is read.
        if (null != reloadTipAlertDialog.element && reloadTipAlertDialog.element!!.isShowing) {
            reloadTipAlertDialog.element!!.dismiss()
        }
    }

    override fun onLeftClick() {
    }
}
