/*
 * Handles the buttons of the dialog shown after a rejected live-room application. Both buttons
 * close the dialog if it is still showing. The right button then reopens LiveApplyActivity from
 * the owning MyLiveCallback's fragment, so the user can apply again.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.content.Intent

import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.ui.activity.LiveApplyActivity

class MyLiveRetryApplyListener(
    private val callback: MyLiveCallback,
    private val dialog: CommonTipsDialog?
) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        callback.fragment.startActivity(
            Intent(
                callback.fragment.context ,
                LiveApplyActivity::class.java
            )
        )
    }

    override fun onLeftClick() {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

}
