package com.xiaomi.onetrack.util;

/**
 * The id a system app-id provider gives this app (util.oaid.aidl.IAppIdProvider speaks to it). The provider's
 * service is named nowhere in the code and its Binder descriptor is hidden, so no value is ever had.
 */
public class AppIdSource {
    private static final AppIdSource INSTANCE = new AppIdSource();
    private volatile String value = "";

    public static AppIdSource getInstance() {
        return INSTANCE;
    }

    public String getValue() {
        return value;
    }
}
