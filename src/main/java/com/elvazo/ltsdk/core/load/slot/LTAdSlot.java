package com.elvazo.ltsdk.core.load.slot;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad position as the app asks for it: the SDK ad id, the wanted size and count. The loaders set the
 * ad type; the bidding manager makes one copy per network with that network's slot id.
 */
public final class LTAdSlot {
    private final Builder builder;

    private LTAdSlot(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    /** A copy of this slot that asks one network for its own slot id. */
    public LTAdSlot forNetwork(String mediaNetworkAdId) {
        Builder b = new Builder().setAdId(builder.adId).setAdType(builder.adType).setWidth(builder.width)
                .setHeight(builder.height).setAdCount(builder.adCount).setExt(builder.ext);
        b.mediaNetworkAdId = mediaNetworkAdId;
        return b.build();
    }

    public static final class Builder {
        private String adId;
        private String mediaNetworkAdId;
        private String adType;
        private int width;
        private int height;
        private int adCount = 1;
        private Map<String, Object> ext = new HashMap<>();

        public Builder setAdId(String adId) { this.adId = adId; return this; }
        public Builder setAdType(String adType) { this.adType = adType; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }
        public Builder setExt(Map<String, Object> ext) { this.ext = ext; return this; }

        public String getAdId() { return adId; }
        public String getMediaNetworkAdId() { return mediaNetworkAdId; }
        public String getAdType() { return adType; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getAdCount() { return adCount; }
        public Map<String, Object> getExt() { return ext; }

        public LTAdSlot build() { return new LTAdSlot(this); }
    }
}
