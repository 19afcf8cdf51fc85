/* Stand-in for the Xiaomi Mimo ads SDK (com.miui.zeus.mimo.sdk, not on Maven Central): the request parameters of an ad load. */
package com.miui.zeus.mimo.sdk;

public class ADParams {
    private String upId;

    public String getUpId() {
        return upId;
    }

    public static class Builder {
        private final ADParams params = new ADParams();

        public Builder setUpId(String upId) {
            params.upId = upId;
            return this;
        }

        public ADParams build() {
            return params;
        }
    }
}
