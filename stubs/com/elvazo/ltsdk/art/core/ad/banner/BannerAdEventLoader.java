// Stand-in for the MeiShu ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.art.core.ad.banner;

import com.elvazo.ltsdk.art.core.ad.AdEventLoader;
import com.elvazo.ltsdk.art.core.ad.LtAdEventListener;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;

public final class BannerAdEventLoader extends AdEventLoader {
    public BannerAdEventLoader(android.app.Activity activity, LtAdSlot slot, LtAdEventListener listener) {
        super(listener);
    }
}
