package com.elvazo.ltsdk.adapter.manager;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/** Hears each network's load outcome for a position (BaseAdapter passes them on). */
public interface AdapterManager {
    void onAdLoaded(LTAdSlot slot, LTBaseAd ad);

    void onAdFailed(LTAdSlot slot, int code, String message);
}
