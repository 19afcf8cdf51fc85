/*
 * Created by BannerAdapter2.loadFangGe for the FangGe banner adapter. It relays success to the
 * loader's handleResult and failure, with code and message, to handleFail, always tagging them
 * with the slot it was given.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.banner.BannerCallback;
import com.elvazo.ltsdk.adapter.base.banner.BannerResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * {@link BannerCallback} 实现
 */
public final class FangGeBannerCallback implements BannerCallback {

    public final BannerAdapter2 adapter;
    public final LTAdSlot slot;

    public FangGeBannerCallback(BannerAdapter2 adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public final void onAdLoaded(BannerResult bannerResult) {
        adapter.handleResult(slot, bannerResult);
    }

    @Override
    public final void onFail(int code, String msg) {
        adapter.handleFail(slot, code, msg);
    }
}
