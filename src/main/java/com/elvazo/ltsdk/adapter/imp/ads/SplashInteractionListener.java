/*
 * Routes splash ad events from the ad SDK to SplashAdapter. Show and click are reported with the
 * adapter's current sourceTag; skip, close and show failure go to the matching notify methods.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYSplashAd;

public final class SplashInteractionListener implements SYSplashAd.AdInteractionListener {
    public final SplashAdapter adapter;

    public SplashInteractionListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSplashAdShow(SYSplashAd syNativeAd) {
        adapter.reportShow(adapter.sourceTag);
    }

    @Override
    public void onSplashAdClick(SYSplashAd syNativeAd) {
        // A click is forwarded to the adapter's bid method, tagged with the same sourceTag as the
        // show report.
        adapter.bid(adapter.sourceTag);
    }

    @Override
    public void onSplashAdSkip(SYSplashAd syNativeAd) {
        adapter.notifySkip();
    }

    @Override
    public void onSplashAdClose(SYSplashAd syNativeAd) {
        adapter.notifyClosed();
    }

    @Override
    public void onSplashAdShowFail(SYSplashAd splashAd, AdError error) {
        // Show failures reach the framework as render failures, carrying the SDK's code and
        // message.
        adapter.notifyRenderFail(error.getCode(), error.getMessage());
    }
}
