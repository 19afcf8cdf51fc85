/* Stand-in for the BeiZi ads SDK (com.beizi.fusion, not on Maven Central): SDK-wide settings. */
package com.beizi.fusion;

public final class BeiZis {
    private static volatile boolean supportPersonalized = true;

    private BeiZis() {
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void setSupportPersonalized(boolean support) {
        supportPersonalized = support;
    }
}
