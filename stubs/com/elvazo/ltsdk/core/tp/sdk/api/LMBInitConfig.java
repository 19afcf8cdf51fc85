// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api;

public final class LMBInitConfig {
    private final String appId;
    private final String appKey;

    private LMBInitConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public static final class Builder {
        private final String appId;
        private final String appKey;

        public Builder(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public LMBInitConfig build() {
            return new LMBInitConfig(appId, appKey);
        }
    }
}
