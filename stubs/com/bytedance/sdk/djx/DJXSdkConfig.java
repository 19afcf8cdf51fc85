/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): the SDK settings. */
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private IDJXPrivacyController privacyController;

    public IDJXPrivacyController getPrivacyController() {
        return privacyController;
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder privacyController(IDJXPrivacyController controller) {
            config.privacyController = controller;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
