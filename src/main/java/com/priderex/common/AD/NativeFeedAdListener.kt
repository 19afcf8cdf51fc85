/*
 * Handles a native feed load: it stores the first returned ad in GroMoreADUtilKT.mTTFeedAd, logs
 * its mediation details and hands rendering to GroMoreADUtilKT.show. That call gets the type and
 * size given at construction and the shared mFlNativeAd container. Errors are tracked with
 * adPlatformCache[0] as platform, and successful loads with adPlatform.
 */
package com.priderex.common.AD

import android.app.Activity

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd

internal class NativeFeedAdListener(
        private val activity: Activity?,
        private val listener: GroMoreADUtilKT.NativeAdListener?,
        private val adPageSpaceName: String?,
        private val adPlatformCache: Array<String>,
        private val adSpaceCode: String?,
        private val adSpaceScene: String?,
        private val adSpaceName: String?,
        private val adHappenTime: String?,
        private val traceId: String?,
        private val adPlatform: String?,
        private val type: Int,
        private val showWidth: Int,
        private val showHeight: Int) : TTAdNative.FeedAdListener {
    override fun onError(code: Int, message: String?) {
        GroMoreADUtilKT.showToast(activity, "信息流-onError $message")
        listener?.onError(code, message)
        GroMoreADUtilKT.ShenCeAdErrorPoint(adPageSpaceName, adPlatformCache[0], adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onError", code.toString(), message)
    }

    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
        GroMoreADUtilKT.showToast(activity, "信息流-onFeedAdLoad ")
        listener?.onFeedAdLoad()
        // The load is reported to the listener and tracked before the list is checked, so a null
        // or empty result still counts as a load.
        GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onFeedAdLoad")
        if (ads == null) {
            return
        }
        if (ads.isNotEmpty()) {
            // Only the first ad is kept, and it replaces any earlier feed ad.
            GroMoreADUtilKT.mTTFeedAd= ads[0]//缓存加载的信息流
            GroMoreADUtilKT.mTTFeedAd?.let { PrintUtil.printLoadInfo(it.mediationManager) }
            GroMoreADUtilKT.show(activity, type, showWidth, showHeight, adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, traceId, GroMoreADUtilKT.mFlNativeAd,listener)
        } else {
            GroMoreADUtilKT.showToast(activity, "信息流-onFeedAdLoad size<=0")
        }
    }
}
