/*
 * Loads a splash ad for one slot, with one override per network. Each override creates that
 * network's splash adapter and attaches a forwarder built from this loader and the slot. It then
 * calls prepare and starts the network's request with a listener that wraps the adapter. Gain,
 * MeiShu and BLK first check the slot, its builder and the media ID and report any gap through
 * notifyFail, and QingYun also needs an Activity. Request sizes differ by network: the slot
 * builder's size, the real screen size, or a fixed 1080 by 1920.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.adloader.base.BaseAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkSplashAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkSplashListener;
import com.elvazo.ltsdk.adapter.imp.ads.SplashLoadListener;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiSplashAdapter;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiSplashListener;
import com.elvazo.ltsdk.adapter.imp.gain.GainSplashAdapter;
import com.elvazo.ltsdk.adapter.imp.gain.GainSplashListener;
import com.elvazo.ltsdk.adapter.imp.lite.v2.LiteSplashAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuSplashAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuSplashListener;
import com.elvazo.ltsdk.adapter.imp.qy.QySplashAdapter;
import com.elvazo.ltsdk.adapter.imp.qy.QySplashListener;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobSplashAdapter;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobSplashListener;
import com.elvazo.ltsdk.adapter.imp.taku.TakuSplashAdapter;
import com.elvazo.ltsdk.adapter.imp.taku.TakuSplashListener;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiASplashAdapter;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiASplashListener;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.splash.SplashAdEventLoader;
import com.elvazo.ltsdk.core.binder.imp.ActivityHolder;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.qy.ads.splash.LTAdQYSplash;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBSplashAd;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.SplashAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.splash.JuTuiSplashAd;
import com.elvazo.ltsdk.utils.ContextHolder;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashAdRequest;

import java.util.HashMap;

/**
 * 开屏广告加载适配器
 */
public final class SplashAdapter extends BaseAdapter {

    /**
     * The context passed up becomes the inherited field used by the FanWei, MeiShu, QingYun, Taku
     * and TuiA branches.
     */
    public SplashAdapter(Context context, LTAdSlot slot, AdapterManager manager) {
        super(context, slot, manager);
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot) {
        FanWeiSplashAdapter adapter = new FanWeiSplashAdapter();
        adapter.callback = new FanWeiSplashForwarder(this, slot);
        adapter.prepare(slot);
        // Slot and context are copied onto the adapter after prepare, and the AdSlot below reads
        // the media ID and size back through adapter.slot.
        adapter.slot = slot;
        adapter.context = context;
        // The slot builder's width and height become the accepted express view size, with the load
        // type UNKNOWN; there are no null checks in this branch.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(adapter.slot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(adapter.slot.getBuilder().getWidth(), adapter.slot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        PtgAdSdk.get().loadSplashAd(adapter.context, adSlot, new FanWeiSplashListener(adapter));
    }

    @Override
    public void loadAdGain(LTAdSlot slot) {
        GainSplashAdapter adapter = new GainSplashAdapter();
        adapter.callback = new GainSplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.slot = slot;
        // A missing slot, builder or media ID each fails with code 0 and a message naming it, then
        // returns before any request.
        if (slot == null) {
            adapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (adapter.slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The size is the device screen from ContextHolder.context, not the slot, so a 1080 by
        // 2340 screen gives a 1080 by 2340 request; the SplashAd is stored on adapter.splashAd
        // before loadAd.
        AdRequest request = new AdRequest.Builder().setCodeId(adapter.slot.getBuilder().getMediaNetworkAdId())
                .setWidth(ContextHolder.context.getResources().getDisplayMetrics().widthPixels)
                .setHeight(ContextHolder.context.getResources().getDisplayMetrics().heightPixels)
                .setExtOption(new HashMap<>()).build();
        (adapter.splashAd = new SplashAd(request, new GainSplashListener(adapter), 5000L)).loadAd();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot) {
        MeiShuSplashAdapter adapter = new MeiShuSplashAdapter();
        adapter.callback = new MeiShuSplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.context = context;
        adapter.slot = slot;
        // Same three checks as Gain, with the context and slot already copied onto the adapter.
        if (slot == null) {
            adapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (adapter.slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // One ad is fetched at full screen size with the skip button not hidden, and the loader is
        // built on adapter.context, which is not required to be an Activity here.
        LtAdSlot ltAdSlot = new LtAdSlot.Builder().setPid(adapter.slot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(ContextHolder.context.getResources().getDisplayMetrics().widthPixels)
                .setHeight(ContextHolder.context.getResources().getDisplayMetrics().heightPixels)
                .setIsHideSkipBtn(false).build();
        new SplashAdEventLoader(adapter.context, ltAdSlot, new MeiShuSplashListener(adapter), 5000).loadAd();
    }

    @Override
    public void loadBLK(LTAdSlot slot) {
        BlkSplashAdapter adapter = new BlkSplashAdapter();
        adapter.callback = new BlkSplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.slot = slot;
        if (slot == null) {
            adapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (adapter.slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // BLK's request and splash types are fully qualified because Gain's AdRequest and SplashAd
        // are imported under the same simple names.
        com.elvazo.ltsdk.core.blk.api.AdRequest request = new com.elvazo.ltsdk.core.blk.api.AdRequest.Builder()
                .setCodeId(adapter.slot.getBuilder().getMediaNetworkAdId()).build();
        (adapter.splashAd = new com.elvazo.ltsdk.core.blk.api.SplashAd(request, new BlkSplashListener(adapter))).loadAd();
    }

    @Override
    public void loadFangGe(LTAdSlot slot) {
        // Fully qualified because the ads package adapter shares this class's simple name; it
        // takes the slot through adSlot rather than slot.
        com.elvazo.ltsdk.adapter.imp.ads.SplashAdapter adapter = new com.elvazo.ltsdk.adapter.imp.ads.SplashAdapter();
        adapter.callback = new FangGeSplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.adSlot = slot;
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        SYAdSdk.getAdManger().loadSplashAd(params, new SplashLoadListener(adapter));
    }

    @Override
    public void loadLiteAd(LTAdSlot slot) {
        // LiteSplashAdapter comes from the lite v2 package, and adapter.load builds and starts its
        // own request.
        LiteSplashAdapter adapter = new LiteSplashAdapter();
        adapter.callback = new LiteSplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.load(slot);
    }

    @Override
    public void loadQingYun(LTAdSlot slot) {
        QySplashAdapter adapter = new QySplashAdapter();
        adapter.callback = new QingYunSplashForwarder(this, slot);
        adapter.prepare(slot);
        // The media ID is read with no null checks on the slot, before the Activity is resolved.
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // When the loader's context is not an Activity, ActivityHolder's current Activity is used
        // instead.
        if (activity == null) {
            activity = ActivityHolder.getCurrentActivity();
        }
        // With no Activity at all, the load fails with code 0. Otherwise the LTAdQYSplash is built
        // on that Activity, kept on adapter.splashAd and started with fetchOnly() instead of a
        // load call.
        if (activity == null) {
            adapter.notifyFail(0, "load splash 需传入 activity 对象");
            return;
        }
        (adapter.splashAd = new LTAdQYSplash(activity, mediaNetworkAdId, new QySplashListener(adapter))).fetchOnly();
    }

    @Override
    public void loadSigMob(LTAdSlot slot) {
        SigMobSplashAdapter adapter = new SigMobSplashAdapter();
        adapter.callback = new SigMobSplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.slot = slot;
        // The request carries the media ID and the slot builder's ext value; the WindSplashAD is
        // stored on adapter.splashAd before loadAd.
        WindSplashAdRequest request = new WindSplashAdRequest(slot.getBuilder().getMediaNetworkAdId(), "",
                slot.getBuilder().getExt());
        (adapter.splashAd = new WindSplashAD(request, new SigMobSplashListener(adapter))).loadAd();
    }

    @Override
    public void loadTaku(LTAdSlot slot) {
        TakuSplashAdapter adapter = new TakuSplashAdapter();
        adapter.callback = new TakuSplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.slot = slot;
        (adapter.splashAd = new LMBSplashAd(context, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new TakuSplashListener(adapter));
        // The listener was set on the LMBSplashAd before this load() call, so TakuSplashListener
        // receives the load's events.
        adapter.splashAd.load();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot) {
        TuiASplashAdapter adapter = new TuiASplashAdapter();
        adapter.callback = new TuiASplashForwarder(this, slot);
        adapter.prepare(slot);
        adapter.slot = slot;
        // The size is fixed at 1080 by 1920 with a fetch time of 5000, whatever the screen. Unlike
        // the other listeners here, TuiASplashListener is given the slot as well as the adapter.
        JuTuiAdSlot juTuiAdSlot = new JuTuiAdSlot.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).setAdType(5)
                .setWidth(1080).setHeight(1920).setFetchTime(5000).build();
        (adapter.splashAd = new JuTuiSplashAd(context, juTuiAdSlot, new TuiASplashListener(adapter, slot))).loadAd();
    }
}
