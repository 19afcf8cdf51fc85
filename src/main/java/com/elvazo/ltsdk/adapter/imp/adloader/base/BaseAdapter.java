package com.elvazo.ltsdk.adapter.imp.adloader.base;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.ChannelType;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * One ad type's loader across the networks: load picks the network method for a channel, and every
 * result hook hands the outcome, with the network's slot, to the manager. The hook names differ only
 * by which subclass calls them.
 */
public abstract class BaseAdapter {
    public final Context context;
    public final LTAdSlot slot;
    public final AdapterManager manager;

    public BaseAdapter(Context context, LTAdSlot slot, AdapterManager manager) {
        this.context = context;
        this.slot = slot;
        this.manager = manager;
    }

    /** Starts the load of the network's slot on the channel's network. */
    public final void load(ChannelType channel, LTAdSlot networkSlot) {
        switch (channel) {
            case LITEMOB: loadLiteAd(networkSlot); break;
            case FANWEI: loadAdFanWei(networkSlot); break;
            case ADGAIN: loadAdGain(networkSlot); break;
            case MEISHU: loadAdMeiShu(networkSlot); break;
            case BLK: loadBLK(networkSlot); break;
            case FANGGE: loadFangGe(networkSlot); break;
            case QINGYUN: loadQingYun(networkSlot); break;
            case SIGMOB: loadSigMob(networkSlot); break;
            case TAKU: loadTaku(networkSlot); break;
            case TUIA: loadTuiAAd(networkSlot); break;
        }
    }

    public abstract void loadAdFanWei(LTAdSlot slot);

    public abstract void loadAdGain(LTAdSlot slot);

    public abstract void loadAdMeiShu(LTAdSlot slot);

    public abstract void loadBLK(LTAdSlot slot);

    public abstract void loadFangGe(LTAdSlot slot);

    public abstract void loadLiteAd(LTAdSlot slot);

    public abstract void loadQingYun(LTAdSlot slot);

    public abstract void loadSigMob(LTAdSlot slot);

    public abstract void loadTaku(LTAdSlot slot);

    public abstract void loadTuiAAd(LTAdSlot slot);

    public final void onLoaded(LTAdSlot slot, LTBaseAd ad) {
        manager.onAdLoaded(slot, ad);
    }

    public final void onLoadFail(LTAdSlot slot, int code, String message) {
        manager.onAdFailed(slot, code, message);
    }

    public final void onSlotLoaded(LTAdSlot slot, LTBaseAd ad) {
        onLoaded(slot, ad);
    }

    public final void onSlotFailed(LTAdSlot slot, int code, String message) {
        onLoadFail(slot, code, message);
    }

    public final void handleResult(LTAdSlot slot, LTBaseAd ad) {
        onLoaded(slot, ad);
    }

    public final void handleFail(LTAdSlot slot, int code, String message) {
        onLoadFail(slot, code, message);
    }

    public final void onBannerLoaded(LTAdSlot slot, LTBaseAd ad) {
        onLoaded(slot, ad);
    }

    public final void onBannerFail(LTAdSlot slot, int code, String message) {
        onLoadFail(slot, code, message);
    }

    public final void onSplashLoaded(LTAdSlot slot, LTBaseAd ad) {
        onLoaded(slot, ad);
    }

    public final void onSplashFail(LTAdSlot slot, int code, String message) {
        onLoadFail(slot, code, message);
    }
}
