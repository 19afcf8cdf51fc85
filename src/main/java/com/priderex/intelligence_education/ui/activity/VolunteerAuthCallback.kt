/*
 * Handles the presenter result for the volunteer apply button, reading the home data cached in
 * mIdentityHomeDatBean through listener.activity. Both outcomes first dismiss the common loading
 * dialog. On success it opens IdentityVolunteerAuthActivity with the returned campaign id; on
 * failure it toasts the message.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.util.Log
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.TempCampaignIdBean

class VolunteerAuthCallback(private val listener: VolunteerClickListener) : IBaseView {
    override fun onsucess(obj: Any) {
        UIUtils.dissMissDialog(listener.activity.mCommonLoadingDialogRoot)
        val leaveCampaignIdBean = obj as TempCampaignIdBean
        Log.d("identityPreInit", leaveCampaignIdBean.campaignId)
        val intent = Intent(listener.activity, IdentityVolunteerAuthActivity::class.java)
        intent.putExtra("campaignId", leaveCampaignIdBean.campaignId)
        // Only volunteer status 3 adds the newest volunteer log id; unlike the teacher path, no
        // aicMoney extra is passed.
        if (listener.activity.mIdentityHomeDatBean!!.particulerApplyStatus == 3) {
            intent.putExtra("logId", listener.activity.mIdentityHomeDatBean!!.newestParticulerLogId)
        }
        listener.activity.startActivity(intent)
    }

    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(listener.activity.mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }

    override fun clearRequest() {}

}
