// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.WindAds;

public final class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.noFill(e -> listener.onSplashAdLoadFail(e, request.getPlacementId()));
    }

    public boolean isReady() {
        return false;
    }

    public int getEcpm() {
        return 0;
    }

    public void show(ViewGroup container) {
    }

    public void destroy() {
    }
}
