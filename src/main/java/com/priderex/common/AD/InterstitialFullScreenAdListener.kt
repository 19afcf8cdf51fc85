/*
 * Handles a full-screen interstitial load: on success it stores the ad in the shared
 * GroMoreADUtilKT.mTTFullScreenVideoAd field and at once asks GroMoreADUtilKT to show it. Each
 * callback shows a toast, forwards to the optional caller listener and sends a ShenCe tracking
 * event. Errors go through the error point with adPlatformCache[0] as platform, and other events
 * use adPlatform.
 */
package com.priderex.common.AD

import android.app.Activity

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

internal class InterstitialFullScreenAdListener(
        private val activity: Activity?,
        private val listener: GroMoreADUtilKT.InterstitialFullAdListener?,
        private val adPageSpaceName: String?,
        private val adPlatformCache: Array<String>,
        private val adSpaceCode: String?,
        private val adSpaceScene: String?,
        private val adSpaceName: String?,
        private val adHappenTime: String?,
        private val traceId: String?,
        private val adPlatform: String?
) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String?) {
        GroMoreADUtilKT.showToast(activity, "插屏-onError$code $message")
        listener?.onError(code, message)
        GroMoreADUtilKT.ShenCeAdErrorPoint(adPageSpaceName, adPlatformCache[0], adSpaceCode, adSpaceScene,
    adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onError", code.toString(), message)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        GroMoreADUtilKT.showToast(activity, "插屏-onFullScreenVideoAdLoad")
        listener?.onFullScreenVideoAdLoad()
        // The ad is stored before the show call, so the shared field already holds this ad while
        // showInterstitialFullAd runs; showing starts on load, not after caching.
        GroMoreADUtilKT.mTTFullScreenVideoAd = ad //缓存加载的插屏
        GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onFullScreenVideoAdLoad")
        GroMoreADUtilKT.showInterstitialFullAd(activity,adPageSpaceName,adPlatform,adSpaceCode,adSpaceScene,adSpaceName,adHappenTime,traceId,listener)
    }

    /**
     * This overload receives no ad, so the stored ad stays as the load callback set it.
     */
    override fun onFullScreenVideoCached() {
        GroMoreADUtilKT.showToast(activity, "插屏-onFullScreenVideoCached")
        listener?.onFullScreenVideoCached()
        GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onFullScreenVideoCached")
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        GroMoreADUtilKT.showToast(activity, "插屏-onFullScreenVideoCached")
        listener?.onFullScreenVideoCached()
        // Replaces the stored ad with the instance passed here; a null argument clears the shared
        // field.
        GroMoreADUtilKT.mTTFullScreenVideoAd = ad //缓存加载的插屏
        GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onFullScreenVideoCached")
    }
}
