/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the mediation part of an AdSlot. */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private int rewardAmount;
    private String rewardName;
    private boolean muted;
    private float volume = 1f;
    private MediationSplashRequestInfo splashRequestInfo;
    private MediationNativeToBannerListener nativeToBannerListener;

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            slot.splashRequestInfo = info;
            return this;
        }

        public Builder setMediationNativeToBannerListener(MediationNativeToBannerListener listener) {
            slot.nativeToBannerListener = listener;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
