// Stand-in for the FanWei ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.fy.adsdk.lib;

/** Outcome of a load. */
public interface PtgAdListener {
    void onAdLoaded(PtgAd ad);

    void onAdError(int code, String message);
}
