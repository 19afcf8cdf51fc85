package com.elvazo.ltsdk.bidding.interfaces;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/** Outcome of one bidding round: the winning ad, or why none filled. */
public interface AdLoadCallback {
    void success(LTBaseAd ad);

    void fail(int code, String message);
}
