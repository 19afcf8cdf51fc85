/*
 * When the MediaPlayer finishes playback, tells the shared GroMoreADUtilKT.customVideoReporter
 * that the ad video ended; nothing is reported if no reporter is set.
 */
package com.priderex.common.AD

import android.media.MediaPlayer

import com.bytedance.sdk.openadsdk.TTFeedAd

object PlayAdVideoCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(m: MediaPlayer?) {
        val customVideoReporter: TTFeedAd.CustomizeVideo? = GroMoreADUtilKT.customVideoReporter
        if (customVideoReporter != null) {
            customVideoReporter.reportVideoFinish()
        }
    }
}
