package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeEventListener;

/** Passes a Taku native ad's show, click and close to its adapter. */
public final class NativeAdEventListener implements LMBNativeEventListener {
    public final NativeAdapter adapter;

    public NativeAdEventListener(NativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.onShow();
    }

    @Override
    public void onAdClick() {
        adapter.onClick();
    }

    @Override
    public void onAdClose() {
        adapter.onClose();
    }
}
