package com.priderex.intelligence_education.ui.activity

import android.os.Handler
import com.priderex.common.Utils.UIUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.ToastHelper

class ModifyNicSubmitCallbackSecond(private val activity: ModifyNicActivity) : IBaseViewT<String> {
override fun onsucess(data: String) {
UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
ToastHelper.toastMultiShortCenter(data)
// Closing is delayed 500 ms so the success toast appears before the screen goes away.
Handler().postDelayed({ activity.finish() }, 500)
}

override fun onfailed(msg: String) {
UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
ToastHelper.toastMultiShortCenter(msg)
}

}
