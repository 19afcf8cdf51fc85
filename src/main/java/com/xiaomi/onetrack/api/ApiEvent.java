package com.xiaomi.onetrack.api;

/** An event that an app reports through the API on behalf of another app id, with that app's own key pair. */
public class ApiEvent {
    private final String eventName;
    private final String appId;
    private final String channel;
    private final long timestamp;
    private final String sysId;
    private final String sysSecret;

    public ApiEvent(String eventName, String appId, String channel, long timestamp, String sysId, String sysSecret) {
        this.eventName = eventName;
        this.appId = appId;
        this.channel = channel;
        this.timestamp = timestamp;
        this.sysId = sysId;
        this.sysSecret = sysSecret;
    }

    public String getEventName() {
        return eventName;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSysId() {
        return sysId;
    }

    public String getSysSecret() {
        return sysSecret;
    }
}
