package com.elvazo.ltsdk.core;

/** Keys of the SDK's preferences. */
public final class AppConstants {
    public static final String PREFS_NAME = "ltmb_ad_sdk";
    public static final String KEY_USER_AGENT = "userAgent";
    /** The same key as KEY_USER_AGENT, under the name some callers use. */
    public static final String userAgentKey = KEY_USER_AGENT;
    public static final String KEY_SITE_ID = "siteId";
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_OAID = "oaid";
    public static final String KEY_LAST_MARK_DATE = "lastMarkDate";
    public static final String KEY_WX_APP_ID = "wxAppId";

    private AppConstants() {
    }
}
