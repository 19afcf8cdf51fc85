/*
 * Receives the result of an express banner load, keeps the first ad in the shared
 * GroMoreADUtilKT.bannerAd field and puts that ad's view into the given FrameLayout. Each error,
 * interaction and dislike callback does the same three steps. It shows a toast, calls the matching
 * method on the optional caller listener, and sends a ShenCe tracking call built from the
 * placement fields passed in. The fields and traceId are fixed at construction, so every event
 * from one instance carries the same labels with only the timestamp changing.
 */
package com.priderex.common.AD

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Errors report adPlatformCache[0] as the platform, while every other event reports adPlatform, so
 * the array must hold at least one element before any error callback runs.
 */
internal class BannerExpressAdListener(
        private val activity: Activity?,
        private val listener: GroMoreADUtilKT.BannerAdListener?,
        private val adPageSpaceName: String?,
        private val adPlatform: String?,
        private val adSpaceCode: String?,
        private val adSpaceScene: String?,
        private val adSpaceName: String?,
        private val adHappenTime: String?,
        private val traceId: String?,
        private val adPlatformCache: Array<String>,
        private val mFlBannerAd: FrameLayout?) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        GroMoreADUtilKT.showToast(activity, "banner-onError $message")
        listener?.onError()
        GroMoreADUtilKT.ShenCeAdErrorPoint(adPageSpaceName, adPlatformCache[0], adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onError", code.toString(), message)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        if (ads != null) {
            GroMoreADUtilKT.showToast(activity, "banner load success: ${ads.size}")
        }
        // Null and empty lists both end here without any listener call, so the caller hears
        // nothing about an empty result; a non-null empty list still got the size-0 toast above.
        if (ads == null || ads.size <= 0) {
            return
        }
        // Only the first ad is used, and it replaces whatever banner was stored before, so a later
        // load overwrites the shared field.
        GroMoreADUtilKT.bannerAd = ads[0]
        GroMoreADUtilKT.bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                GroMoreADUtilKT.showToast(activity, "banner-onAdClicked")
                listener?.onAdClicked()
                GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdClicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                GroMoreADUtilKT.showToast(activity, "banner-onAdShow")
                listener?.onAdShow()
                GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                GroMoreADUtilKT.showToast(activity, "banner-onRenderFail  $msg")
                listener?.onRenderFail(msg, code)
                // Render failures go through the error tracking path under the event name onError,
                // so they show up in tracking as ordinary load errors.
                GroMoreADUtilKT.ShenCeAdErrorPoint(adPageSpaceName, adPlatformCache[0], adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onError", code.toString(), msg)
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                GroMoreADUtilKT.showToast(activity, "banner-onRenderSuccess")
                listener?.onRenderSuccess()
                GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onRenderSuccess")
            }
        })
        GroMoreADUtilKT.bannerAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                GroMoreADUtilKT.showToast(activity, "banner-onShow")
                listener?.onShow()
                GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onShow")
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                GroMoreADUtilKT.showToast(activity, "banner-onSelected")
                listener?.onSelected()
                GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onSelected")
                // Choosing a dislike reason empties the container and takes the banner off screen;
                // onShow and onCancel leave the container unchanged.
                mFlBannerAd?.removeAllViews()
            }

            override fun onCancel() {
                GroMoreADUtilKT.showToast(activity, "banner-onCancel")
                listener?.onCancel()
                GroMoreADUtilKT.ShenCePoint(adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName, adHappenTime, System.currentTimeMillis().toString(), traceId, "onCancel")
            }
        })
        val expressAdView = GroMoreADUtilKT.bannerAd?.expressAdView
        if (expressAdView != null) {
            // Clearing first means the container holds one banner when a new load arrives; if the
            // ad has no view, the old contents stay.
            mFlBannerAd?.removeAllViews()
            mFlBannerAd?.addView(expressAdView)
        }
    }
}
