/*
 * Sends the impression-tracking requests of the first bid in an ad response, once per reporter.
 * reportShow counts the impression per ad id in preferences and stamps the shared AdStats with the
 * show time. It then requests each show URL in order, with macros filled from those stats;
 * reportShowAsync runs it on the shared executor.
 */
package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.bean.response.AdResponse;
import com.elvazo.ltsdk.core.http.root.HttpClientHolder;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.elvazo.ltsdk.utils.Prefs;
import com.elvazo.ltsdk.utils.ThreadUtils;
import com.elvazo.ltsdk.utils.UrlMacroResolver;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ShowReporter {
    public final AdResponse adResponse;
    public final AdStats stats;
    public final LTAdSlot adSlot;
    /**
     * Becomes true on the first call and never resets, so a reporter reports once even if all its
     * requests fail.
     */
    public boolean shown;

    public ShowReporter(LTAdSlot adSlot, AdResponse adResponse, AdStats stats) {
        this.adResponse = adResponse;
        this.stats = stats;
        this.adSlot = adSlot;
    }

    public final void reportShow() {
        // Checking and setting the flag inside one synchronized block means two executor tasks
        // started together cannot both pass.
        synchronized (this) {
            if (shown) {
                return;
            }
            shown = true;
        }

        if (adSlot != null) {
            // Per-ad impression counter: a stored 0, or no value, becomes 1.
            String key = "F2AA34CB_" + adSlot.getBuilder().getAdId();
            int showReport = Prefs.getInstance().preferences.getInt(key, 0);
            Prefs.getInstance().preferences.edit().putInt(key, showReport + 1).apply();
        }

        // Set once before the loop, so every show URL is resolved from the same stats values.
        stats.timeMillis = System.currentTimeMillis();
        stats.timeSeconds = System.currentTimeMillis() / 1000L;

        OkHttpClient client = HttpClientHolder.getClient();
        try {
            // Missing seat bids, bids or show URLs end the report quietly, but the flag and
            // counter have already been updated.
            if (this.adResponse.getSeatbid() == null || this.adResponse.getSeatbid().isEmpty() ||
                    this.adResponse.getSeatbid().get(0).getBid() == null || this.adResponse.getSeatbid().get(0).getBid().isEmpty() ||
                    this.adResponse.getSeatbid().get(0).getBid().get(0).getShowMurls() == null ||
                    this.adResponse.getSeatbid().get(0).getBid().get(0).getShowMurls().isEmpty()
            ) {
                return;
            }

            // URLs are used in the response's order; unlike click reporting, no response body is
            // checked for success.
            for (String su : this.adResponse.getSeatbid().get(0).getBid().get(0).getShowMurls()) {
                try {
                    // A failure for one URL is logged, and the loop moves on to the next.
                    String url = UrlMacroResolver.resolve(su, stats);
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
                                DebugLogSender.debugLog("show report success, code=%s, url=%s, body=%s", result.code(), url, body);
                            } else {
                                DebugLogSender.debugLog("show report success, code=%s, url=%s, body=%s", result.code(), url, "null");
                            }
                        } else {
                            DebugLogSender.debugLog("show report fail, code=%s, url=%s", result.code(), url);
                        }
                    }
                } catch (Exception exception) {
                    DebugLogSender.debugLog("show report exception1：%s", exception.getMessage());
                }
            }
        } catch (Exception exception) {
            DebugLogSender.debugLog("show report exception2：%s", exception.getMessage());
        }
    }

    public final void reportShowAsync() {
        ThreadUtils.executor.execute(this::reportShow);
    }
}
