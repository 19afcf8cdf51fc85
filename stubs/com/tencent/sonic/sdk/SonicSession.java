/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): a page session. It prefetches
 * nothing, so it never has a resource to hand the WebView: requestResource answers null and the page loads as usual. */
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String url;
    private final SonicSessionConfig config;
    private SonicSessionClient client;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public String getCurrentUrl() {
        return url;
    }

    /** Binds the WebView side; false once destroyed or when a client is already bound. */
    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || this.client != null || client == null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        client = null;
    }

    Object onClientRequestResource(String url) {
        return null;
    }
}
