/*
 * Upload callback that only logs whether the watch-time upload succeeded or failed; onFinish keeps
 * the interface's default behavior.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.LogUtils

class WatchTimeUploadCallback : IBaseViewT<Any> {
    override fun onsucess(obj: Any) {
        LogUtils.e("播放时长-上传成功")
    }

    override fun onfailed(msg: String) {
        LogUtils.e("播放时长-上传失败")
    }

    override fun onFinish() {
        super.onFinish()
    }
}
