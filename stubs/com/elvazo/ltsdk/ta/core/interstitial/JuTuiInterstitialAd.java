// Stand-in for the TuiA ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.ta.core.interstitial;

import com.elvazo.ltsdk.ta.core.JuTuiAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdListener;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;

public final class JuTuiInterstitialAd extends JuTuiAd {
    public JuTuiInterstitialAd(android.content.Context context, JuTuiAdSlot slot, JuTuiAdListener listener) {
        super(listener);
    }
}
