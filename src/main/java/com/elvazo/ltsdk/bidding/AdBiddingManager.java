package com.elvazo.ltsdk.bidding;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.ChannelType;
import com.elvazo.ltsdk.adapter.imp.adloader.AdLoaderAdapter;
import com.elvazo.ltsdk.adapter.imp.adloader.BannerAdapter2;
import com.elvazo.ltsdk.adapter.imp.adloader.InterstitialAdAdapter;
import com.elvazo.ltsdk.adapter.imp.adloader.RewardVideoLoader;
import com.elvazo.ltsdk.adapter.imp.adloader.SplashAdapter;
import com.elvazo.ltsdk.adapter.imp.adloader.base.BaseAdapter;
import com.elvazo.ltsdk.adapter.manager.AdLoadManager;
import com.elvazo.ltsdk.adapter.manager.AdManager;
import com.elvazo.ltsdk.adapter.manager.AdapterHost;
import com.elvazo.ltsdk.bidding.interfaces.AdLoadCallback;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.http.AdErrorCode;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.AppContext;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one bidding round per load: every network configured for the slot's position is asked at
 * once (each with its own slot id); when all have answered, or the position's timeout has passed,
 * the filled ad with the highest eCPM wins (the first configured on a tie). The others hear that they
 * lost and are destroyed.
 */
public final class AdBiddingManager {
    public static final long DEFAULT_TIMEOUT_MS = 5000;
    private static final AdBiddingManager INSTANCE = new AdBiddingManager();

    private AdBiddingManager() {
    }

    public static AdBiddingManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, LTAdSlot slot, AdLoadCallback callback) {
        if (!LTAdSdk.initSuccess) {
            callback.fail(AdErrorCode.SDK_NOT_INIT.getCode(), AdErrorCode.SDK_NOT_INIT.getMessage());
            return;
        }
        ADNInfo.Bean.MediaSiteBean site = AdManager.getInstance().getMediaSiteBean(slot);
        if (site == null || site.getConcatList() == null || site.getConcatList().isEmpty()) {
            callback.fail(AdErrorCode.AD_NOT_FILLED.getCode(), "no network for ad id " + slot.getBuilder().getAdId());
            return;
        }
        Context context = activity != null ? activity : AppContext.context;
        Round round = new Round(callback);
        BaseAdapter loader = loaderFor(slot.getBuilder().getAdType(), context, slot, round);
        if (loader == null) {
            callback.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), "unknown ad type " + slot.getBuilder().getAdType());
            return;
        }
        List<ADNInfo.Bean.MediaSiteBean.ConcatListBean> entries = new ArrayList<>();
        List<LTAdSlot> slots = new ArrayList<>();
        for (ADNInfo.Bean.MediaSiteBean.ConcatListBean entry : site.getConcatList()) {
            if (entry.getChannel() != null) {
                entries.add(entry);
                slots.add(slot.forNetwork(entry.getMediaId()));
            }
        }
        round.expect(slots, entries);
        long timeout = site.getTimeout() > 0 ? site.getTimeout() : DEFAULT_TIMEOUT_MS;
        ThreadUtils.mainHandler.postDelayed(round::finish, timeout);
        for (int i = 0; i < slots.size(); i++) {
            ChannelType channel = entries.get(i).getChannel();
            try {
                loader.load(channel, slots.get(i));
            } catch (Exception e) {
                SdkLogger.writeLog("load %s fail: %s", channel, e);
                round.onAdFailed(slots.get(i), AdErrorCode.UNKNOWN_ERROR.getCode(), String.valueOf(e.getMessage()));
            }
        }
    }

    private static BaseAdapter loaderFor(String adType, Context context, LTAdSlot slot, Round round) {
        if (AdType.SPLASH.getValue().equals(adType)) {
            return new SplashAdapter(context, slot, round);
        } else if (AdType.BANNER.getValue().equals(adType)) {
            return new BannerAdapter2(context, slot, round);
        } else if (AdType.INTERSTITIAL.getValue().equals(adType)) {
            return new InterstitialAdAdapter(context, slot, round);
        } else if (AdType.REWARD.getValue().equals(adType)) {
            return new RewardVideoLoader(context, slot, round);
        } else if (AdType.DRAW.getValue().equals(adType)) {
            return new AdLoaderAdapter(context, slot, round);
        }
        return null;
    }

    /** One load's answers from the networks. */
    static final class Round implements AdLoadManager, AdapterHost {
        private final AdLoadCallback callback;
        private final List<LTAdSlot> pending = new ArrayList<>();
        private final List<ADNInfo.Bean.MediaSiteBean.ConcatListBean> entries = new ArrayList<>();
        private final List<LTAdSlot> slots = new ArrayList<>();
        private final List<LTBaseAd> loaded = new ArrayList<>();
        private final List<Integer> loadedIndex = new ArrayList<>();
        private final StringBuilder failures = new StringBuilder();
        private boolean finished;

        Round(AdLoadCallback callback) {
            this.callback = callback;
        }

        synchronized void expect(List<LTAdSlot> networkSlots, List<ADNInfo.Bean.MediaSiteBean.ConcatListBean> list) {
            slots.addAll(networkSlots);
            pending.addAll(networkSlots);
            entries.addAll(list);
        }

        @Override
        public void onAdLoaded(LTAdSlot slot, LTBaseAd ad) {
            synchronized (this) {
                if (!finished && removePending(slot)) {
                    loaded.add(ad);
                    loadedIndex.add(indexOf(slot));
                    if (!pending.isEmpty()) {
                        return;
                    }
                } else {
                    ad.destroy();
                    return;
                }
            }
            finish();
        }

        @Override
        public void onAdFailed(LTAdSlot slot, int code, String message) {
            synchronized (this) {
                if (finished || !removePending(slot)) {
                    return;
                }
                int i = indexOf(slot);
                failures.append(failures.length() == 0 ? "" : "; ")
                        .append(i >= 0 ? entries.get(i).getChannel() : "?").append(' ').append(code).append(' ').append(message);
                if (!pending.isEmpty()) {
                    return;
                }
            }
            finish();
        }

        void finish() {
            LTBaseAd winner = null;
            double best = 0;
            double second = 0;
            String winnerName = "";
            int winnerIndex = -1;
            List<LTBaseAd> losers = new ArrayList<>();
            synchronized (this) {
                if (finished) {
                    return;
                }
                finished = true;
                for (int i = 0; i < loaded.size(); i++) {
                    LTBaseAd ad = loaded.get(i);
                    double ecpm = ad.getEcpm();
                    if (winner == null || ecpm > best || (ecpm == best && loadedIndex.get(i) < winnerIndex)) {
                        if (winner != null) {
                            losers.add(winner);
                            second = best;
                        }
                        winner = ad;
                        best = ecpm;
                        winnerIndex = loadedIndex.get(i);
                        winnerName = String.valueOf(entries.get(loadedIndex.get(i)).getChannel());
                    } else {
                        losers.add(ad);
                        second = Math.max(second, ecpm);
                    }
                }
            }
            for (LTBaseAd loser : losers) {
                loser.reportBiddingLoss(best, winnerName);
                loser.destroy();
            }
            if (winner != null) {
                winner.reportBiddingSuccess(best, second);
                callback.success(winner);
            } else {
                String why = failures.length() == 0 ? "timeout" : failures.toString();
                callback.fail(AdErrorCode.AD_NOT_FILLED.getCode(), AdErrorCode.AD_NOT_FILLED.getMessage() + ": " + why);
            }
        }

        private boolean removePending(LTAdSlot slot) {
            for (int i = 0; i < pending.size(); i++) {
                if (pending.get(i) == slot) {
                    pending.remove(i);
                    return true;
                }
            }
            return false;
        }

        private int indexOf(LTAdSlot slot) {
            for (int i = 0; i < slots.size(); i++) {
                if (slots.get(i) == slot) {
                    return i;
                }
            }
            return -1;
        }
    }
}
