package com.xiaomi.onetrack;

/**
 * The OneTrack types the module's classes name: the network kinds {@code NetworkUtils} reports, the app mode of a
 * {@link Configuration}, the hook that marks recommendation events, and the switch that forbids reading network state.
 */
public class OneTrack {

    private static volatile boolean restrictGetNetworkInfo = false;

    public enum NetType {
        NOT_CONNECTED, CONNECTED, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, ETHERNET, UNKNOWN
    }

    public enum Mode {
        APP("app");

        private final String type;

        Mode(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public interface IEventHook {
        boolean isRecommendEvent(String eventName);
    }

    /** True when the app forbids reading network state; NetworkUtils then asks RetryPolicy instead. */
    public static boolean isRestrictGetNetworkInfo() {
        return restrictGetNetworkInfo;
    }

    public static void setRestrictGetNetworkInfo(boolean restrict) {
        restrictGetNetworkInfo = restrict;
    }
}
