package com.elvazo.ltsdk.adapter.base.banner;

import com.elvazo.ltsdk.adapter.base.AdResult;
import com.elvazo.ltsdk.core.load.banner.LTBannerAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/** A banner from one network. */
public abstract class BannerResult extends AdResult implements LTBannerAd {
    public BannerCallback callback;

    public final void prepare(LTAdSlot slot) {
        start(slot);
    }

    public final void callbackFail(int code, String message) {
        notifyFail(code, message);
    }

    @Override
    protected final void deliverLoaded() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    protected final void deliverFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
