/*
 * Receives the result of an ad-related request for the activity: success work is posted to the UI
 * thread, and failure is only logged.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.Utils.LogUtils
import com.priderex.common.contact.IBaseViewT

class WatchAdCallback(val activity:WorldCupActivity):IBaseViewT<Any> {
    override fun onsucess(obj: Any) {
        activity.runOnUiThread(WatchAdSuccessRunnable(this))
    }

    override fun onfailed(msg: String) {
        LogUtils.e("看广告获得广告竞猜数失败")
    }

    override fun onFinish() {
        super.onFinish()
    }
}
