// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.config;

/** How an ad view takes clicks: clickArea 0 (anywhere) or 1 (the call-to-action only). */
public final class AdStyleConfig {
    public int clickArea;
}
