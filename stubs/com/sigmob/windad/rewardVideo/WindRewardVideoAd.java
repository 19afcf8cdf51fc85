// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;

import com.sigmob.windad.WindAds;

public final class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.noFill(e -> listener.onRewardAdLoadError(e, request.getPlacementId()));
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
