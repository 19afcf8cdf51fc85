/*
 * Handles the buttons of the delete confirmation for one row. The right button closes the tips
 * dialog, shows the loading dialog and asks the presenter to delete the row by courseId. The left
 * button only closes the tips dialog.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.Utils.UIUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.MyVideoSingleBean

class DeleteVideoClickListener(private val activity: MyOpenCourseActivity, private val tipsDialog: CommonTipsDialog, private val recordMyOCB: MyVideoSingleBean) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        tipsDialog.dismiss()
        UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
        // livePresent is dereferenced with !!, so the activity's presenter must already be set in
        // initData.
        activity.livePresent!!.deleteVideo(recordMyOCB.courseId.toString(), object : IBaseViewT<String> {
            override fun onsucess(data: String) {
                tipsDialog.dismiss()
                ToastHelper.toastMultiShortCenter(data)

                // Refreshes as a pull so that no second loading dialog opens; the refresh
                // callbacks close the one shown above.
                activity.refreshData(true)
            }

            override fun onfailed(msg: String) {
                UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
                tipsDialog.dismiss()
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun onFinish() {
                super.onFinish()

            }
        })
    }

    override fun onLeftClick() {
        tipsDialog.dismiss()
    }
}
