/*
 * Reports each download and install stage of an ad's downloadable app as a debug toast plus an
 * analytics event. Every callback sends the same shared ad context, read from GroMoreADUtilKT's
 * mad_* fields and mtrace_id at the moment the callback fires. Values set there for a later ad are
 * therefore what get reported. Only the current time and the event name differ per call. The byte
 * counts, file name and app name the SDK passes are never forwarded.
 */
package com.priderex.common.AD

import android.app.Activity

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * The activity may be null; it is only handed to showToast as its context.
 */
class AppDownloadListener(private val activity: Activity?) : TTAppDownloadListener{
    override fun onIdle() {
        GroMoreADUtilKT.showToast(activity,"信息流-onIdle ")
        GroMoreADUtilKT.ShenCePoint(
            GroMoreADUtilKT.mad_page_space_name,
            GroMoreADUtilKT.mad_platform,
            GroMoreADUtilKT.mad_space_code,
            GroMoreADUtilKT.mad_space_scene,
            GroMoreADUtilKT.mad_space_name,
            GroMoreADUtilKT.mad_happen_time,
            System.currentTimeMillis().toString(),
            GroMoreADUtilKT.mtrace_id,
            "onIdle"
        )
    }

    /**
     * Can fire repeatedly while bytes arrive, and each call sends another analytics event named
     * onDownloadActive.
     */
    override fun onDownloadActive(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        GroMoreADUtilKT.showToast(activity,"信息流-onDownloadActive ")
        GroMoreADUtilKT.ShenCePoint(
            GroMoreADUtilKT.mad_page_space_name,
            GroMoreADUtilKT.mad_platform,
            GroMoreADUtilKT.mad_space_code,
            GroMoreADUtilKT.mad_space_scene,
            GroMoreADUtilKT.mad_space_name,
            GroMoreADUtilKT.mad_happen_time,
            System.currentTimeMillis().toString(),
            GroMoreADUtilKT.mtrace_id,
            "onDownloadActive"
        )
    }

    override fun onDownloadPaused(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        GroMoreADUtilKT.showToast(activity,"信息流-onDownloadPaused ")
        GroMoreADUtilKT.ShenCePoint(
            GroMoreADUtilKT.mad_page_space_name,
            GroMoreADUtilKT.mad_platform,
            GroMoreADUtilKT.mad_space_code,
            GroMoreADUtilKT.mad_space_scene,
            GroMoreADUtilKT.mad_space_name,
            GroMoreADUtilKT.mad_happen_time,
            System.currentTimeMillis().toString(),
            GroMoreADUtilKT.mtrace_id,
            "onDownloadPaused"
        )

    }

    /**
     * A failure goes through the same ShenCePoint path as normal progress, not through
     * ShenCeAdErrorPoint, so no error code or message is attached to the event.
     */
    override fun onDownloadFailed(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        GroMoreADUtilKT.showToast(activity,"信息流-onDownloadFailed ")
        GroMoreADUtilKT.ShenCePoint(
            GroMoreADUtilKT.mad_page_space_name,
            GroMoreADUtilKT.mad_platform,
            GroMoreADUtilKT.mad_space_code,
            GroMoreADUtilKT.mad_space_scene,
            GroMoreADUtilKT.mad_space_name,
            GroMoreADUtilKT.mad_happen_time,
            System.currentTimeMillis().toString(),
            GroMoreADUtilKT.mtrace_id,
            "onDownloadFailed"
        )
    }

    /**
     * This callback gets no current byte count, and the total it does get is ignored as well.
     */
    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        GroMoreADUtilKT.showToast(activity,"信息流-onDownloadFinished ")
        GroMoreADUtilKT.ShenCePoint(
            GroMoreADUtilKT.mad_page_space_name,
            GroMoreADUtilKT.mad_platform,
            GroMoreADUtilKT.mad_space_code,
            GroMoreADUtilKT.mad_space_scene,
            GroMoreADUtilKT.mad_space_name,
            GroMoreADUtilKT.mad_happen_time,
            System.currentTimeMillis().toString(),
            GroMoreADUtilKT.mtrace_id,
            "onDownloadFinished"
        )
    }

    /**
     * Last stage of the sequence; the event name string is the only thing that tells this report
     * apart from the others.
     */
    override fun onInstalled(fileName: String?, appName: String?) {
        GroMoreADUtilKT.showToast(activity,"信息流-onInstalled ")
        GroMoreADUtilKT.ShenCePoint(
            GroMoreADUtilKT.mad_page_space_name,
            GroMoreADUtilKT.mad_platform,
            GroMoreADUtilKT.mad_space_code,
            GroMoreADUtilKT.mad_space_scene,
            GroMoreADUtilKT.mad_space_name,
            GroMoreADUtilKT.mad_happen_time,
            System.currentTimeMillis().toString(),
            GroMoreADUtilKT.mtrace_id,
            "onInstalled"
        )
    }
}
