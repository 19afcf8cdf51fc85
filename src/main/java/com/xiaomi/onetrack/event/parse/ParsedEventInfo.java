/*
 * Builds an EventInfo from an event name, package, channel and properties JSON, then turns a
 * string array under EventKeys.KEY_EXTRA into one Event per non-empty entry. The constructor
 * parses the ParamStore config for this event and channel first, then the nested object of the
 * properties, and finally removes the array from that nested object. Each parseEvents call that
 * finds a non-empty array replaces events, so the nested object's list wins when both have one.
 */
package com.xiaomi.onetrack.event.parse;

import android.text.TextUtils;

import com.xiaomi.onetrack.config.ParamStore;
import com.xiaomi.onetrack.core.EventInfo;
import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.s.s.s;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParsedEventInfo extends EventInfo {

    private final static String logTag = s.d(new byte[]{}, "");

    /**
     * This stays null until some parseEvents call finds a non-empty array.
     */
    private List<Event> events = null;

    public ParsedEventInfo(String eventName, String packageName, String channel, String propertiesJson) {
        try {
            setEventName(eventName);
            setChannel(channel);
            setAppId(packageName);
            setSendTime(System.currentTimeMillis());
            // Invalid JSON or a missing nested object is logged. Fields set before the failure
            // stay, and events may remain null.
            JSONObject eventInfoJson = new JSONObject(propertiesJson);
            JSONObject allJson = eventInfoJson.getJSONObject(s.d(new byte[]{}, ""));
            setProperties(eventInfoJson);
            // Config entries are parsed first so that a non-empty array in the payload overrides
            // them.
            parseEvents(ParamStore.getInstance().fetchConfig(eventName, channel, s.d(new byte[]{}, ""), 0));
            parseEvents(allJson);
            // The raw array is removed only after it has been turned into Event objects.
            removeEventsKey(allJson);
        } catch (Exception e) {
            String msg = s.d(new byte[]{}, "") + e.toString();
            Logger.e(s.d(new byte[]{}, ""), msg);
        }
    }

    private void removeEventsKey(JSONObject eventInfoJson) {
        if (eventInfoJson == null) {
            return;
        }
        if (eventInfoJson.has(EventKeys.KEY_EXTRA)) {
            eventInfoJson.remove(EventKeys.KEY_EXTRA);
        }
    }

    public List<Event> getEvents() {
        return this.events;
    }

    /**
     * 解析json中的events数组，满足条件的条目会追加uuid后缀
     *
     * @param json 待解析的json
     */
    public void parseEvents(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            JSONArray eventArr = json.optJSONArray(EventKeys.KEY_EXTRA);
            // An absent or empty array leaves events as they were.
            if (eventArr != null && eventArr.length() > 0) {
                List<Event> list = new ArrayList<>();
                for (int i = 0; i < eventArr.length(); i++) {
                    String appId = eventArr.optString(i);
                    if (!TextUtils.isEmpty(appId)) {
                        // Entries that contain the first marker but not the second get a random
                        // UUID appended. One of two separators is chosen by a third marker, so
                        // each such app id is unique per parse.
                        if (appId.contains(s.d(new byte[]{}, "")) && !appId.contains(s.d(new byte[]{}, ""))) {
                            if (appId.contains(s.d(new byte[]{}, ""))) {
                                appId = appId + s.d(new byte[]{}, "") + UUID.randomUUID().toString();
                            } else {
                                appId = appId + s.d(new byte[]{}, "") + UUID.randomUUID().toString();
                            }
                        }
                        // Each Event takes this object's channel, name and send time, with the
                        // package id as its source.
                        Event event = new Event();
                        event.setChannel(getChannel());
                        event.setEventName(getEventName());
                        event.setTimestamp(getSendTime());
                        event.setSource(getAppId());
                        event.setAppId(appId);
                        list.add(event);
                    }
                }
                // The list is assigned only after the loop, so a Throwable midway keeps the
                // previous events.
                this.events = list;
            }
        } catch (Throwable e) {
            Logger.d(logTag, s.d(new byte[]{}, "") + e.getMessage());
        }
    }
}
