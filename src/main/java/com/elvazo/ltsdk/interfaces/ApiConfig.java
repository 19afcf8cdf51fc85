package com.elvazo.ltsdk.interfaces;

import java.nio.charset.StandardCharsets;

/**
 * Base URLs of the SDK's own server (init, ad request, stats report). The production hosts are not
 * known here, so they are empty unless the setting {@code ltsdk.server} (a system property) names a
 * server, as the example does with its local stand-in.
 */
public final class ApiConfig {
    public static byte[] INIT_BASE_URL = server();
    public static byte[] AD_BASE_URL = server();
    public static byte[] baseUrl = server();

    private ApiConfig() {
    }

    private static byte[] server() {
        return System.getProperty("ltsdk.server", "").getBytes(StandardCharsets.UTF_8);
    }
}
