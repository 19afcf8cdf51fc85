// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

/** Splash load and show events. */
public interface WindSplashADListener {
    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdClose(String placementId);
}
