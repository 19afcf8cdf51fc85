/*
 * Relays each rewarded-video callback from the ad SDK to the app's RewardAdListener and to
 * ShenCePoint. Every callback runs the same three steps in the same order: it shows a toast,
 * forwards the event to the listener if one is set, and then records the event. Each record gets
 * the seven ad descriptors and traceId from the constructor, the current time as a string, and an
 * event name equal to the callback's name. Only onRewardArrived filters what it forwards, and
 * onRewardVerify does nothing.
 */
package com.priderex.common.AD

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.priderex.common.AD.GroMoreADUtilKT.ShenCePoint
import com.priderex.common.AD.GroMoreADUtilKT.showToast

/**
 * These values are fixed for the instance's lifetime, so every record from one instance carries
 * the same adHappenTime and traceId, and only the time argument changes between callbacks.
 */
class ShowRewardAdListener(
    private val activity: Activity?,
    private val rewardAdListener: GroMoreADUtilKT.RewardAdListener?,
    private val adPageSpaceName: String?,
    private val adPlatform: String?,
    private val adSpaceCode: String?,
    private val adSpaceScene: String?,
    private val adSpaceName: String?,
    private val adHappenTime: String?,
    private val traceId: String?
) :
    TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        showToast(activity, "第一次 激励视频-onAdShow ")
        // When rewardAdListener is null, the ?. call skips forwarding, but the toast before it and
        // the record after it still run.
        rewardAdListener?.onAdShow()
        // The seventh argument is read when the callback fires, so 12345 ms becomes "12345".
        // adHappenTime keeps whatever value was given at construction.
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdShow"
        )
    }

    override fun onAdVideoBarClick() {
        showToast(activity, "第一次 激励视频-onAdVideoBarClick")
        rewardAdListener?.onAdVideoBarClick()
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdVideoBarClick"
        )
    }

    override fun onAdClose() {
        showToast(activity, "第一次 激励视频-onAdClose")
        rewardAdListener?.onAdClose()
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onAdClose"
        )
    }

    override fun onVideoComplete() {
        showToast(activity, "第一次 激励视频-onVideoComplete")
        rewardAdListener?.onVideoComplete()
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onVideoComplete"
        )
    }

    override fun onVideoError() {
        showToast(activity, "第一次 激励视频-onVideoError")
        rewardAdListener?.onVideoError()
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onVideoError"
        )
    }

    /**
     * The validity flag, reward type and extra bundle are not passed on; the listener is told only
     * when the reward is valid, and the record only learns that this callback arrived.
     */
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        showToast(activity, "第一次 激励视频-onRewardArrived")
        // When isRewardValid is false, the listener hears nothing, yet the toast and the record
        // below still happen, so listener calls and records can differ in count.
        if (isRewardValid) rewardAdListener?.onRewardArrived()
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onRewardArrived"
        )
    }

    override fun onSkippedVideo() {
        showToast(activity, "第一次 激励视频-onSkippedVideo")
        rewardAdListener?.onSkippedVideo()
        ShenCePoint(
            adPageSpaceName, adPlatform, adSpaceCode, adSpaceScene, adSpaceName,
            adHappenTime, System.currentTimeMillis().toString(), traceId, "onSkippedVideo"
        )
    }

    override fun onRewardVerify(
        isRewardValid: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
    ) {

    }

}
