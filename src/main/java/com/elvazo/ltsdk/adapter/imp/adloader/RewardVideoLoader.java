/*
 * Loads a reward video ad from one of several ad platforms, with one overriding method per
 * platform that each receives the slot to load. Each method builds a fresh platform adapter and
 * binds a callback holding this loader and the slot, so the result comes back here tagged with
 * that slot. It then calls onLoadStart and starts the request. Most methods turn the slot's media
 * network ad id into the platform's own request and load it with a listener wrapping the adapter;
 * loadLiteAd instead leaves the request to the adapter's own load. Because every call creates its
 * own adapter, no adapter is reused between loads.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.adgain.AdGainRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.adgain.AdGainRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.adloader.base.BaseAdapter;
import com.elvazo.ltsdk.adapter.imp.ads.RewardLoadListener;
import com.elvazo.ltsdk.adapter.imp.ads.RewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.litead.LiteAdRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.qy.QyRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.qy.QyRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.taku.TakuRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.taku.TakuRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiARewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.tuia.TuiARewardVideoListener;
import com.elvazo.ltsdk.adapter.manager.AdLoadManager;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.reward.RewardVideoEventLoader;
import com.elvazo.ltsdk.core.binder.imp.ActivityTracker;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.qy.ads.rewardvideo.LTAdQYRewardVideo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBRewardedVideoAd;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.RewardAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.reward.JuTuiRewardVideoAd;
import com.elvazo.ltsdk.utils.AppContext;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.HashMap;

public final class RewardVideoLoader extends BaseAdapter {

    /**
     * Everything goes to BaseAdapter; the context field that the load methods hand to the platform
     * SDKs is inherited, not set here.
     */
    public RewardVideoLoader(Context ctx, LTAdSlot slot, AdLoadManager manager) {
        super(ctx, slot, manager);
    }

    @Override
    public void loadLiteAd(LTAdSlot slot) {
        LiteAdRewardVideoAdapter adapter = new LiteAdRewardVideoAdapter();
        adapter.callback = new LiteRewardVideoCallback(this, slot);
        // The adapter itself receives the slot and performs the request, so no platform object is
        // built in this method.
        adapter.onLoadStart(slot);
        adapter.load(slot);
    }

    @Override
    public void loadTaku(LTAdSlot slot) {
        TakuRewardVideoAdapter adapter = new TakuRewardVideoAdapter();
        adapter.callback = new TakuRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        (adapter.rewardedVideoAd = new LMBRewardedVideoAd(context, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new TakuRewardVideoListener(adapter));
        // The listener was attached in the statement above before load is called, so this load's
        // results reach the adapter; the ad object stays on the adapter's rewardedVideoAd field.
        adapter.rewardedVideoAd.load();
    }

    @Override
    public void loadFangGe(LTAdSlot slot) {
        RewardVideoAdapter adapter = new RewardVideoAdapter();
        adapter.callback = new FangGeRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        // The result goes to RewardLoadListener, which wraps the adapter rather than this loader.
        SYAdSdk.getAdManger().loadRewardAd(params, new RewardLoadListener(adapter));
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot) {
        TuiARewardVideoAdapter adapter = new TuiARewardVideoAdapter();
        adapter.callback = new TuiARewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        // The request combines the media network ad id with fixed ad type and fetch time values;
        // the ad is created, kept on the adapter's rewardVideoAd field and loaded in one
        // expression.
        JuTuiAdSlot juTuiAdSlot = new JuTuiAdSlot.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).setAdType(18)
                .setFetchTime(5000).build();
        (adapter.rewardVideoAd = new JuTuiRewardVideoAd(context, juTuiAdSlot, new TuiARewardVideoListener(adapter))).loadAd();
    }

    @Override
    public void loadQingYun(LTAdSlot slot) {
        QyRewardVideoAdapter adapter = new QyRewardVideoAdapter();
        adapter.callback = new QingYunRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        // Both flags are cleared before the activity lookup can fail, so even an early return
        // leaves the adapter marked neither loaded nor shown.
        adapter.loaded = false;
        adapter.shown = false;
        Activity activity;
        // An Activity context is used directly; any other context, such as an application context,
        // gives null here and falls through to the tracker.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // The reward video needs an activity; fall back to the tracked one
        if (activity == null) {
            activity = ActivityTracker.getTopActivity();
        }
        if (activity == null) {
            // With no activity from either source, the load ends with code 0 and a fixed message,
            // and rewardVideo is never assigned.
            adapter.onLoadFail(0, "load \u6fc0\u52b1\u89c6\u9891\u9700\u4f20\u5165activity\u5bf9\u8c61");
            return;
        }
        (adapter.rewardVideo = new LTAdQYRewardVideo(activity, mediaNetworkAdId, new QyRewardVideoListener(adapter))).loadAD();
    }

    @Override
    public void loadAdGain(LTAdSlot slot) {
        AdGainRewardVideoAdapter adapter = new AdGainRewardVideoAdapter();
        adapter.callback = new GainRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        // The slot is stored before the null checks, which then read it back through adapter.slot;
        // onLoadStart has already run with the same, possibly null, slot.
        adapter.slot = slot;
        // Each missing piece (slot, builder, media id) ends the load with code 0 and a message
        // naming what was null, so the request below can dereference the chain freely.
        if (slot == null) {
            adapter.onLoadFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.onLoadFail(0, "slot.build obj = null");
            return;
        }
        if (adapter.slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.onLoadFail(0, "slot.build.mediaId = null");
            return;
        }
        AdRequest request = new AdRequest.Builder().setCodeId(adapter.slot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (adapter.rewardAd = new RewardAd(request, new AdGainRewardVideoListener(adapter))).loadAd();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot) {
        MeiShuRewardVideoAdapter adapter = new MeiShuRewardVideoAdapter();
        adapter.callback = new MeiShuRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        // Context and slot are copied onto the adapter because the slot building and the event
        // loader below read them from there.
        adapter.context = context;
        adapter.slot = slot;
        // One ad is requested at full-screen pixel size, taken from AppContext's display metrics
        // rather than the loader's context; a 1080 by 2400 display gives width 1080 and height
        // 2400, with video muted and the skip button visible.
        LtAdSlot ltAdSlot = new LtAdSlot.Builder().setPid(adapter.slot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(AppContext.context.getResources().getDisplayMetrics().widthPixels)
                .setHeight(AppContext.context.getResources().getDisplayMetrics().heightPixels).setVideoMute(true)
                .setIsHideSkipBtn(false).build();
        // The event loader is not kept in a field; the listener wrapping the adapter is what
        // receives the result.
        new RewardVideoEventLoader(adapter.context, ltAdSlot, new MeiShuRewardVideoListener(adapter)).loadAd();
    }

    @Override
    public void loadBLK(LTAdSlot slot) {
        BlkRewardVideoAdapter adapter = new BlkRewardVideoAdapter();
        adapter.callback = new BlkRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        // Same validation as the AdGain path: slot, builder and media id are checked in turn, each
        // failing with code 0.
        adapter.slot = slot;
        if (slot == null) {
            adapter.onLoadFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            adapter.onLoadFail(0, "slot.build obj = null");
            return;
        }
        if (adapter.slot.getBuilder().getMediaNetworkAdId() == null) {
            adapter.onLoadFail(0, "slot.build.mediaId = null");
            return;
        }
        // Fully qualified names are needed because the imported AdRequest and RewardAd belong to
        // another package, the one the AdGain path uses.
        com.elvazo.ltsdk.core.blk.api.AdRequest request = new com.elvazo.ltsdk.core.blk.api.AdRequest.Builder()
                .setCodeId(adapter.slot.getBuilder().getMediaNetworkAdId()).build();
        (adapter.rewardAd = new com.elvazo.ltsdk.core.blk.api.RewardAd(request, new BlkRewardVideoListener(adapter))).loadAd();
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot) {
        FanWeiRewardVideoAdapter adapter = new FanWeiRewardVideoAdapter();
        adapter.callback = new FanWeiRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        adapter.context = context;
        adapter.slot = slot;
        // The slot's width and height become the accepted express view size in dp, and the load
        // type is left UNKNOWN.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(adapter.slot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(adapter.slot.getBuilder().getWidth(), adapter.slot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        PtgAdSdk.get().loadRewardVideoAd(adapter.context, adSlot, new FanWeiRewardVideoListener(adapter));
    }

    @Override
    public void loadSigMob(LTAdSlot slot) {
        SigMobRewardVideoAdapter adapter = new SigMobRewardVideoAdapter();
        adapter.callback = new SigMobRewardVideoCallback(this, slot);
        adapter.onLoadStart(slot);
        // Only the media network ad id carries data; the other two arguments are an empty string
        // and null.
        WindRewardAdRequest request = new WindRewardAdRequest(slot.getBuilder().getMediaNetworkAdId(), "", null);
        (adapter.rewardVideoAd = new WindRewardVideoAd(request)).setWindRewardVideoAdListener(new SigMobRewardVideoListener(adapter));
        // The listener was set on the ad before loadAd, so the adapter is registered before any
        // result can arrive.
        adapter.rewardVideoAd.loadAd();
    }
}
