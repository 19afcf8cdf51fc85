package com.priderex.common.AD

import android.view.View

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener

/**
 * A native-to-banner converter whose conversion always returns null.
 */
class BannerSlotMediationListener : MediationNativeToBannerListener() {
    // No custom banner view is built from the native ad
    override fun getMediationBannerViewFromNativeAd(adInfo: IMediationNativeAdInfo): View? {
        return null
    }
}
