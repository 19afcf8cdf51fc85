// Stand-in for the TuiA ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.ta.core.reward;

import com.elvazo.ltsdk.ta.core.JuTuiAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdListener;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;

public final class JuTuiRewardVideoAd extends JuTuiAd {
    public JuTuiRewardVideoAd(android.content.Context context, JuTuiAdSlot slot, JuTuiAdListener listener) {
        super(listener);
    }
}
