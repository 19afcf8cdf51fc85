// Stand-in for the TuiA ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.ta.core;

public final class JuTuiAdSlot {
    private String slotId;
    private int adType;
    private int width;
    private int height;
    private int fetchTime;

    public String getSlotId() {
        return slotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFetchTime() {
        return fetchTime;
    }

    public static final class Builder {
        private final JuTuiAdSlot o = new JuTuiAdSlot();

        public Builder setSlotId(String v) {
            o.slotId = v;
            return this;
        }

        public Builder setAdType(int v) {
            o.adType = v;
            return this;
        }

        public Builder setWidth(int v) {
            o.width = v;
            return this;
        }

        public Builder setHeight(int v) {
            o.height = v;
            return this;
        }

        public Builder setFetchTime(int v) {
            o.fetchTime = v;
            return this;
        }

        public JuTuiAdSlot build() {
            return o;
        }
    }
}
