// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api;

public final class SYAdLoadParams {
    private final String slotId;

    private SYAdLoadParams(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private String slotId;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public SYAdLoadParams build() {
            return new SYAdLoadParams(slotId);
        }
    }
}
