/*
 * Handles the outcome of a fetch request for the stock list screen: success shows the returned
 * text and reloads the list, while failure closes the loading dialog and shows the message.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.Utils.UIUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.ToastHelper

internal class FetchAicCallback(private val activity: StockListActivity) : IBaseViewT<String> {
    override fun onsucess(obj: String) {
        ToastHelper.toastMultiShortCenter(obj)
        activity.refreshData(false)
    }

    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }

}
