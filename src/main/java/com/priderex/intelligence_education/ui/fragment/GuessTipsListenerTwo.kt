/*
 * Dismisses the tips dialog held in the shared Ref.ObjectRef when either button is clicked. The
 * holder is read only at click time, and a null or hidden dialog is left untouched.
 */
package com.priderex.intelligence_education.ui.fragment

import com.priderex.common.ui.CommonTipsDialog
import kotlin.jvm.internal.Ref

class GuessTipsListenerTwo(val commonTipsDialog: Ref.ObjectRef<CommonTipsDialog?>): CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        if (commonTipsDialog.element != null && commonTipsDialog.element!!.isShowing) {
            commonTipsDialog.element!!.dismiss()
        }
    }

    override fun onLeftClick() {
        if (commonTipsDialog.element != null && commonTipsDialog.element!!.isShowing) {
            commonTipsDialog.element!!.dismiss()
        }
    }
}
