/*
 * Creates an event from raw strings, filling the inherited fields through the setters in order.
 * The package name becomes the app id, the send time is the current time, the JSON text is parsed
 * into properties, and ParamStore chooses the type. Any exception is logged, and the fields set
 * before the failing step are kept.
 */
package com.xiaomi.onetrack.event;

import com.xiaomi.onetrack.config.ParamStore;
import com.xiaomi.onetrack.core.EventInfo;
import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.s.s.s;

import org.json.JSONObject;

public class TrackEvent extends EventInfo {
    private static final String TAG = s.d(new byte[]{}, "");

    public TrackEvent(String eventName, String packageName, String channel, String propertiesJson) {
        try {
            setEventName(eventName);
            setChannel(channel);
            setAppId(packageName);
            setSendTime(System.currentTimeMillis());
            // Invalid JSON throws here. properties then stays null and type stays 0, so isValid
            // returns false for this event.
            setProperties(new JSONObject(propertiesJson));
            setType(ParamStore.getInstance().getEventType(eventName, channel, s.d(new byte[]{}, ""), 1));
        } catch (Exception e) {
            String message = s.d(new byte[]{}, "") + e.toString();
            Logger.error(s.d(new byte[]{}, ""), message);
        }
    }
}
