package cn.dalrizo.live.ui

import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.ToastHelper

/**
 * Run on the UI thread when a picked cover could not be compressed: the cover stays as it was and
 * the user is told.
 */
class CompressFileErrorRunnable(private val e: Throwable?) : Runnable {
    override fun run() {
        LogUtils.e("封面压缩失败 " + e?.message)
        ToastHelper.toastMultiShortCenter("封面压缩失败")
    }
}
