package com.priderex.intelligence_education;

import com.priderex.common.MyApplication;

/**
 * The app's Application: the Context that presenters, utils and views reach through {@link #getApp()}.
 */
public class IntellApplication extends MyApplication {
    private static IntellApplication app;

    public static IntellApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
