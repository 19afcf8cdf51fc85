/*
 * On a MediaPlayer error, reports the shared video view's current position and the player's what
 * and extra codes to the shared reporter, if one is set.
 */
package com.priderex.common.AD

import android.media.MediaPlayer

import com.bytedance.sdk.openadsdk.TTFeedAd

object PlayAdVideoErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val customVideoReporter: TTFeedAd.CustomizeVideo? = GroMoreADUtilKT.customVideoReporter
        if (customVideoReporter != null) {
            customVideoReporter.reportVideoError(GroMoreADUtilKT.mVideoView!!.currentPosition , what, extra)
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // OnCompletionListener.
        return false
    }
}
