package com.elvazo.ltsdk.utils;

import com.elvazo.ltsdk.core.report.AdStats;

/** Fills the time macros of a tracking URL with the moment of the event. */
public final class UrlMacroResolver {
    private UrlMacroResolver() {
    }

    public static String resolve(String url, AdStats stats) {
        if (url == null || stats == null) {
            return url;
        }
        return url.replace("__TS__", String.valueOf(stats.timeMillis))
                .replace("__TS_S__", String.valueOf(stats.timeSeconds));
    }
}
