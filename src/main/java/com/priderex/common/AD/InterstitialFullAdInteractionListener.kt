/*
 * Relays the full-screen interstitial ad's lifecycle callbacks to an optional listener, a debug
 * toast and an analytics event carrying this instance's ad context. On show it also reads the
 * mediation layer's ecpm record, but only to log it.
 */
package com.priderex.common.AD

import android.app.Activity
import android.util.Log

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager

class InterstitialFullAdInteractionListener(
    private val ad: TTFullScreenVideoAd,
    private val activity: Activity?,
    private val listener: GroMoreADUtilKT.InterstitialFullAdListener?,
    private val ad_page_space_name: String?,
    private val ad_platform: String?,
    private val ad_space_code: String?,
    private val ad_space_scene: String?,
    private val ad_space_name: String?,
    private val ad_happen_time: String?,
    private val trace_id: String?): TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {

        // ecpm and sdkName stay unassigned unless both checks below pass, and they are read only
        // inside that branch, then discarded.
        var ecpm: String?
        var sdkName: String?
        // 记录本次展示的 ecpm 信息
        val mediationManager: MediationFullScreenManager? = ad.mediationManager
        // Either the manager or its showEcpm may be null; then the logging is skipped and show
        // handling goes on as usual.
        if (mediationManager != null) {
            if (mediationManager.showEcpm != null) {
                ecpm = mediationManager.showEcpm.ecpm
                sdkName = mediationManager.showEcpm.sdkName
                // Logged under the tag GroMoreADUtilKT; showEcpm is read again here to get slotId.
                Log.i("GroMoreADUtilKT","InterstitialFullActivity onAdShow  ecpm:"+ecpm+"  sdkName:"+sdkName+"   slotId:"+ mediationManager.showEcpm.slotId)
            }
        }
        // Toast, then listener, then analytics: every callback in this class follows this same
        // order.
        GroMoreADUtilKT.showToast(activity,"插屏-onAdShow")
        listener?.onAdShow()
        GroMoreADUtilKT.ShenCePoint(ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time, System.currentTimeMillis().toString(), trace_id,"onAdShow"
        )
    }

    /**
     * Fires for a click on the ad's bar and is reported under the event name onAdVideoBarClick.
     */
    override fun onAdVideoBarClick() {
        GroMoreADUtilKT.showToast(activity,"插屏-onAdVideoBarClick")
        listener?.onAdVideoBarClick()
        GroMoreADUtilKT.ShenCePoint(ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time, System.currentTimeMillis().toString(), trace_id,"onAdVideoBarClick"
        )
    }

    override fun onAdClose() {
        GroMoreADUtilKT.showToast(activity,"插屏-onAdClose")
        listener?.onAdClose()
        GroMoreADUtilKT.ShenCePoint(ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time, System.currentTimeMillis().toString(), trace_id,"onAdClose"
        )
    }

    override fun onVideoComplete() {
        GroMoreADUtilKT.showToast(activity,"插屏-onVideoComplete")
        listener?.onVideoComplete()
        GroMoreADUtilKT.ShenCePoint(ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time, System.currentTimeMillis().toString(), trace_id,"onVideoComplete"
        )
    }

    /**
     * A skip is reported as its own event; this class does not also send onVideoComplete for it.
     */
    override fun onSkippedVideo() {
        GroMoreADUtilKT.showToast(activity,"插屏-onSkippedVideo")
        listener?.onSkippedVideo()
        GroMoreADUtilKT.ShenCePoint(ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time, System.currentTimeMillis().toString(), trace_id,"onSkippedVideo"
        )
    }

}
