package com.priderex.intelligence_education.ui.activity

import com.priderex.intelligence_education.utils.ToastHelper

/**
 * Tells that a picture could not be compressed for upload.
 */
internal object UploadErrorRunnable : Runnable {
    override fun run() {
        ToastHelper.toastMultiShortCenter("文件上传失败")
    }
}
