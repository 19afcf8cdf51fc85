/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): the app's hook that supplies a page's cached data. */
package com.tencent.sonic.sdk;

public abstract class SonicCacheInterceptor {
    private final SonicCacheInterceptor next;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.next = next;
    }

    public SonicCacheInterceptor next() {
        return next;
    }

    public abstract String getCacheData(SonicSession session);
}
