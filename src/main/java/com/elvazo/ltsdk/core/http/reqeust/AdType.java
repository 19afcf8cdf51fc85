package com.elvazo.ltsdk.core.http.reqeust;

/** Ad types; the values are what DeviceRequestBuilder switches on. */
public enum AdType {
    SPLASH("SPLASH"), BANNER("BANNER"), INTERSTITIAL("INTERSTITIAL"), REWARD("REWARD"), DRAW("DRAW");

    private final String value;

    AdType(String value) { this.value = value; }

    public String getValue() { return value; }
}
