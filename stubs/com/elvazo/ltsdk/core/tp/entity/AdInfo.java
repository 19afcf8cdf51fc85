// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.entity;

/** What an ad reports about itself to click tracking. */
public final class AdInfo {
    public String placementId;
    public String offerId;
}
