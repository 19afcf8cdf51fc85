/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): turns a native ad into a banner view; by default none is made. */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public class MediationNativeToBannerListener {
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo adInfo) {
        return null;
    }
}
