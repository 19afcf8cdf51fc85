/*
 * Loads a banner ad for one slot, with one override per network. Each override creates that
 * network's banner adapter and attaches a callback built from this loader and the slot. It then
 * calls prepare and starts the network's request with a listener that wraps the adapter. Each
 * callback passes a loaded result to handleResult and a failure to handleFail. Gain, MeiShu and
 * BLK check the slot, its builder and the media ID before requesting, and MeiShu and QingYun also
 * need an Activity. SigMob and TuiA start no request and fail at once.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.adloader.base.BaseAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkBannerAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkBannerListener;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeBannerAdapter;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeBannerListener;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiBannerAdapter;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiBannerListener;
import com.elvazo.ltsdk.adapter.imp.gain.GainBannerAdapter;
import com.elvazo.ltsdk.adapter.imp.gain.GainBannerListener;
import com.elvazo.ltsdk.adapter.imp.lite.LiteBannerAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuBannerAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuBannerListener;
import com.elvazo.ltsdk.adapter.imp.qingyun.QingYunBannerAdapter;
import com.elvazo.ltsdk.adapter.imp.qingyun.QingYunBannerListener;
import com.elvazo.ltsdk.adapter.imp.ads2.BannerListener;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.banner.BannerAdEventLoader;
import com.elvazo.ltsdk.core.binder.imp.ActivityHolder;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.qy.ads.banner.LTAdQYBanner;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerView;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.BannerAd;
import com.elvazo.ltsdk.utils.ContextHolder;

import java.util.HashMap;

/**
 * Banner 广告加载适配器
 */
public final class BannerAdapter2 extends BaseAdapter {

    /**
     * The context handed to the base class becomes the inherited context field that the FanWei,
     * MeiShu, QingYun and Taku branches read.
     */
    public BannerAdapter2(Context context, LTAdSlot slot, AdapterManager manager) {
        super(context, slot, manager);
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot) {
        // This branch runs no null checks, so the slot and its builder must be present before it
        // is called.
        FanWeiBannerAdapter adapter = new FanWeiBannerAdapter();
        adapter.callback = new FanWeiBannerCallback(this, slot);
        adapter.prepare(slot);
        // Context and slot are copied onto the adapter after prepare, and the AdSlot below reads
        // the media ID and size back through adapter.slot.
        adapter.context = context;
        adapter.slot = slot;
        // The slot builder's width and height become the accepted express view size, and the load
        // type is left UNKNOWN.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(adapter.slot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(adapter.slot.getBuilder().getWidth(), adapter.slot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        PtgAdSdk.get().loadBannerExpressAd(adapter.context, adSlot, new FanWeiBannerListener(adapter));
    }

    @Override
    public void loadAdGain(LTAdSlot slot) {
        GainBannerAdapter adapter = new GainBannerAdapter();
        // The callback is attached before the checks below, so it is already in place when an
        // early callbackFail runs.
        adapter.callback = new GainBannerCallback(this, slot);
        adapter.prepare(slot);
        // A missing slot, builder or media ID each fails with code 0 and a message naming the
        // missing piece, then returns before any request is made.
        if (slot == null) {
            adapter.callbackFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.callbackFail(0, "slot.build obj = null");
            return;
        }
        if (slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.callbackFail(0, "slot.build.mediaId = null");
            return;
        }
        // The media ID becomes the code ID and the extra options map is empty; the BannerAd is
        // stored on adapter.bannerAd before loadAd starts it.
        AdRequest request = new AdRequest.Builder().setCodeId(slot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (adapter.bannerAd = new BannerAd(request, new GainBannerListener(adapter))).loadAd();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot) {
        MeiShuBannerAdapter adapter = new MeiShuBannerAdapter();
        adapter.callback = new MeiShuBannerCallback(this, slot);
        adapter.prepare(slot);
        adapter.context = context;
        adapter.slot = slot;
        if (slot == null) {
            adapter.callbackFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.callbackFail(0, "slot.build obj = null");
            return;
        }
        if (adapter.slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.callbackFail(0, "slot.build.mediaId = null");
            return;
        }
        // The Activity is the loader's context when that is an Activity, otherwise
        // ActivityHolder's current one; with neither, the load fails with code 0.
        Activity activity = null;
        Context adapterContext = adapter.context;
        if (adapterContext instanceof Activity) {
            activity = (Activity) adapterContext;
        }
        if (activity == null) {
            activity = ActivityHolder.getCurrentActivity();
        }
        if (activity == null) {
            adapter.callbackFail(0, "load banner requires Activity");
            return;
        }
        // One ad is fetched without auto rendering, at the full screen width from
        // ContextHolder.context and a fixed height of 240; on a 1080-pixel-wide screen the request
        // is 1080 by 240.
        LtAdSlot ltAdSlot = new LtAdSlot.Builder().setPid(adapter.slot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setAutoRender(false).setWidth(ContextHolder.context.getResources().getDisplayMetrics().widthPixels)
                .setHeight(240).build();
        (adapter.bannerLoader = new BannerAdEventLoader(activity, ltAdSlot, new MeiShuBannerListener(adapter))).loadAd();
    }

    @Override
    public void loadBLK(LTAdSlot slot) {
        BlkBannerAdapter adapter = new BlkBannerAdapter();
        adapter.callback = new BlkBannerCallback(this, slot);
        adapter.prepare(slot);
        if (slot == null) {
            adapter.callbackFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.callbackFail(0, "slot.build obj = null");
            return;
        }
        if (slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.callbackFail(0, "slot.build.mediaId = null");
            return;
        }
        // BLK's AdRequest and BannerAd are written fully qualified because the imported Gain types
        // already use those simple names.
        com.elvazo.ltsdk.core.blk.api.AdRequest request = new com.elvazo.ltsdk.core.blk.api.AdRequest.Builder()
                .setCodeId(slot.getBuilder().getMediaNetworkAdId()).build();
        (adapter.bannerAd = new com.elvazo.ltsdk.core.blk.api.BannerAd(request, new BlkBannerListener(adapter))).loadAd();
    }

    @Override
    public void loadFangGe(LTAdSlot slot) {
        FangGeBannerAdapter adapter = new FangGeBannerAdapter();
        adapter.callback = new FangGeBannerCallback(this, slot);
        adapter.prepare(slot);
        // The media ID goes straight into the SYAdLoadParams slot ID, with no checks on the slot
        // first.
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        SYAdSdk.getAdManger().loadBannerAd(params, new FangGeBannerListener(adapter));
    }

    @Override
    public void loadLiteAd(LTAdSlot slot) {
        LiteBannerAdapter adapter = new LiteBannerAdapter();
        // Lite's callback is a BannerForwarder, and adapter.load builds and starts the request
        // itself.
        adapter.callback = new BannerForwarder(this, slot);
        adapter.prepare(slot);
        adapter.load(slot);
    }

    @Override
    public void loadQingYun(LTAdSlot slot) {
        QingYunBannerAdapter adapter = new QingYunBannerAdapter();
        adapter.callback = new QingYunBannerCallback(this, slot);
        adapter.prepare(slot);
        // The media ID is read and the loaded and shown flags are cleared before the Activity is
        // resolved.
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        adapter.loaded = false;
        adapter.shown = false;
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // Same fallback as MeiShu: the loader's context if it is an Activity, else
        // ActivityHolder's current Activity.
        Activity currentActivity = activity == null ? ActivityHolder.getCurrentActivity() : activity;
        if (currentActivity == null) {
            adapter.callbackFail(0, "load banner requires Activity");
            return;
        }
        // A FrameLayout created on that Activity is the container given to LTAdQYBanner, and it
        // stays on adapter.container next to the banner object.
        adapter.container = new FrameLayout(currentActivity);
        (adapter.bannerAd = new LTAdQYBanner(currentActivity, mediaNetworkAdId, 0, adapter.container, new QingYunBannerListener(adapter)))
                .loadAD();
    }

    @Override
    public void loadSigMob(LTAdSlot slot) {
        // SigMob banners make no request; the slot fails at once with code 0 and a no-fill
        // message.
        handleFail(slot, 0, "无填充");
    }

    @Override
    public void loadTaku(LTAdSlot slot) {
        // Written fully qualified because the ads2 adapter has the same simple name as this class.
        com.elvazo.ltsdk.adapter.imp.ads2.BannerAdapter2 adapter = new com.elvazo.ltsdk.adapter.imp.ads2.BannerAdapter2();
        adapter.callback = new TakuBannerCallback(this, slot);
        adapter.prepare(slot);
        (adapter.bannerView = new LMBBannerView(context)).setPlacementId(slot.getBuilder().getMediaNetworkAdId());
        // The listener is attached before load() so that BannerListener receives the load's
        // events.
        adapter.bannerView.setListener(new BannerListener(adapter));
        adapter.bannerView.load();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot) {
        // TuiA banners also fail at once with code 0, without any request.
        handleFail(slot, 0, "[code= , ta]无填充");
    }

}
