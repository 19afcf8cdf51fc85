/*
 * Reports the playback lifecycle of a feed video ad. The ad SDK calls each VideoAdListener method
 * as playback loads, starts, pauses, resumes, progresses, completes or fails. Every method shows a
 * debug toast on the given activity and writes one Sensors record through GroMoreADUtilKT. The
 * record reuses the shared mad_* ad fields and mtrace_id held there, adds the current time in
 * milliseconds as a string, and ends with an event name. The listener keeps no state of its own
 * besides the activity used for toasts.
 */
package com.priderex.common.AD

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.priderex.common.AD.GroMoreADUtilKT.ShenCeAdErrorPoint
import com.priderex.common.AD.GroMoreADUtilKT.ShenCePoint
import com.priderex.common.AD.GroMoreADUtilKT.mad_happen_time
import com.priderex.common.AD.GroMoreADUtilKT.mad_page_space_name
import com.priderex.common.AD.GroMoreADUtilKT.mad_platform
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_code
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_name
import com.priderex.common.AD.GroMoreADUtilKT.mad_space_scene
import com.priderex.common.AD.GroMoreADUtilKT.mtrace_id
import com.priderex.common.AD.GroMoreADUtilKT.showToast

/**
 * activity may be null; it is only handed on to showToast.
 */
class FeedVideoAdListener(var activity: Activity?) : TTFeedAd.VideoAdListener {
    /**
     * The event name logged matches the method name for every method here except onVideoError.
     */
    override fun onVideoLoad(ad: TTFeedAd?) {
        showToast(activity, "信息流-onVideoLoad ")
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onVideoLoad"
        )
    }

    /**
     * Failures go to ShenCeAdErrorPoint instead and are tagged "onError". Both codes are appended
     * as decimal strings, so errorCode 40000 and extraCode 0 become "40000" and "0".
     */
    override fun onVideoError(errorCode: Int, extraCode: Int) {
        showToast(activity, "信息流-onVideoError ")
        ShenCeAdErrorPoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onError",
            errorCode.toString(),extraCode.toString()
        )
    }

    /**
     * Start, pause, resume and completion each produce exactly one toast and one record per SDK
     * call.
     */
    override fun onVideoAdStartPlay(ad: TTFeedAd?) {
        showToast(activity, "信息流-onVideoAdStartPlay ")
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onVideoAdStartPlay"
        )
    }

    override fun onVideoAdPaused(ad: TTFeedAd?) {
        showToast(activity, "信息流-onVideoAdPaused ")
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onVideoAdPaused"
        )
    }

    override fun onVideoAdContinuePlay(ad: TTFeedAd?) {
        showToast(activity, "信息流-onVideoAdContinuePlay ")
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onVideoAdContinuePlay"
        )
    }

    /**
     * Fires repeatedly during playback, and each call gives its own toast and record; current and
     * duration are not written into the record.
     */
    override fun onProgressUpdate(current: Long, duration: Long) {
        showToast(activity, "信息流-onProgressUpdate ")
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onProgressUpdate"
        )
    }

    override fun onVideoAdComplete(ad: TTFeedAd?) {
        showToast(activity, "信息流-onVideoAdComplete ")
        ShenCePoint(
            mad_page_space_name,
            mad_platform,
            mad_space_code,
            mad_space_scene,
            mad_space_name,
            mad_happen_time,
            System.currentTimeMillis().toString(),
            mtrace_id,
            "onVideoAdComplete"
        )
    }
}
