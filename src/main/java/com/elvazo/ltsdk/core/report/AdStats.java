package com.elvazo.ltsdk.core.report;

/** The moment of the last show or click, in ms and s, for the tracking URL macros. */
public final class AdStats {
    public long timeMillis;
    public long timeSeconds;
}
