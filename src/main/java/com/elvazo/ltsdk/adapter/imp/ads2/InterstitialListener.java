/*
 * Relays interstitial SDK callbacks into an InterstitialAdapter. Load results become priced loads,
 * unpriced loads or load failures. Show, click, close and show-failure events are forwarded, while
 * the deeplink and video start and end callbacks are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBInterstitialListener;

public final class InterstitialListener implements LMBInterstitialListener {

    public final InterstitialAdapter interstitial;

    public InterstitialListener(InterstitialAdapter res) {
        this.interstitial = res;
    }

    @Override
    public void onDeeplinkCallback(boolean b) {

    }

    @Override
    public void onAdVideoStart() {

    }

    @Override
    public void onAdVideoEnd() {

    }

    @Override
    public void onAdLoaded() {
        // A load is priced only when the ad, its LMBAd and its eCPM info all exist and the
        // RMB_CENT eCPM is above 0; otherwise onLoadedNoEcpm is called.
        if (interstitial.interstitialAd != null && interstitial.interstitialAd.getLMBAd() != null && interstitial.interstitialAd.getLMBAd().getEcpmInfo() != null
                && interstitial.interstitialAd.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT) > 0d) {
            interstitial.onLoaded(interstitial.interstitialAd.getLMBAd().getEcpmInfo().getEcpm(LMBAdConst.CURRENCY.RMB_CENT));
        } else {
            interstitial.onLoadedNoEcpm();
        }
    }

    @Override
    public void onAdLoadFail(AdError adError) {
        if (adError != null) {
            try {
                // A code such as "abc" fails to parse and falls back to code 0 with the SDK's
                // message.
                int errorCode = Integer.parseInt(adError.getCode());
                interstitial.onLoadFail(errorCode, adError.getErrorInfo());
            } catch (Exception e) {
                interstitial.onLoadFail(0, adError.getErrorInfo());
            }
        } else {
            // A null error still reports a failure, with code 0 and a fixed message.
            interstitial.onLoadFail(0, "interstitial load fail");
        }
    }

    @Override
    public void onAdShowFail(AdError adError) {
        // Show failures use the same string-to-int code handling as load failures.
        if (adError != null) {
            try {
                int errorCode = Integer.parseInt(adError.getCode());
                interstitial.onShowFail(errorCode, adError.getErrorInfo());
            } catch (Exception e) {
                interstitial.onShowFail(0, adError.getErrorInfo());
            }
        }
    }

    @Override
    public void onAdShow() {
        interstitial.onShow();
    }

    @Override
    public void onAdClick() {
        interstitial.onClick();
    }

    @Override
    public void onAdClose() {
        interstitial.onClose();
    }
}
