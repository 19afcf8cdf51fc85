package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/** The show of a self-rendered draw ad, which the app's own layout makes visible. */
public final class AdReporter {
    private AdReporter() {
    }

    public static void reportShow(LTAdSlot slot, DrawAdResult ad) {
        ad.notifyShow();
    }
}
