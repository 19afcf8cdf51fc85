/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the base class of a custom
 * ad-network rewarded-video loader. The mediation layer calls load and showAd; the adapter reports its events back
 * through the call* methods. Only a reported load success makes the default isReadyCondition() ready; a show, a
 * close, an error or a failed load ends it. No bidding is configured here, so getBiddingType() is 0 (plain). */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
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
    }

    public final void callLoadSuccess(double price) {
        loaded = true;
    }

    public final void callLoadFail(int code, String message) {
        loaded = false;
    }

    public final void callRewardVideoAdShow() {
        loaded = false;
    }

    public final void callRewardVideoAdClick() {
    }

    public final void callRewardVideoAdClosed() {
        loaded = false;
    }

    public final void callRewardVideoComplete() {
    }

    public final void callRewardVideoSkippedVideo() {
    }

    public final void callRewardVideoError() {
        loaded = false;
    }

    public final void callRewardVideoRewardVerify(MediationRewardItem item) {
    }
}
