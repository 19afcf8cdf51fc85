/*
 * Dismisses the tips dialog held in the shared Ref.ObjectRef when either button is clicked. The
 * holder is read at click time, so it can be filled after construction, and an absent or hidden
 * dialog is left alone.
 */
package com.priderex.intelligence_education.ui.fragment

import com.priderex.common.ui.CommonTipsDialog
import kotlin.jvm.internal.Ref

class GuessTipsListenerOne(val commonTipsDialog: Ref.ObjectRef<CommonTipsDialog?>): CommonTipsDialog.TipsClickListener {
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
