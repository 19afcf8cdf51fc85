/*
 * Asks the AppSp SDK for notices and shows the first one in a dialog on the activity. The SDK
 * reply is logged as JSON, then handled on the UI thread. A dialog opens only when the reply has a
 * non-empty data list and the code "0000".
 */
package com.priderex.intelligence_education.ui.activity

import android.util.Log
import com.anji.appsp.sdk.AppSpConfig
import com.anji.appsp.sdk.model.AppSpModel
import com.anji.appsp.sdk.model.AppSpNoticeModelItem
import com.anji.appsp.sdk.notice.service.IAppSpNoticeCallback
import com.google.gson.Gson
import com.priderex.common.ui.CommonNotiveDialog

/**
 * 通知消息提醒
 */
internal class CheckNoticeRunnable constructor(private val mActivity: MainActivity) : Runnable {
    override fun run() {
        AppSpConfig.getInstance().getNotice(object : IAppSpNoticeCallback {
            override fun notice(model: AppSpModel<MutableList<AppSpNoticeModelItem>>?) {
                Log.e("maric", Gson().toJson(model))
                // Android requires dialogs to be created on the main thread, so all handling of
                // the reply moves there.
                mActivity.runOnUiThread {
                    if (model!!.repData == null) {
                        return@runOnUiThread
                    }
                    val datas: MutableList<AppSpNoticeModelItem>? = model.repData as MutableList<AppSpNoticeModelItem>
                    // Only the first notice is displayed. For example, a reply with three items
                    // shows only the title and details of datas[0].
                    if (datas != null && datas.size > 0) {
                        if ("0000" == model.repCode) {
                            // 弹窗
                            val dialog = CommonNotiveDialog(mActivity)
                            dialog.showTips()
                            dialog.setTitle(datas[0].title,datas[0].details)
                        }
                    }
                }
            }

            override fun error(code: String?, message: String?) {

            }
        })
    }
}
