/*
 * Starts interstitial ad loads on several ad networks for one LTAdSlot, with one method per
 * network. Each method creates that network's loader and gives it a callback holding this adapter
 * and the slot, so results come back through onLoaded or onLoadFail; it then calls init. Except
 * for LiteAd, which hands the slot to its own loader, each method then builds a network request
 * from the slot builder's media network ad id and starts it with a listener wrapping the loader.
 * The callback is attached before any request starts, and the context inherited from BaseAdapter
 * is shared by the networks that need one.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.adloader.base.BaseAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.blk.BlkInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.gain.GainInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.gain.GainInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.litead.LiteAdInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.qingyun.QingYunInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.qingyun.QingYunInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobInterstitialLoader;
import com.elvazo.ltsdk.adapter.imp.ads2.InterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.ads2.InterstitialListener;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiAInterstitialLoadListener;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiAInterstitialLoader;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.interstitial.InterstitialAdEventLoader;
import com.elvazo.ltsdk.core.binder.imp.ActivityTracker;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.qy.ads.interstitial.LTAdQYInterstitial;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBInterstitialAd;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.InterstitialAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.interstitial.JuTuiInterstitialAd;
import com.elvazo.ltsdk.utils.ContextUtils;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import java.util.HashMap;

/**
 * 功能描述：插屏桥接
 */
public final class InterstitialAdAdapter extends BaseAdapter {


    /**
     * Context, slot and manager go straight to BaseAdapter; the FanWei, MeiShu, QingYun, Taku and
     * TuiA loads later read that context.
     */
    public InterstitialAdAdapter(Context context, LTAdSlot slot, AdapterManager adapterManager) {
        super(context, slot, adapterManager);
    }


    @Override
    public void loadAdFanWei(LTAdSlot slot) {
        final FanWeiInterstitialLoader loader = new FanWeiInterstitialLoader();
        loader.listener = new FanWeiInterstitialCallback(this, slot);
        loader.init(slot);
        // loader.slot must be set before the AdSlot below is built, because the AdSlot reads the
        // slot through the loader; loader.context is then passed to the load call.
        loader.context = context;
        loader.slot = slot;
        // The slot builder's width and height become the accepted express view size, and the load
        // type stays UNKNOWN.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(loader.slot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(loader.slot.getBuilder().getWidth(), loader.slot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        PtgAdSdk.get().loadInteractionExpressAd(loader.context, adSlot, new FanWeiInterstitialLoadListener(loader));
    }

    @Override
    public void loadAdGain(LTAdSlot slot) {
        final GainInterstitialLoader gainLoader = new GainInterstitialLoader();
        gainLoader.listener = new GainInterstitialCallback(this, slot);
        gainLoader.init(slot);
        gainLoader.slot = slot;
        // slot was already stored on the loader. Each check below reports code 0 with its own
        // message through the loader and returns before any request is built.
        if (slot == null) {
            gainLoader.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            gainLoader.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (gainLoader.slot.getBuilder().getMediaNetworkAdId() == null) {
            gainLoader.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The request carries the media id as its code id and an empty extension map; the
        // InterstitialAd is stored on the loader and then loaded in the same expression.
        AdRequest request = new AdRequest.Builder().setCodeId(gainLoader.slot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (gainLoader.interstitialAd = new InterstitialAd(request, new GainInterstitialLoadListener(gainLoader))).loadAd();
    }

    @Override
    public void loadBLK(LTAdSlot slot) {
        final BlkInterstitialLoader blkLoader = new BlkInterstitialLoader();
        blkLoader.listener = new BlkInterstitialCallback(this, slot);
        blkLoader.init(slot);
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        // Fully qualified because this network's AdRequest and InterstitialAd share simple names
        // with the imported Gain classes. As with Gain, the ad object is kept on the loader before
        // loadAd runs.
        com.elvazo.ltsdk.core.blk.api.AdRequest request = new com.elvazo.ltsdk.core.blk.api.AdRequest.Builder()
                .setCodeId(mediaNetworkAdId).build();
        (blkLoader.interstitialAd = new com.elvazo.ltsdk.core.blk.api.InterstitialAd(request, new BlkInterstitialLoadListener(blkLoader)))
                .loadAd();
    }

    @Override
    public void loadFangGe(LTAdSlot slot) {
        final FangGeInterstitialLoader fangGeLoader = new FangGeInterstitialLoader();
        fangGeLoader.listener = new FangGeInterstitialCallback(this, slot);
        fangGeLoader.init(slot);
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        // The loader is reachable only through the FangGe listener and its callback; this adapter
        // keeps no field for it.
        SYAdSdk.getAdManger().loadInterstitialAd(params, new FangGeInterstitialLoadListener(fangGeLoader));
    }

    @Override
    public void loadLiteAd(LTAdSlot slot) {
        final LiteAdInterstitialLoader liteAdLoader = new LiteAdInterstitialLoader();
        liteAdLoader.listener = new LiteInterstitialCallback(this, slot);
        liteAdLoader.init(slot);
        // Unlike the other networks, building and starting the request are left entirely to the
        // loader.
        liteAdLoader.load(slot);
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot) {
        final MeiShuInterstitialLoader loader = new MeiShuInterstitialLoader();
        loader.listener = new MeiShuInterstitialCallback(this, slot);
        loader.init(slot);
        loader.context = context;
        loader.slot = slot;
        // The size is the full screen in pixels, taken from the application context's display
        // metrics. One ad is fetched, video starts muted and the skip button stays visible.
        LtAdSlot adSlot = new LtAdSlot.Builder().setPid(loader.slot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(ContextUtils.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(ContextUtils.appContext.getResources().getDisplayMetrics().heightPixels).setVideoMute(true)
                .setIsHideSkipBtn(false).build();
        Context loaderContext = loader.context;
        // 优先使用传入的 Activity，否则取当前 Activity
        Activity activity;
        if (loaderContext instanceof Activity) {
            activity = (Activity) loaderContext;
        } else {
            activity = null;
        }
        if (activity == null) {
            activity = ActivityTracker.getTopActivity();
        }
        // With no Activity from either source, the loader reports code 0 and no request is made.
        if (activity == null) {
            loader.notifyFail(0, "load \u52a0\u8f7d\u5f00\u5c4f\u9700\u4f20\u5165activity\u5bf9\u8c61");
            return;
        }
        new InterstitialAdEventLoader(activity, adSlot, new MeiShuInterstitialLoadListener(loader)).loadAd();
    }

    @Override
    public void loadQingYun(LTAdSlot slot) {
        final QingYunInterstitialLoader loader = new QingYunInterstitialLoader();
        loader.listener = new QingYunInterstitialCallback(this, slot);
        loader.init(slot);
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        // Both flags are cleared before the request, so this load starts as neither loaded nor
        // shown.
        loader.loaded = false;
        loader.shown = false;
        // 优先使用传入的 Activity，否则取当前 Activity
        Activity activity;
        // Unlike MeiShu, this checks the adapter's own context directly rather than a copy stored
        // on the loader.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null) {
            activity = ActivityTracker.getTopActivity();
        }
        if (activity == null) {
            loader.notifyFail(0, "load \u52a0\u8f7d\u5f00\u5c4f\u9700\u4f20\u5165activity\u5bf9\u8c61");
            return;
        }
        (loader.interstitialAd = new LTAdQYInterstitial(activity, mediaNetworkAdId, new QingYunInterstitialLoadListener(loader))).loadAD();
    }

    @Override
    public void loadSigMob(LTAdSlot slot) {
        final SigMobInterstitialLoader sigMobLoader = new SigMobInterstitialLoader();
        sigMobLoader.listener = new SigMobInterstitialCallback(this, slot);
        sigMobLoader.init(slot);
        // The request takes the media id, an empty second argument and the slot builder's ext
        // value.
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(slot.getBuilder().getMediaNetworkAdId(),
                "", slot.getBuilder().getExt());
        (sigMobLoader.interstitialAd = new WindNewInterstitialAd(request))
                .setWindNewInterstitialAdListener(new SigMobInterstitialLoadListener(sigMobLoader));
        // The listener is attached before loadAd, so events produced by this load reach the SigMob
        // loader.
        sigMobLoader.interstitialAd.loadAd();
    }

    @Override
    public void loadTaku(LTAdSlot slot) {
        // Taku uses the ads2 InterstitialAdapter as its loader, and LMBInterstitialAd is built
        // from this adapter's context and the media id.
        final InterstitialAdapter takuLoader = new InterstitialAdapter();
        takuLoader.listener = new TakuInterstitialCallback(this, slot);
        takuLoader.init(slot);
        (takuLoader.interstitialAd = new LMBInterstitialAd(context, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new InterstitialListener(takuLoader));
        takuLoader.interstitialAd.load();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot) {
        final TuiAInterstitialLoader tuiALoader = new TuiAInterstitialLoader();
        tuiALoader.listener = new TuiAInterstitialCallback(this, slot);
        tuiALoader.init(slot);
        // The slot id is the media network id. JuTuiInterstitialAd receives its listener in the
        // constructor, so loadAd can follow immediately once the ad is stored on the loader.
        JuTuiAdSlot juTuiAdSlot = new JuTuiAdSlot.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).setAdType(2)
                .setFetchTime(5000).build();
        (tuiALoader.interstitialAd = new JuTuiInterstitialAd(context, juTuiAdSlot, new TuiAInterstitialLoadListener(tuiALoader))).loadAd();
    }
}
