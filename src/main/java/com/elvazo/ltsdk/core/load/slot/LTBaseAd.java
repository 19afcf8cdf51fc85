package com.elvazo.ltsdk.core.load.slot;

/**
 * What every loaded ad offers the bidding manager and the app: its price, its state and the bidding
 * reports. Each network result overrides the getters it knows; the rest keep these defaults.
 */
public interface LTBaseAd {

    /** Tells the winning network it won; the loaders call it right after onLoaded. */
    void requestBiddingSuccess();

    default double getEcpm() { return 0; }
    default double getMaxEcpm() { return getEcpm(); }
    default double getMinEcpm() { return 0; }
    default double getAvgEcpm() { return 0; }
    default double getBidEcpm() { return 0; }
    default double getFloorEcpm() { return 0; }
    default double getFloorPrice() { return 0; }
    default double getReservePrice() { return 0; }
    default double getWinPrice() { return 0; }
    default double getLossPrice() { return 0; }
    default double getTargetPrice() { return 0; }
    default double getBasePrice() { return 0; }
    default String getPrice() { return ""; }
    default String getBidToken() { return ""; }
    default void setBidToken(String bidToken) { }
    default boolean isClientBidding() { return false; }
    default boolean isReady() { return false; }
    default boolean isExpired() { return !isReady(); }
    default boolean isDestroy() { return !isReady(); }
    default void destroy() { }
    default void reportBiddingSuccess(double price, double secondPrice) { }
    default void reportBiddingLoss(double winPrice, String reason) { }
}
