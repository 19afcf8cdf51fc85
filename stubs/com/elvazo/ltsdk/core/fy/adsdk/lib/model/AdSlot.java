// Stand-in for the FanWei ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.fy.adsdk.lib.model;

public final class AdSlot {
    private String ptgSlotId;
    private PtgAdLoadType adLoadType;
    private boolean selfRender;
    private float expressWidthDp;
    private float expressHeightDp;

    public String getPtgSlotId() {
        return ptgSlotId;
    }

    public PtgAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public boolean getSelfRender() {
        return selfRender;
    }

    public static final class Builder {
        private final AdSlot o = new AdSlot();

        public Builder setPtgSlotId(String v) {
            o.ptgSlotId = v;
            return this;
        }

        public Builder setAdLoadType(PtgAdLoadType v) {
            o.adLoadType = v;
            return this;
        }

        public Builder setSelfRender(boolean v) {
            o.selfRender = v;
            return this;
        }

        public Builder setExpressViewAcceptedDpSize(float widthDp, float heightDp) {
            o.expressWidthDp = widthDp;
            o.expressHeightDp = heightDp;
            return this;
        }

        public AdSlot build() {
            return o;
        }
    }
}
