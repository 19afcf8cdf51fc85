/*
 * Handles the result of a video status change: success reloads the list as a pull refresh, whose
 * callbacks close the loading dialog, and either outcome toasts the returned text.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.utils.ToastHelper

class ChangeStatusCallback(private val activity: MyOpenCourseActivity) : LiveContact.ILiveView {

    override fun onsucess(obj: Any) {
        activity.refreshData(true)
        ToastHelper.toastMultiShortCenter(obj.toString())
    }

    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }
}
