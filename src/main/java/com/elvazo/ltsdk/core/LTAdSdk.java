package com.elvazo.ltsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.elvazo.ltsdk.AdLifecycleManager;
import com.elvazo.ltsdk.core.device.OaidCallback;
import com.elvazo.ltsdk.dev.sm.oaid.DeviceIdentifier;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.AppContext;
import com.elvazo.ltsdk.utils.ContextHolder;
import com.elvazo.ltsdk.utils.ContextUtils;
import com.elvazo.ltsdk.utils.Prefs;

/**
 * The SDK's entry: init stores the app context and ids (an Activity passed in becomes the top activity
 * the networks that need one load on), reads the OAID and then fetches the site's network configuration
 * from the server (DeviceInitLauncher); the listener hears the outcome on the main thread.
 */
public final class LTAdSdk {
    public static final String VERSION = "2.4.1";

    /** Set by DeviceCallback when the init request was answered. */
    public static volatile boolean initSuccess;
    private static boolean debug;
    private static boolean writeLogs;

    private LTAdSdk() {
    }

    public static void init(Context context, int appId, SdkInitListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppContext.context = app;
        ContextHolder.context = app;
        ContextUtils.appContext = app;
        Prefs prefs = Prefs.getInstance();
        prefs.putInt(appId, AppConstants.KEY_APP_ID);
        prefs.putInt(appId, AppConstants.KEY_SITE_ID);
        if (prefs.preferences.getString(AppConstants.KEY_USER_AGENT, "").isEmpty()) {
            prefs.putString(AppConstants.KEY_USER_AGENT, System.getProperty("http.agent", ""));
        }
        if (app instanceof Application) {
            AdLifecycleManager.getInstance().init((Application) app);
        }
        if (context instanceof Activity) {
            AdLifecycleManager.setTopActivity((Activity) context);
        }
        DeviceIdentifier.register(app, new OaidCallback(app, appId, listener));
    }

    /** The WeChat app id that click-through mini programs open with. */
    public static void setWxAppId(String wxAppId) {
        Prefs.getInstance().putString(AppConstants.KEY_WX_APP_ID, wxAppId);
    }

    public static void setDebug(boolean debug) {
        LTAdSdk.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setWriteLogs(boolean writeLogs) {
        LTAdSdk.writeLogs = writeLogs;
    }

    public static boolean isIsWriteLogs() {
        return writeLogs;
    }
}
