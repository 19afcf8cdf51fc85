/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): the WebView side of a session. */
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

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

    /** What VasSonic's session has its client load into the page once the client is ready (the stand-in's sessions never do). */
    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding,
                                                      String historyUrl, HashMap<String, String> headers);
}
