/*
 * Opens LiveCreateActivity in the activity's current mode after closing the shared loading dialog;
 * the activity's tv_complete click calls onsucess directly, so obj is ignored. Failure closes the
 * dialog and toasts the message, and clearRequest does nothing.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent

import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.utils.ToastHelper

class CreateLiveCallback(private val activity: MyOpenCourseActivity) : IBaseView {
    override fun onsucess(obj: Any) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        var intent = Intent(activity, LiveCreateActivity::class.java)
        intent.putExtra("myOpenCourseFlag", activity.myOpenCourseFlag)
        activity.startActivity(intent)
    }

    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }

    override fun clearRequest() {
    }
}
