/*
 * Request callback that only logs whether a playback-duration upload succeeded or failed, ignoring
 * the result object and failure message.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.LogUtils

class WatchAvLogCallback : IBaseViewT<Any> {

    override fun onsucess(obj: Any) {
        LogUtils.e("播放时长-上传成功")
    }

    override fun onfailed(msg: String) {
        LogUtils.e("播放时长-上传失败")
    }


}
