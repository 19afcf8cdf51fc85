package com.xiaomi.onetrack.event.parse;

import android.text.TextUtils;

/** One queued event: a row of the event database, or one sub-event that ParsedEventInfo splits off. */
public class Event {
    private int id;
    private String eventName;
    private String appId;
    private String channel;
    private String source;
    private String data;
    private String extra;
    private int priority;
    private long timestamp;
    private int retryCount;

    /** An event can be stored once it has a name and data. */
    public boolean isValid() {
        return !TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(data);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
