// Stand-in for the BLK ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.blk.api;


public final class InterstitialAd extends BlkAd {
    public InterstitialAd(AdRequest request, BlkAdListener listener) {
        super(listener);
    }
}
