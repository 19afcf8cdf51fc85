/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): session settings. */
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    boolean supportLocalServer;
    SonicCacheInterceptor cacheInterceptor;
    SonicSessionConnectionInterceptor connectionInterceptor;

    public static class Builder {
        private final SonicSessionConfig config = new SonicSessionConfig();

        public Builder setSupportLocalServer(boolean support) {
            config.supportLocalServer = support;
            return this;
        }

        public Builder setCacheInterceptor(SonicCacheInterceptor interceptor) {
            config.cacheInterceptor = interceptor;
            return this;
        }

        public Builder setConnectionInterceptor(SonicSessionConnectionInterceptor interceptor) {
            config.connectionInterceptor = interceptor;
            return this;
        }

        public SonicSessionConfig build() {
            return config;
        }
    }
}
