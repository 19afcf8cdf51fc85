/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): a session's connection to the
 * page's server; the app subclasses it. The stand-in's sessions never open one. */
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.BufferedInputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicSessionConnection {
    /** The response header that carries the page's eTag, unless the server names another. */
    public static final String CUSTOM_HEAD_FILED_ETAG = "eTag";

    protected final SonicSession session;
    protected final Intent intent;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent;
    }

    public abstract void disconnect();

    public abstract int getResponseCode();

    public abstract Map<String, List<String>> getResponseHeaderFields();

    public abstract String getResponseHeaderField(String key);

    protected abstract int internalConnect();

    protected abstract BufferedInputStream internalGetResponseStream();

    protected abstract String internalGetCustomHeadFieldEtag();
}
