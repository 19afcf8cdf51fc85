// Stand-in for the MeiShu ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.art.core.ad;

/** Outcome of a load. */
public interface LtAdEventListener {
    void onAdLoaded(LtAd ad);

    void onAdError(int code, String message);
}
