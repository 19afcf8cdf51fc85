/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the base class of a custom
 * ad-network splash loader. The mediation layer calls load and showAd; the adapter reports its events back through
 * the call* methods, which reach whoever plays the mediation layer through MediationBridge. No bidding is configured here, so getBiddingType() is 0 (plain). */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationBridge;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomSplashLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(ViewGroup container);

    public int getBiddingType() {
        return 0;
    }

    public final void callLoadSuccess() {
        MediationBridge.report(this, "callLoadSuccess");
    }

    public final void callLoadSuccess(double price) {
        MediationBridge.report(this, "callLoadSuccess", price);
    }

    public final void callLoadFail(int code, String message) {
        MediationBridge.report(this, "callLoadFail", code, message);
    }

    public final void callSplashAdShow() {
        MediationBridge.report(this, "callSplashAdShow");
    }

    public final void callSplashAdClicked() {
        MediationBridge.report(this, "callSplashAdClicked");
    }

    public final void callSplashAdDismiss() {
        MediationBridge.report(this, "callSplashAdDismiss");
    }
}
