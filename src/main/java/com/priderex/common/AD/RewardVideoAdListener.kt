/*
 * Receives reward video load results from the ad SDK and forwards them to the app's
 * RewardAdListener. Each callback shows a debug toast, calls the matching method on
 * rewardAdListener when one is set, and logs a Sensors record from the ad fields given to the
 * constructor. Loaded or cached ads are stored in the shared mTTRewardVideoAd in GroMoreADUtilKT.
 * The cached callback that receives an ad goes on to show it with showReward. Errors log the first
 * entry of adPlatformCache as the platform, while the other events log adPlatform.
 */
package com.priderex.common.AD

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.priderex.common.AD.GroMoreADUtilKT.mTTRewardVideoAd
import com.priderex.common.AD.GroMoreADUtilKT.ShenCeAdErrorPoint
import com.priderex.common.AD.GroMoreADUtilKT.ShenCePoint
import com.priderex.common.AD.GroMoreADUtilKT.showReward
import com.priderex.common.AD.GroMoreADUtilKT.showToast

/**
 * The ad* strings and traceId are copied into each log record as given, and any of them may be
 * null.
 */
class RewardVideoAdListener(
    var activity: Activity?,
    var rewardAdListener: GroMoreADUtilKT.RewardAdListener?,
    var adPageSpaceName: String?,
    var adPlatformCache: Array<String>,
    var adSpaceCode: String?,
    var adSpaceScene: String?,
    var adSpaceName: String?,
    var adHappenTime: String?,
    var traceId: String?,
    var adPlatform: String?
) : TTAdNative.RewardVideoAdListener {
    /**
     * adPlatformCache must hold at least one entry; an empty array throws
     * ArrayIndexOutOfBoundsException here, after rewardAdListener has already been told of the
     * error.
     */
    override fun onError(code: Int, message: String?) {
        showToast(activity, "onError code = " + code + " msg = " + message)
        if (rewardAdListener != null) {
            rewardAdListener!!.onError(code, message)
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
            "onError", code.toString(), message
        )
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        showToast(activity, "onRewardVideoAdLoad")
        if (rewardAdListener != null) {
            rewardAdListener!!.onRewardVideoAdLoad()
        }
        // The ad is stored only after rewardAdListener.onRewardVideoAdLoad has run, so that
        // callback still sees the previous mTTRewardVideoAd.
        mTTRewardVideoAd = ad
        //神策日志
        ShenCePoint(
            adPageSpaceName,
            adPlatform,
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            System.currentTimeMillis().toString(),
            traceId,
            "onRewardVideoAdLoad"
        )
    }

    /**
     * This overload has no ad to store, so it only notifies, toasts and logs; showing happens only
     * through the overload that takes the ad.
     */
    override fun onRewardVideoCached() {
        showToast(activity, "onRewardVideoCached")
        if (rewardAdListener != null) {
            rewardAdListener!!.onRewardVideoCached()
        }

        //神策日志
        ShenCePoint(
            adPageSpaceName,
            adPlatform,
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            System.currentTimeMillis().toString(),
            traceId,
            "onRewardVideoCached"
        )
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        showToast(activity, "onRewardVideoCached")
        if (rewardAdListener != null) {
            rewardAdListener!!.onRewardVideoCached()
        }
        // showReward gets no ad argument. The ad is stored first, so mTTRewardVideoAd already
        // holds it when showing starts.
        mTTRewardVideoAd = ad
        //神策日志
        ShenCePoint(
            adPageSpaceName,
            adPlatform,
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            System.currentTimeMillis().toString(),
            traceId,
            "onRewardVideoCached"
        )
        // Passes on the same ad fields, traceId and rewardAdListener that were used for loading.
        showReward(
            activity,
            adPageSpaceName,
            adPlatform,
            adSpaceCode,
            adSpaceScene,
            adSpaceName,
            adHappenTime,
            traceId, rewardAdListener
        )
    }

}
