/*
 * Carries a splash ad from the SDK's load and render results to display. A successful render
 * notifies the GroMoreSplashAdListener, logs a Sensors record, and then hands the ad and
 * splashContainer to showSplashAd. Render failures and load failures both notify the listener's
 * onError and log an error record with the SDK code and message. Each of the three records uses
 * adPlatformCache[0] as the platform, while adPlatform is only passed on to showSplashAd.
 */
package com.priderex.common.AD

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.priderex.common.AD.GroMoreADUtilKT.ShenCeAdErrorPoint
import com.priderex.common.AD.GroMoreADUtilKT.ShenCePoint
import com.priderex.common.AD.GroMoreADUtilKT.showSplashAd
import com.priderex.common.AD.GroMoreADUtilKT.showToast

class SplashAdListener(
    private var activity: Activity?,
    private var listener: GroMoreADUtilKT.GroMoreSplashAdListener?,
    private var adPageSpaceName: String?,
    private var adPlatformCache: Array<String>,
    private var adSpaceCode: String?,
    private var adSpaceScene: String?,
    private var adSpaceName: String?,
    private var adHappenTime: String?,
    private var traceId: String?,
    private var adPlatform: String?,
    private var splashContainer: FrameLayout?
) : TTAdNative.CSJSplashAdListener {
    /**
     * Render success, not load success, is treated as the loaded event: the listener's
     * onSplashAdLoad is called and the record is tagged "onSplashAdLoad".
     */
    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        showToast(activity, "splash-onSplashAdLoad：")
        if (listener != null) {
            listener!!.onSplashAdLoad(ad)
        }
        //神策日志
        ShenCePoint(
            adPageSpaceName,
            adPlatformCache!![0],
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            System.currentTimeMillis().toString(),
            traceId,
            "onSplashAdLoad"
        )
        //回调 设置广告状态监听 和 展示
        showSplashAd(
            activity,
            adPageSpaceName,
            adPlatform,
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            traceId,
            splashContainer,
            listener,
            ad
        )
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        // error is asserted non-null, so a null error throws NullPointerException at this toast
        // before the listener or the log sees it.
        showToast(activity, "onError code = " + error!!.code + " msg = " + error.msg)
        if (listener != null) {
            listener!!.onError(error.code, error.msg)
        }
        //神策日志
        ShenCeAdErrorPoint(
            adPageSpaceName,
            adPlatformCache!![0],
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            System.currentTimeMillis().toString(),
            traceId,
            "onError", error.code.toString(), error.msg
        )
    }

    /**
     * Handled exactly like a render failure, so from onError alone the listener cannot tell
     * whether loading or rendering failed.
     */
    override fun onSplashLoadFail(error: CSJAdError?) {
        showToast(activity, "onError code = " + error!!.code + " msg = " + error.msg)
        if (listener != null) {
            listener!!.onError(error.code, error.msg)
        }
        //神策日志
        ShenCeAdErrorPoint(
            adPageSpaceName,
            adPlatformCache!![0],
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            System.currentTimeMillis().toString(),
            traceId,
            "onError", error.code.toString(), error.msg
        )
    }

    /**
     * Nothing happens on load success; display waits for onSplashRenderSuccess.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}
}
