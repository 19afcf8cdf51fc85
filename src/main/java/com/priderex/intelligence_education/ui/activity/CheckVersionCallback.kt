/*
 * Receives the AppSp version-check result for MainActivity and decides whether to offer an update.
 * On the UI thread, a reply with code "0000" whose version has isShowUpdate set is handed to an
 * UpdateDialogFragment. Any other reply shows nothing. SDK errors are only logged.
 */
package com.priderex.intelligence_education.ui.activity

import android.os.Bundle
import android.util.Log
import com.anji.appsp.sdk.model.AppSpModel
import com.anji.appsp.sdk.model.AppSpVersion
import com.anji.appsp.sdk.version.service.IAppSpVersionCallback
import com.google.gson.Gson
import com.priderex.common.Utils.LogUtils
import com.priderex.intelligence_education.ui.fragment.UpdateDialogFragment
import java.io.Serializable

/**
 * 版本更新检查
 */
internal class CheckVersionCallback constructor(private val mActivity: MainActivity) :
    IAppSpVersionCallback {
    override fun update(model: AppSpModel<AppSpVersion?>?) {
        Log.e("maric", Gson().toJson(model))
        mActivity.runOnUiThread {
            if (model!!.repData == null) {
                return@runOnUiThread
            }
            val data: AppSpVersion? = model.repData as AppSpVersion
            data?.let {
                if ("0000" == model.repCode && it.isShowUpdate) {
                    val bundle = Bundle()
                    // The version is passed in the fragment arguments under "update", so it is
                    // kept if the fragment is recreated.
                    bundle.putSerializable("update", it as Serializable)
                    val updateDialog = UpdateDialogFragment()
                    updateDialog.arguments = bundle
                    // The same "update" string is used as the fragment tag.
                    updateDialog.show(mActivity.supportFragmentManager, "update")
                }
            }

        }
    }

    override fun error(code: String?, message: String?) {
        // The error code and message are logged together, separated by three spaces.
        LogUtils.e(code+"   "+message)
    }

}
