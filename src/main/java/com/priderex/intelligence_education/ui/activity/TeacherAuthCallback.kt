/*
 * Handles the presenter result for the teacher apply button, reading the home data cached in
 * mIdentityHomeDatBean through listener.activity. Success and failure both first dismiss the
 * activity's common loading dialog. On success it opens IdentityTeacherAuthActivity with the
 * returned campaign id, aicMoney and, in one case, a log id; on failure it shows the message as a
 * toast.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.util.Log
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.TempCampaignIdBean

class TeacherAuthCallback(private val listener: AskForClickListener) : IBaseView {
    override fun onsucess(obj: Any) {
        UIUtils.dissMissDialog(listener.activity.mCommonLoadingDialogRoot)
        val leaveCampaignIdBean = obj as TempCampaignIdBean
        Log.d("identityPreInit", leaveCampaignIdBean.campaignId)
        val intent = Intent(listener.activity, IdentityTeacherAuthActivity::class.java)
        // logId is attached only for teacher status 3, so in every other case the auth screen
        // receives no logId extra.
        if (listener.activity.mIdentityHomeDatBean!!.teacherApplyStatus == 3) {
            intent.putExtra("logId", listener.activity.mIdentityHomeDatBean!!.newestTeacherLogId)
        }
        intent.putExtra("aicMoney", listener.activity.mIdentityHomeDatBean!!.aicMoney)
        intent.putExtra("campaignId", leaveCampaignIdBean.campaignId)
        listener.activity.startActivity(intent)
    }

    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(listener.activity.mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }

    override fun clearRequest() {}

}
