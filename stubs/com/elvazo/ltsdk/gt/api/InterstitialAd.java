// Stand-in for the AdGain ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.gt.api;


public final class InterstitialAd extends GtAd {
    public InterstitialAd(AdRequest request, GtAdListener listener) {
        super(listener);
    }
}
