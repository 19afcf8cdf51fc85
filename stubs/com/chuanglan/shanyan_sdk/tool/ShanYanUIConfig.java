/* Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk, not on Maven Central): the look of the login page. */
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
