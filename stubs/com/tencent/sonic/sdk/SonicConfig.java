/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): engine settings. */
package com.tencent.sonic.sdk;

public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
