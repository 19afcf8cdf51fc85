// Stand-in for the AdGain ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.gt.api;


public final class RewardAd extends GtAd {
    public RewardAd(AdRequest request, GtAdListener listener) {
        super(listener);
    }
}
