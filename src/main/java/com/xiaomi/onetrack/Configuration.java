package com.xiaomi.onetrack;

/** What the app tells OneTrack about itself: ids, channel, mode, plugin and region. Made with {@link Builder}. */
public class Configuration {
    private final String appId;
    private final String adEventAppId;
    private final String channel;
    private final OneTrack.Mode mode;
    private final String pluginId;
    private final boolean international;

    private Configuration(Builder builder) {
        this.appId = builder.appId;
        this.adEventAppId = builder.adEventAppId;
        this.channel = builder.channel;
        this.mode = builder.mode;
        this.pluginId = builder.pluginId;
        this.international = builder.international;
    }

    public String getAppId() {
        return appId;
    }

    /** The app id that ad events are reported under. */
    public String getAdEventAppId() {
        return adEventAppId;
    }

    public String getChannel() {
        return channel;
    }

    public OneTrack.Mode getMode() {
        return mode;
    }

    public String getPluginId() {
        return pluginId;
    }

    public boolean isInternational() {
        return international;
    }

    public static class Builder {
        private String appId;
        private String adEventAppId;
        private String channel;
        private OneTrack.Mode mode = OneTrack.Mode.APP;
        private String pluginId;
        private boolean international;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAdEventAppId(String adEventAppId) {
            this.adEventAppId = adEventAppId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setMode(OneTrack.Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPluginId(String pluginId) {
            this.pluginId = pluginId;
            return this;
        }

        public Builder setInternational(boolean international) {
            this.international = international;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
