// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad.newInterstitial;

import android.app.Activity;

import com.sigmob.windad.WindAds;

public final class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.noFill(e -> listener.onInterstitialAdLoadError(e, request.getPlacementId()));
    }

    public boolean isReady() {
        return false;
    }

    public int getEcpm() {
        return 0;
    }

    public void show(Activity activity) {
    }

    public void destroy() {
    }
}
