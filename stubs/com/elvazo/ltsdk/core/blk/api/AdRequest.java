// Stand-in for the BLK ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.blk.api;

public final class AdRequest {
    private String codeId;
    private boolean isExpressAd;

    public String getCodeId() {
        return codeId;
    }

    public boolean getIsExpressAd() {
        return isExpressAd;
    }

    public static final class Builder {
        private final AdRequest o = new AdRequest();

        public Builder setCodeId(String v) {
            o.codeId = v;
            return this;
        }

        public Builder setIsExpressAd(boolean v) {
            o.isExpressAd = v;
            return this;
        }

        public AdRequest build() {
            return o;
        }
    }
}
