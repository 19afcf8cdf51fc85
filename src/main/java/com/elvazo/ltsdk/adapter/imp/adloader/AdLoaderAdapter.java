/*
 * Starts a draw-ad load for one LTAdSlot on whichever ad network the caller picks. Each load
 * method builds a fresh network-specific adapter and gives it a listener that holds the slot and
 * reports back to this object's onSlotLoaded or onSlotFailed. It binds the slot, builds a request
 * keyed by the slot's media network ad id, and passes the request to that network's SDK. Methods
 * return as soon as loading starts, and results arrive later through SDK callbacks wrapped around
 * the per-network adapter. Some networks choose express or self-rendered loading from the media
 * site settings that AdManager holds for the slot.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.adloader.base.BaseAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.blk.BlkNativeListener;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeExpressListener;
import com.elvazo.ltsdk.adapter.imp.fangge.FangGeNativeListener;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.fanwei.FanWeiExpressListener;
import com.elvazo.ltsdk.adapter.imp.gain.GainDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.gain.GainNativeListener;
import com.elvazo.ltsdk.adapter.imp.lite.LiteDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.meishu.MeiShuLoadListener;
import com.elvazo.ltsdk.adapter.imp.qy.QyDrawAdAdapter;
import com.elvazo.ltsdk.adapter.imp.qy.QyExpressListener;
import com.elvazo.ltsdk.adapter.imp.qy.QyRenderListener;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobDrawAdapter;
import com.elvazo.ltsdk.adapter.imp.sigmob.SigMobLoadListener;
import com.elvazo.ltsdk.adapter.imp.ads.DrawAdAdapter;
import com.elvazo.ltsdk.adapter.imp.ads2.NativeAdapter;
import com.elvazo.ltsdk.adapter.imp.ads2.NativeLoadListener;
import com.elvazo.ltsdk.adapter.manager.AdManager;
import com.elvazo.ltsdk.adapter.manager.AdapterHost;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.recycler.RecyclerMixAdEventLoader;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.binder.imp.ActivityTracker;
import com.elvazo.ltsdk.core.blk.api.NativeAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeExpress;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeRender;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNative;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.NativeUnifiedAd;
import com.elvazo.ltsdk.utils.AppContext;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.HashMap;

/**
 * Where a method checks its slot, a problem found before the SDK call is reported through the
 * per-network adapter's notifyFail with code 0 and a message, not thrown. In that case no request
 * is sent.
 */
public final class AdLoaderAdapter extends BaseAdapter {
    public AdLoaderAdapter(Context context, LTAdSlot slot, AdapterHost host) {
        super(context, slot, host);
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot) {
        FanWeiDrawAdapter fanWeiAdapter = new FanWeiDrawAdapter();
        // The listener and slot are attached first, so the per-network adapter is fully set up
        // before any early notifyFail or SDK callback can reach it.
        fanWeiAdapter.listener = new FanWeiDrawListener(this, slot);
        fanWeiAdapter.bindSlot(slot);
        fanWeiAdapter.context = context;
        fanWeiAdapter.adSlot = slot;
        // Builds an express request from the slot's ad id, with the slot builder's width and
        // height as the accepted size, load type UNKNOWN and self-render off. For a slot 360 wide
        // and 640 high, the accepted size is 360 by 640.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(fanWeiAdapter.adSlot.getBuilder().getMediaNetworkAdId()).setExpressViewAcceptedDpSize(fanWeiAdapter.adSlot.getBuilder().getWidth(), fanWeiAdapter.adSlot.getBuilder().getHeight()).setAdLoadType(PtgAdLoadType.UNKNOWN).setSelfRender(false).build();
        // The SDK listener wraps the FanWei adapter rather than this object, so the adapter's
        // listener field is the only link back here.
        PtgAdSdk.get().loadNativeExpressAd(fanWeiAdapter.context, adSlot, new FanWeiExpressListener(fanWeiAdapter));
    }

    @Override
    public void loadAdGain(LTAdSlot slot) {
        GainDrawAdapter gainAdapter = new GainDrawAdapter();
        gainAdapter.listener = new GainDrawListener(this, slot);
        gainAdapter.bindSlot(slot);
        gainAdapter.adSlot = slot;
        // The three checks run in order and stop at the first missing piece, with a message naming
        // it. adSlot has already been stored even when it is null.
        if (slot == null) {
            gainAdapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            gainAdapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (gainAdapter.adSlot.getBuilder().getMediaNetworkAdId() == null) {
            gainAdapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The request carries only the code id and an empty option map.
        AdRequest request = new AdRequest.Builder().setCodeId(gainAdapter.adSlot.getBuilder().getMediaNetworkAdId()).setExtOption(new HashMap<>()).build();
        // The ad object is kept on the adapter, so it stays reachable after this method returns
        // and the adapter can use it when results arrive.
        gainAdapter.nativeUnifiedAd = new NativeUnifiedAd(request, new GainNativeListener(gainAdapter));
        gainAdapter.nativeUnifiedAd.loadAd();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot) {
        MeiShuDrawAdapter meiShuAdapter = new MeiShuDrawAdapter();
        meiShuAdapter.listener = new MeiShuDrawListener(this, slot);
        meiShuAdapter.bindSlot(slot);
        meiShuAdapter.context = context;
        meiShuAdapter.adSlot = slot;
        // Asks for one ad sized to the whole screen in pixels, read from the application context's
        // display metrics rather than the adapter's context. Video starts muted and auto-plays,
        // and the skip button is not hidden. On a 1080 by 2340 screen the slot is 1080 wide and
        // 2340 high.
        new RecyclerMixAdEventLoader(meiShuAdapter.context, new LtAdSlot.Builder().setPid(meiShuAdapter.adSlot.getBuilder().getMediaNetworkAdId()).setFetchCount(1).setWidth(AppContext.context.getResources().getDisplayMetrics().widthPixels).setHeight(AppContext.context.getResources().getDisplayMetrics().heightPixels).setVideoMute(true).setIsVideoAutoPlay(true).setIsHideSkipBtn(false).build(), new MeiShuLoadListener(meiShuAdapter)).loadAd();
    }

    @Override
    public void loadBLK(LTAdSlot slot) {
        BlkDrawAdapter blkAdapter = new BlkDrawAdapter();
        blkAdapter.listener = new BlkDrawListener(this, slot);
        blkAdapter.bindSlot(slot);
        blkAdapter.adSlot = slot;
        if (slot == null) {
            blkAdapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            blkAdapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (slot.getBuilder().getMediaNetworkAdId() == null) {
            blkAdapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // A missing media site bean counts as not express, because the express flag is true only
        // when the bean exists and reports express.
        ADNInfo.Bean.MediaSiteBean bean = AdManager.getInstance().getMediaSiteBean(slot);
        // The BLK request type is written out in full because the short name AdRequest already
        // refers to the imported Gain request class.
        com.elvazo.ltsdk.core.blk.api.AdRequest request = new com.elvazo.ltsdk.core.blk.api.AdRequest.Builder().setCodeId(slot.getBuilder().getMediaNetworkAdId()).setIsExpressAd(bean != null && bean.isExpress()).build();
        blkAdapter.nativeAd = new NativeAd(request, new BlkNativeListener(blkAdapter));
        blkAdapter.nativeAd.loadAd();
    }

    @Override
    public void loadFangGe(LTAdSlot slot) {
        DrawAdAdapter fangGeAdapter = new DrawAdAdapter();
        fangGeAdapter.listener = new FangGeDrawListener(this, slot);
        fangGeAdapter.bindSlot(slot);
        fangGeAdapter.context = context;
        fangGeAdapter.adSlot = slot;
        // One combined check stands in for the three separate ones used for Gain and BLK, so its
        // message does not say which part was null.
        if (slot == null || slot.getBuilder() == null || slot.getBuilder().getMediaNetworkAdId() == null) {
            fangGeAdapter.notifyFail(0, "slot or mediaId is null");
            return;
        }
        // The params are built before the bean lookup, so they exist even when the lookup fails.
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        ADNInfo.Bean.MediaSiteBean bean = AdManager.getInstance().getMediaSiteBean(slot);
        // Unlike BLK, a missing bean here is a failure, not a fall-back to native. An express site
        // goes to loadFeedExpressAd and any other site to loadNativeAd.
        if (bean == null) {
            fangGeAdapter.notifyFail(0, "not media site bean");
        } else if (bean.isExpress()) {
            SYAdSdk.getAdManger().loadFeedExpressAd(params, new FangGeExpressListener(fangGeAdapter));
        } else {
            SYAdSdk.getAdManger().loadNativeAd(params, new FangGeNativeListener(fangGeAdapter));
        }
    }

    @Override
    public void loadLiteAd(LTAdSlot slot) {
        LiteDrawAdapter liteAdapter = new LiteDrawAdapter();
        liteAdapter.listener = new LiteDrawListener(this, slot);
        liteAdapter.bindSlot(slot);
        // No checks or request building happen here; the Lite adapter takes the slot and loads it
        // itself.
        liteAdapter.loadAd(slot);
    }

    @Override
    public void loadQingYun(LTAdSlot slot) {
        QyDrawAdAdapter qyDrawAdAdapter = new QyDrawAdAdapter();
        qyDrawAdAdapter.listener = new QingYunDrawListener(this, slot);
        qyDrawAdAdapter.bindSlot(slot);
        qyDrawAdAdapter.adSlot = slot;
        if (slot == null || slot.getBuilder() == null || slot.getBuilder().getMediaNetworkAdId() == null) {
            qyDrawAdAdapter.notifyFail(0, "slot or mediaId is null");
            return;
        }
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        // A native ad needs an Activity. The given context is used if it is one, otherwise the
        // tracker's top activity. If neither is available, the load fails with code 0.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            activity = ActivityTracker.getTopActivity();
        }
        if (activity == null) {
            qyDrawAdAdapter.notifyFail(0, "load native ad requires Activity");
            return;
        }
        ADNInfo.Bean.MediaSiteBean bean = AdManager.getInstance().getMediaSiteBean(slot);
        // Unlike FangGe, a missing bean here falls back to the self-rendered path, the same as a
        // non-express site.
        if (bean == null || !bean.isExpress()) {
            // Earlier render data is cleared, and the loader is stored on the adapter before
            // loadFeedAD starts the request.
            qyDrawAdAdapter.nativeRenderData = null;
            LTAdQYNativeRender nativeRender = new LTAdQYNativeRender(activity, mediaNetworkAdId, new QyRenderListener(qyDrawAdAdapter));
            qyDrawAdAdapter.nativeRender = nativeRender;
            nativeRender.loadFeedAD();
            return;
        }
        // The express path follows the same order: clear the express data, store the loader, then
        // call loadExpressAD.
        qyDrawAdAdapter.nativeExpressData = null;
        LTAdQYNativeExpress nativeExpress = new LTAdQYNativeExpress(activity, mediaNetworkAdId, new QyExpressListener(qyDrawAdAdapter));
        qyDrawAdAdapter.nativeExpress = nativeExpress;
        nativeExpress.loadExpressAD();
    }

    @Override
    public void loadSigMob(LTAdSlot slot) {
        SigMobDrawAdapter sigMobAdapter = new SigMobDrawAdapter();
        sigMobAdapter.listener = new SigMobDrawListener(this, slot);
        sigMobAdapter.bindSlot(slot);
        sigMobAdapter.adSlot = slot;
        // Precondition: slot and its builder must be non-null, since they are read here with no
        // check and no notifyFail path.
        String mediaNetworkAdId = slot.getBuilder().getMediaNetworkAdId();
        WindNativeAdRequest windNativeAdRequest = new WindNativeAdRequest(mediaNetworkAdId, "", null);
        sigMobAdapter.nativeUnifiedAd = new WindNativeUnifiedAd(windNativeAdRequest);
        // The load listener is registered before loadAd, so the SDK holds it when results come
        // back. loadAd is called with a count of 1.
        sigMobAdapter.nativeUnifiedAd.setNativeAdLoadListener(new SigMobLoadListener(sigMobAdapter));
        sigMobAdapter.nativeUnifiedAd.loadAd(1);
    }

    @Override
    public void loadTaku(LTAdSlot slot) {
        NativeAdapter nativeAdapter = new NativeAdapter();
        nativeAdapter.listener = new TakuDrawListener(this, slot);
        nativeAdapter.bindSlot(slot);
        nativeAdapter.adSlot = slot;
        // Has the same precondition as SigMob: slot and builder are read without checks. The
        // listener is set on the loader before load() is called.
        nativeAdapter.nativeLoader = new LMBNative(context, slot.getBuilder().getMediaNetworkAdId());
        nativeAdapter.nativeLoader.setListener(new NativeLoadListener(nativeAdapter));
        nativeAdapter.nativeLoader.load();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot) {
    }
}
