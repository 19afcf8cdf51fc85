// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

/** Banner load and show events. */
public interface LMBBannerListener {
    void onAdLoaded();

    void onAdLoadFail(AdError adError);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onDeeplinkCallback(boolean success);
}
