/*
 * Handles the buttons of the banned-room notice. Either button only closes the dialog, and nothing
 * happens when the dialog is null or already hidden.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import com.priderex.common.ui.CommonTipsDialog

class MyLiveBannedListener(private val dialog: CommonTipsDialog?) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onLeftClick() {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

}
