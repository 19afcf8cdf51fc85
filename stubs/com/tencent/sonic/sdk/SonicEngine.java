/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): the engine. Sessions made here
 * prefetch and cache nothing, so a page is always loaded by the WebView itself (see SonicSession). */
package com.tencent.sonic.sdk;

import android.text.TextUtils;

public class SonicEngine {
    private static SonicEngine instance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime, config);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine.createInstance was not called");
        }
        return instance;
    }

    public SonicRuntime getRuntime() {
        return runtime;
    }

    /** A session for the URL, or null when the URL is empty. */
    public synchronized SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new SonicSession(url, sessionConfig);
    }
}
