// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.entity;

/** One ad's creative. */
public final class Offer {
    public String id;
    public String imageUrl;
}
