/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the base class of a custom
 * ad-network rewarded-video loader. The mediation layer calls load and showAd; the adapter reports its events back
 * through the call* methods. Only a reported load success makes the default isReadyCondition() ready; a show, a
 * close, an error or a failed load ends it. No bidding is configured here, so getBiddingType() is 0 (plain). */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationBridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader {
    private volatile boolean loaded;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return loaded ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        loaded = false;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public int getBiddingType() {
        return 0;
    }

    public final void callLoadSuccess() {
        loaded = true;
        MediationBridge.report(this, "callLoadSuccess");
    }

    public final void callLoadSuccess(double price) {
        loaded = true;
        MediationBridge.report(this, "callLoadSuccess", price);
    }

    public final void callLoadFail(int code, String message) {
        loaded = false;
        MediationBridge.report(this, "callLoadFail", code, message);
    }

    public final void callRewardVideoAdShow() {
        loaded = false;
        MediationBridge.report(this, "callRewardVideoAdShow");
    }

    public final void callRewardVideoAdClick() {
        MediationBridge.report(this, "callRewardVideoAdClick");
    }

    public final void callRewardVideoAdClosed() {
        loaded = false;
        MediationBridge.report(this, "callRewardVideoAdClosed");
    }

    public final void callRewardVideoComplete() {
        MediationBridge.report(this, "callRewardVideoComplete");
    }

    public final void callRewardVideoSkippedVideo() {
        MediationBridge.report(this, "callRewardVideoSkippedVideo");
    }

    public final void callRewardVideoError() {
        loaded = false;
        MediationBridge.report(this, "callRewardVideoError");
    }

    public final void callRewardVideoRewardVerify(MediationRewardItem item) {
        MediationBridge.report(this, "callRewardVideoRewardVerify", item);
    }
}
