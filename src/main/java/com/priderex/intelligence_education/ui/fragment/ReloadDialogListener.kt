/*
 * Click listener for a reload tip dialog. It reads the dialog through a Ref.ObjectRef whose
 * element may be null; a right click dismisses the dialog if it is showing, and a left click does
 * nothing.
 */
package com.priderex.intelligence_education.ui.fragment

import com.priderex.common.ui.CommonTipsDialog
import kotlin.jvm.internal.Ref

class ReloadDialogListener(private val reloadTipAlertDialog: Ref.ObjectRef<CommonTipsDialog>) : CommonTipsDialog.TipsClickListener {

    override fun onRightClick() {
        if (reloadTipAlertDialog.element?.isShowing() == true) {
            reloadTipAlertDialog.element?.dismiss()
        }
    }

    override fun onLeftClick() {
    }

}
