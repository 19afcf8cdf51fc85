package com.elvazo.ltsdk.adapter.imp.ads;

/** The price the SDK assumes where a network gives none; the adapters call it by three names. */
public final class EcpmDefaults {
    public static final double DEFAULT_ECPM = 0;

    private EcpmDefaults() {
    }

    public static double getDefaultEcpm() {
        return DEFAULT_ECPM;
    }

    public static double defaultEcpm() {
        return DEFAULT_ECPM;
    }

    public static double getDefaultPrice() {
        return DEFAULT_ECPM;
    }
}
