package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/** The show of a self-rendered draw ad (the QingYun adapter's name for AdReporter.reportShow). */
public final class AdShowReporter {
    private AdShowReporter() {
    }

    public static void report(LTAdSlot slot, DrawAdResult ad) {
        AdReporter.reportShow(slot, ad);
    }
}
