/*
 * Receives the summary button's claim result, toasting the message either way and, on success,
 * reloading the activity's stock summary and list.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.Utils.UIUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.ToastHelper

internal class FetchAicClickCallback(private val activity: AcitivityFetchAICListActivity) :
    IBaseViewT<String> {
    override fun onsucess(obj: String) {
        ToastHelper.toastMultiShortCenter(obj)
        activity.getStockInfo()
        // Passing true avoids showing the loading dialog a second time.
        activity.refreshData(true)
    }

    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }
}
