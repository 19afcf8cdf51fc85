// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.entity;

/** Where and when an ad was touched. */
public final class AdClickRecord {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public long time;
}
