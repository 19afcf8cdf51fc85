/* Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not on Maven Central): the SDK settings. */
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private IDPPrivacyController privacyController;

    public IDPPrivacyController getPrivacyController() {
        return privacyController;
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder privacyController(IDPPrivacyController controller) {
            config.privacyController = controller;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
