/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): the WebView side of a session. */
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public void pageFinish(String url) {
    }

    /** The session's resource for the URL (a WebResourceResponse), or null to let the WebView load it. */
    public Object requestResource(String url) {
        SonicSession bound = session;
        return bound == null || bound.isDestroyed() ? null : bound.onClientRequestResource(url);
    }
}
