/*
 * Holds one analytics event and builds the JSON payload of device, app and session fields that
 * goes with each event. An EventInfo is filled either through Builder, whose static accessors the
 * private constructor reads, or through the public setters after the no-arg constructor, which
 * subclasses use. buildEventJson passes an empty plugin id to buildEventJsonWithPlugin.
 * buildApiEventJson assembles the same kind of payload from an ApiEvent instead of the
 * Configuration. In every builder, a silent call leaves out the whole identifier block and keeps
 * only the common device and app fields.
 */
package com.xiaomi.onetrack.core;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.api.ApiEvent;
import com.xiaomi.onetrack.config.SessionStore;
import com.xiaomi.onetrack.network.NetworkUtils;
import com.xiaomi.onetrack.util.AppIdSource;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.PrefsStore;
import com.xiaomi.onetrack.util.PrivacyPolicy;
import com.xiaomi.onetrack.util.SystemInfo;
import com.xiaomi.onetrack.util.TextCheck;
import com.xiaomi.onetrack.util.ValueFormat;
import com.xiaomi.onetrack.util.oaid.OaidClient;

import ijiami_1011.s.s.s;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo {
    /**
     * The three type values 0, 1 and 2 are stored in type. An instance made with the no-arg
     * constructor keeps 0 until setType is called.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_REALTIME = 2;
    public static final int TYPE_SILENT = 1;
    private static final String TAG = s.d(new byte[]{}, "");
    /**
     * timestamp and sendTime are separate. Builder.setTimestamp or setTimestamp set the first, and
     * setSendTime sets the second, so either one can stay 0.
     */
    private long timestamp;
    private String eventName;
    private String appId;
    private String channel;
    private int type;
    private JSONObject properties;
    private long sendTime;

    /**
     * Holds the field names that every payload builder below writes. The fields are public static
     * and not final, so assigning one changes that key for every later payload.
     */
    public static class EventKeys {
        public static String KEY_EVENT_NAME = s.d(new byte[]{}, "");
        public static String KEY_CATEGORY = s.d(new byte[]{}, "");
        public static String KEY_OAID = s.d(new byte[]{}, "");
        public static String KEY_IMEI = s.d(new byte[]{}, "");
        public static String KEY_RECOMMEND_ID = s.d(new byte[]{}, "");
        public static String KEY_ANDROID_ID = s.d(new byte[]{}, "");
        public static String KEY_APP_ID_ALT = s.d(new byte[]{}, "");
        public static String KEY_VERSION = s.d(new byte[]{}, "");
        public static String KEY_MODEL = s.d(new byte[]{}, "");
        public static String KEY_BRAND = s.d(new byte[]{}, "");
        public static String KEY_OS = s.d(new byte[]{}, "");
        public static String KEY_LANGUAGE = s.d(new byte[]{}, "");
        public static String KEY_REGION = s.d(new byte[]{}, "");
        public static String KEY_APP_ID = s.d(new byte[]{}, "");
        public static String KEY_SDK_VERSION = s.d(new byte[]{}, "");
        public static String KEY_PACKAGE = s.d(new byte[]{}, "");
        public static String KEY_CHANNEL = s.d(new byte[]{}, "");
        public static String KEY_TIMESTAMP = s.d(new byte[]{}, "");
        public static String KEY_NETWORK = s.d(new byte[]{}, "");
        public static String KEY_SCREEN = s.d(new byte[]{}, "");
        public static String KEY_SESSION = s.d(new byte[]{}, "");
        public static String KEY_PLUGIN_ID = s.d(new byte[]{}, "");
        public static String KEY_TOKEN = s.d(new byte[]{}, "");
        public static String KEY_SYS_ID = s.d(new byte[]{}, "");
        public static String KEY_SYS_SECRET = s.d(new byte[]{}, "");
        public static String KEY_MODE = s.d(new byte[]{}, "");
        public static String KEY_EXTRA_MODE = s.d(new byte[]{}, "");
        public static String KEY_ZONE = s.d(new byte[]{}, "");
        public static String KEY_DEBUG = s.d(new byte[]{}, "");
        public static String KEY_PRIVACY = s.d(new byte[]{}, "");
        public static String KEY_DEVICE_ID = s.d(new byte[]{}, "");
        public static String KEY_IS_AD = s.d(new byte[]{}, "");
        public static String KEY_IS_SILENT = s.d(new byte[]{}, "");
        public static String KEY_EXTRA = s.d(new byte[]{}, "");
        public static String KEY_EXTRA_ID = s.d(new byte[]{}, "");
    }

    /**
     * Copies the builder's values through its static accessors. The properties JSONObject is
     * assigned by reference, so later changes to the builder's object are seen here.
     */
    private EventInfo(Builder builder) {
        this.timestamp = Builder.getTimestamp(builder);
        this.eventName = Builder.getEventName(builder);
        this.appId = Builder.getAppId(builder);
        this.channel = Builder.getChannel(builder);
        this.type = Builder.getType(builder);
        this.properties = Builder.getProperties(builder);
        this.sendTime = Builder.getSendTime(builder);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getChannel() {
        return this.channel;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getType() {
        return this.type;
    }

    public JSONObject getProperties() {
        return this.properties;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    /**
     * Valid only when properties exist and contain both required keys, and eventName and appId are
     * non-empty. For example, null properties give false before any key lookup, and any exception
     * is logged and also gives false.
     */
    public boolean isValid() {
        try {
            return this.properties != null && this.properties.has(s.d(new byte[]{}, "")) && this.properties.has(s.d(new byte[]{}, "")) && !TextUtils.isEmpty(this.eventName) && !TextUtils.isEmpty(this.appId);
        } catch (Exception e) {
            Logger.error(TAG, s.d(new byte[]{}, ""), e);
            return false;
        }
    }

    /**
     * An explicit plugin id wins. An empty or null one falls back to configuration.getPluginId(),
     * which is the route buildEventJson takes because it passes "".
     */
    private static void putPluginId(JSONObject jsonObject, Configuration configuration, String pluginId) throws JSONException {
        if (!TextUtils.isEmpty(pluginId)) {
            jsonObject.put(EventKeys.KEY_PLUGIN_ID, pluginId);
        } else {
            jsonObject.put(EventKeys.KEY_PLUGIN_ID, configuration.getPluginId());
        }
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Each setter returns this for chaining. Every build() call creates a new EventInfo, but all
     * of them share the same properties object.
     */
    public static class Builder {
        private long timestamp;
        private String eventName;
        private String appId;
        private String channel;
        private int type;
        private JSONObject properties;
        private long sendTime;

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static String getEventName(Builder builder) {
            return builder.eventName;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static JSONObject getProperties(Builder builder) {
            return builder.properties;
        }

        public static long getSendTime(Builder builder) {
            return builder.sendTime;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setSendTime(long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public EventInfo build() {
            return new EventInfo(this);
        }

        public Builder setProperties(JSONObject properties) {
            this.properties = properties;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Leaves every field at its default value (0 or null) for subclasses such as TrackEvent, which
     * fill them through the setters.
     */
    public EventInfo() {
    }

    public static JSONObject buildEventJson(String eventName, Configuration configuration, OneTrack.IEventHook iEventHook, PrivacyPolicy privacyPolicy, boolean silent, boolean isAd) throws JSONException {
        return buildEventJsonWithPlugin(eventName, configuration, iEventHook, "", privacyPolicy, silent, isAd);
    }

    /**
     * The system id and secret come from PrefsStore and are written only as a pair. If either one
     * is empty, neither key is added.
     */
    private static void putDeviceIds(JSONObject jsonObject, Context context) throws JSONException {
        String sysId = PrefsStore.getSysId();
        String sysSecret = PrefsStore.getSysSecret();
        if (!TextUtils.isEmpty(sysId) && !TextUtils.isEmpty(sysSecret)) {
            jsonObject.put(EventKeys.KEY_SYS_ID, sysId);
            jsonObject.put(EventKeys.KEY_SYS_SECRET, sysSecret);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Unlike buildEventJsonWithPlugin, this takes the timestamp, app id, channel, system id and
     * secret from the ApiEvent. The plugin id always comes from the configuration, the session is
     * not recorded in SessionStore, and KEY_EXTRA_ID is also written.
     */
    public static JSONObject buildApiEventJson(ApiEvent apiEvent, Configuration configuration, OneTrack.IEventHook iEventHook, PrivacyPolicy privacyPolicy, boolean silent, boolean isAd) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Context context = AppContext.getContext();
        jsonObject.put(EventKeys.KEY_EVENT_NAME, apiEvent.getEventName());
        // Silent events skip the identifier block: the recommend id, OAID, Android id, alternate
        // app id, plugin id, system id and secret, and mode.
        if (!silent) {
            // When SystemInfo.useSystemRegion() is true, the system's region decides the
            // international branch. Otherwise the configuration's flag decides it.
            if (SystemInfo.useSystemRegion() ? SystemInfo.isInternationalRegion() : configuration.isInternational()) {
                // International payloads carry only the recommend id, and only when a hook exists,
                // the hook marks this event name as a recommend event, and the id is non-empty.
                if (iEventHook != null && iEventHook.isRecommendEvent(apiEvent.getEventName())) {
                    String recommendId = DeviceUtil.getRecommendId(context);
                    if (!TextUtils.isEmpty(recommendId)) {
                        jsonObject.put(EventKeys.KEY_RECOMMEND_ID, recommendId);
                    }
                }
            } else {
                // The OAID is written first. The Android id is added only when TextCheck.check
                // rejects the OAID.
                String oaid = OaidClient.getInstance().getOaid(context);
                jsonObject.put(EventKeys.KEY_OAID, oaid);
                if (!TextCheck.check(oaid)) {
                    jsonObject.put(EventKeys.KEY_ANDROID_ID, DeviceUtil.getAndroidId(context));
                }
            }
            jsonObject.put(EventKeys.KEY_APP_ID_ALT, AppIdSource.getInstance().getValue());
            jsonObject.put(EventKeys.KEY_PLUGIN_ID, configuration.getPluginId());
            // The system id and secret come from the ApiEvent and are written only when both are
            // non-empty.
            if (!TextUtils.isEmpty(apiEvent.getSysId()) && !TextUtils.isEmpty(apiEvent.getSysSecret())) {
                jsonObject.put(EventKeys.KEY_SYS_ID, apiEvent.getSysId());
                jsonObject.put(EventKeys.KEY_SYS_SECRET, apiEvent.getSysSecret());
            }
            jsonObject.put(EventKeys.KEY_MODE, SystemInfo.getModeValue());
        }
        jsonObject.put(EventKeys.KEY_IS_AD, isAd);
        jsonObject.put(EventKeys.KEY_VERSION, DeviceUtil.getVersion());
        jsonObject.put(EventKeys.KEY_MODEL, DeviceUtil.getModel());
        jsonObject.put(EventKeys.KEY_BRAND, s.d(new byte[]{}, ""));
        jsonObject.put(EventKeys.KEY_OS, SystemInfo.getOs());
        jsonObject.put(EventKeys.KEY_LANGUAGE, SystemInfo.getLanguage());
        jsonObject.put(EventKeys.KEY_REGION, SystemInfo.getRegion());
        jsonObject.put(EventKeys.KEY_SDK_VERSION, AppContext.getSdkVersion());
        // Uses the ApiEvent's own timestamp rather than the current time.
        jsonObject.put(EventKeys.KEY_TIMESTAMP, apiEvent.getTimestamp());
        jsonObject.put(EventKeys.KEY_NETWORK, SystemInfo.getNetwork());
        jsonObject.put(EventKeys.KEY_SCREEN, NetworkUtils.getNetworkType(context).toString());
        // The session id is only read here. buildEventJsonWithPlugin also stores it in
        // SessionStore.
        jsonObject.put(EventKeys.KEY_SESSION, SystemInfo.getSessionId());
        jsonObject.put(EventKeys.KEY_TOKEN, s.d(new byte[]{}, ""));
        jsonObject.put(EventKeys.KEY_APP_ID, apiEvent.getAppId());
        jsonObject.put(EventKeys.KEY_PACKAGE, AppContext.getPackageName());
        // An empty or null channel is replaced by a fixed default.
        String channel = !TextUtils.isEmpty(apiEvent.getChannel()) ? apiEvent.getChannel() : s.d(new byte[]{}, "");
        jsonObject.put(EventKeys.KEY_CHANNEL, channel);
        // A null mode in the configuration is treated as OneTrack.Mode.APP before its type string
        // is taken.
        String modeType = (configuration.getMode() != null ? configuration.getMode() : OneTrack.Mode.APP).getType();
        jsonObject.put(EventKeys.KEY_EXTRA_MODE, modeType);
        jsonObject.put(EventKeys.KEY_ZONE, ValueFormat.format(PrefsStore.getZone()));
        // The debug key is added only in debug mode. Otherwise it is absent rather than false.
        if (Logger.debugMode) {
            jsonObject.put(EventKeys.KEY_DEBUG, true);
        }
        // privacyPolicy is dereferenced here, so a null policy throws instead of producing a
        // payload.
        jsonObject.put(EventKeys.KEY_PRIVACY, privacyPolicy.getPrivacy());
        jsonObject.put(EventKeys.KEY_DEVICE_ID, DeviceUtil.getDeviceId());
        jsonObject.put(EventKeys.KEY_IS_SILENT, silent);
        jsonObject.put(EventKeys.KEY_EXTRA_ID, s.d(new byte[]{}, ""));
        return jsonObject;
    }

    /**
     * Builds the payload from the Configuration, reading the current time and current session. The
     * plugin id is chosen by putPluginId, and the system id and secret come from PrefsStore.
     */
    public static JSONObject buildEventJsonWithPlugin(String eventName, Configuration configuration, OneTrack.IEventHook iEventHook, String pluginId, PrivacyPolicy privacyPolicy, boolean silent, boolean isAd) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Context context = AppContext.getContext();
        jsonObject.put(EventKeys.KEY_EVENT_NAME, eventName);
        if (!silent) {
            if (SystemInfo.useSystemRegion() ? SystemInfo.isInternationalRegion() : configuration.isInternational()) {
                if (iEventHook != null && iEventHook.isRecommendEvent(eventName)) {
                    String recommendId = DeviceUtil.getRecommendId(context);
                    if (!TextUtils.isEmpty(recommendId)) {
                        jsonObject.put(EventKeys.KEY_RECOMMEND_ID, recommendId);
                    }
                }
            } else {
                String oaid = OaidClient.getInstance().getOaid(context);
                jsonObject.put(EventKeys.KEY_OAID, oaid);
                if (!TextCheck.check(oaid)) {
                    jsonObject.put(EventKeys.KEY_ANDROID_ID, DeviceUtil.getAndroidId(context));
                }
            }
            jsonObject.put(EventKeys.KEY_APP_ID_ALT, AppIdSource.getInstance().getValue());
            // The pluginId argument takes priority over the configuration's plugin id when it is
            // non-empty.
            putPluginId(jsonObject, configuration, pluginId);
            // Reads the system id and secret from PrefsStore, while buildApiEventJson reads them
            // from the ApiEvent.
            putDeviceIds(jsonObject, context);
            jsonObject.put(EventKeys.KEY_MODE, SystemInfo.getModeValue());
        }
        jsonObject.put(EventKeys.KEY_VERSION, DeviceUtil.getVersion());
        jsonObject.put(EventKeys.KEY_MODEL, DeviceUtil.getModel());
        jsonObject.put(EventKeys.KEY_BRAND, s.d(new byte[]{}, ""));
        jsonObject.put(EventKeys.KEY_OS, SystemInfo.getOs());
        jsonObject.put(EventKeys.KEY_LANGUAGE, SystemInfo.getLanguage());
        jsonObject.put(EventKeys.KEY_REGION, SystemInfo.getRegion());
        jsonObject.put(EventKeys.KEY_SDK_VERSION, AppContext.getSdkVersion());
        // The event timestamp is the moment the payload is built.
        jsonObject.put(EventKeys.KEY_TIMESTAMP, System.currentTimeMillis());
        jsonObject.put(EventKeys.KEY_NETWORK, SystemInfo.getNetwork());
        jsonObject.put(EventKeys.KEY_SCREEN, NetworkUtils.getNetworkType(context).toString());
        String sessionId = SystemInfo.getSessionId();
        // Records the session id in SessionStore before it goes into the payload, so the store
        // holds the session of the last payload built here.
        SessionStore.getInstance().setSession(sessionId);
        jsonObject.put(EventKeys.KEY_SESSION, sessionId);
        jsonObject.put(EventKeys.KEY_TOKEN, s.d(new byte[]{}, ""));
        // Ad events report the configuration's ad-event app id. All other events report the
        // regular app id.
        if (isAd) {
            jsonObject.put(EventKeys.KEY_APP_ID, configuration.getAdEventAppId());
        } else {
            jsonObject.put(EventKeys.KEY_APP_ID, configuration.getAppId());
        }
        jsonObject.put(EventKeys.KEY_IS_AD, isAd);
        jsonObject.put(EventKeys.KEY_PACKAGE, AppContext.getPackageName());
        // An empty or null configured channel is replaced by the same fixed default that
        // buildApiEventJson uses.
        String channel = !TextUtils.isEmpty(configuration.getChannel()) ? configuration.getChannel() : s.d(new byte[]{}, "");
        jsonObject.put(EventKeys.KEY_CHANNEL, channel);
        String modeType = (configuration.getMode() != null ? configuration.getMode() : OneTrack.Mode.APP).getType();
        jsonObject.put(EventKeys.KEY_EXTRA_MODE, modeType);
        jsonObject.put(EventKeys.KEY_ZONE, ValueFormat.format(PrefsStore.getZone()));
        if (Logger.debugMode) {
            jsonObject.put(EventKeys.KEY_DEBUG, true);
        }
        jsonObject.put(EventKeys.KEY_PRIVACY, privacyPolicy.getPrivacy());
        jsonObject.put(EventKeys.KEY_DEVICE_ID, DeviceUtil.getDeviceId());
        jsonObject.put(EventKeys.KEY_IS_SILENT, silent);
        return jsonObject;
    }
}
