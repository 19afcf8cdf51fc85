// Stand-in for the MeiShu ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.art.core.ad.interstitial;

import com.elvazo.ltsdk.art.core.ad.AdEventLoader;
import com.elvazo.ltsdk.art.core.ad.LtAdEventListener;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;

public final class InterstitialAdEventLoader extends AdEventLoader {
    public InterstitialAdEventLoader(android.app.Activity activity, LtAdSlot slot, LtAdEventListener listener) {
        super(listener);
    }
}
