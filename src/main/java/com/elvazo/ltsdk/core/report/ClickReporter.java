/*
 * Sends the click-tracking requests of the first bid in an ad response and notifies a callback
 * when one of them answers with the body success. reportClick counts the click per ad id in
 * preferences and stamps the shared AdStats with the click time. It then moves the URL that
 * contains the configured report URL to the front and requests each URL in turn. reportClickAsync
 * runs it on the shared executor, and the reportSucceeded and clicked flags make later calls skip
 * the network.
 */
package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.adapter.manager.AdManager;
import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.bean.response.AdResponse;
import com.elvazo.ltsdk.core.http.root.HttpClientHolder;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.elvazo.ltsdk.utils.Prefs;
import com.elvazo.ltsdk.utils.ThreadUtils;
import com.elvazo.ltsdk.utils.UrlMacroResolver;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ClickReporter {
    public final AdResponse adResponse;
    public final AdStats stats;
    public final LTAdSlot adSlot;
    /**
     * Set once any click URL answers 2xx with the body success, compared case-insensitively; after
     * that, reportClick returns at once.
     */
    public boolean reportSucceeded;
    /**
     * Set on the first call; later calls only hand success to a callback that is still pending.
     */
    public boolean clicked;
    /**
     * Cleared after it is notified, so it is told of success only once.
     */
    public ReportCallback callback;

    public ClickReporter(LTAdSlot adSlot, AdResponse adResponse, AdStats stats, ReportCallback callback) {
        this.adResponse = adResponse;
        this.stats = stats;
        this.adSlot = adSlot;
        this.callback = callback;
    }

    // Moves the URL containing the configured report URL to the front of the list.
    public final List<String> getClickUrls() {
        // The list from the bid is reordered in place, so the bid itself sees the new order.
        List<String> list = adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls();
        String magicUrl = "";
        for (String url : list) {
            if (url == null) {
                continue;
            }
            // When several URLs contain the report URL, the last one wins; null entries are
            // skipped.
            if (url.contains(AdManager.getInstance().getConfig().getReportUrl())) {
                magicUrl = url;
            }
        }
        // remove takes the first equal entry and add puts it back at index 0, so a list [a, b, m]
        // where m matches becomes [m, a, b].
        if (list.remove(magicUrl)) {
            list.add(0, magicUrl);
        }
        return list;
    }

    public final void reportClick() {
        if (reportSucceeded) {
            return;
        }

        if (clicked) {
            if (callback != null) {
                callback.success();
                callback = null;
            }
            return;
        }
        clicked = true;

        if (adSlot != null) {
            // Per-ad click counter in preferences: a stored 3 becomes 4; apply writes it
            // asynchronously.
            String key = "CB9F3A23_" + adSlot.getBuilder().getAdId();
            int showReport = Prefs.getInstance().preferences.getInt(key, 0);
            Prefs.getInstance().preferences.edit().putInt(key, showReport + 1).apply();
        }

        stats.timeMillis = System.currentTimeMillis();
        stats.timeSeconds = System.currentTimeMillis() / 1000L;

        OkHttpClient client = HttpClientHolder.getClient();
        try {
            // Missing seat bids, bids or click URLs end the report quietly, after the counter and
            // timestamps have already been updated.
            if (this.adResponse.getSeatbid() == null || this.adResponse.getSeatbid().isEmpty() ||
                    this.adResponse.getSeatbid().get(0).getBid() == null || this.adResponse.getSeatbid().get(0).getBid().isEmpty() ||
                    this.adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls() == null ||
                    this.adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls().isEmpty()
            ) {
                return;
            }

            // Every URL is requested even after one reports success; the inner catch stops a
            // failing URL from halting the others.
            for (String cu : getClickUrls()) {
                try {
                    String url = UrlMacroResolver.resolve(cu, stats);
                    try (Response result = client.newCall(new Request.Builder()
                            .removeHeader("User-Agent")
                            .removeHeader("user-agent")
                            .addHeader("User-Agent", Prefs.getInstance().preferences.getString(AppConstants.userAgentKey, ""))
                            .url(url)
                            .build()).execute()) {
                        if (result.isSuccessful()) {
                            ResponseBody responseBody = result.body();
                            if (responseBody != null) {
                                String body = responseBody.string();
                                if (body.equalsIgnoreCase("success")) {
                                    reportSucceeded = true;
                                    if (callback != null) {
                                        callback.success();
                                        callback = null;
                                    }
                                }
                                DebugLogSender.debugLog("click report success, code=%s, url=%s, body=%s", result.code(), url, body);
                            } else {
                                DebugLogSender.debugLog("click report success, code=%s, url=%s, body=%s", result.code(), url, "null");
                            }
                        } else {
                            DebugLogSender.debugLog("click report fail, code=%s, url=%s", result.code(), url);
                        }
                    }
                } catch (Exception exception) {
                    DebugLogSender.debugLog("click report exception1：%s", exception.getMessage());
                }
            }
        } catch (Exception exception) {
            DebugLogSender.debugLog("click report exception2：%s", exception.getMessage());
        }
    }

    public final void reportClickAsync() {
        ThreadUtils.executor.execute(this::reportClick);
    }
}
