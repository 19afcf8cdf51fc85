/*
 * Handles splash-ad callbacks from the SDK by showing or hiding the given container, showing
 * toasts, forwarding to GroMoreSplashAdListener, and recording each event through ShenCePoint.
 * Each record gets the constructor's ad descriptors and traceId, the current time as a string, and
 * an event name. Event names follow the listener's methods rather than the SDK's, so
 * onSplashAdShow is recorded as "onAdShow" and onSplashAdClick as "onAdClicked". onSplashAdClose
 * turns the SDK's numeric close type into either a skip or a time-over event.
 */
package com.priderex.common.AD

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.priderex.common.AD.GroMoreADUtilKT.ShenCePoint
import com.priderex.common.AD.GroMoreADUtilKT.showToast

/**
 * mFlSlpash is nullable but dereferenced with !!, so a null container throws NullPointerException
 * on show and on close types 1 to 4. A click, or any other close type, never touches it.
 */
class ShowSplashAdListener(
    private val mFlSlpash: FrameLayout?,
    private val listener: GroMoreADUtilKT.GroMoreSplashAdListener?,
    private val activity: Activity?,
    private val adPageSpaceName: String?,
    private val adPlatform: String?,
    private val adSpaceCode: String?,
    private val adSpaceScene: String?,
    private val adSpaceName: String?,
    private val adHappenTime: String?,
    private val traceId: String?
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdShow(splashAd: CSJSplashAd) {
        // The container is made visible before the listener is told, so the listener's onAdShow
        // runs with the container already shown.
        mFlSlpash!!.visibility = View.VISIBLE
        listener?.onAdShow()
        showToast(activity, "onAdShow-onSplashAdShow")
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdShow"
        )
    }

    override fun onSplashAdClick(splashAd: CSJSplashAd) {
        showToast(activity, "onAdClicked-onSplashAdClick")
        listener?.onAdClicked()
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdClicked"
        )
    }


    /**
     * These are separate ifs, not else-if. A close value of 1 reports onAdSkip once.
     * Values 2, 3 and 4 report onAdTimeOver once,
     * and any other value only shows the toast and leaves the container visible.
     */
    override fun onSplashAdClose(splashAd: CSJSplashAd, closeType: Int) {
        // This toast runs for every close type, including ones no branch handles, so closeType 5
        // produces only "onSplashAdClose - 5".
        showToast(activity, "onSplashAdClose - $closeType")
        if (closeType == 1) {
            // The container is hidden before the listener is notified, so onAdSkip runs with the
            // container already GONE.
            mFlSlpash!!.visibility = View.GONE
            showToast(activity, "onAdSkip")
            listener?.onAdSkip()
            ShenCePoint(
                adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
                adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdSkip"
            )
        }
        // Branches 2, 3 and 4 do the same thing, so a change made to one must be copied to the
        // others to keep those close types alike.
        if (closeType == 2) {
            mFlSlpash!!.visibility = View.GONE
            showToast(activity, "onAdTimeOver")
            listener?.onAdTimeOver()
            ShenCePoint(
                adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
                adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdTimeOver"
            )
        }
        if (closeType == 3) {
            mFlSlpash!!.visibility = View.GONE
            showToast(activity, "onAdTimeOver")
            listener?.onAdTimeOver()
            ShenCePoint(
                adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
                adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdTimeOver"
            )
        }
        if (closeType == 4) {
            mFlSlpash!!.visibility = View.GONE
            showToast(activity, "onAdTimeOver")
            listener?.onAdTimeOver()
            ShenCePoint(
                adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
                adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdTimeOver"
            )
        }
    }


}
