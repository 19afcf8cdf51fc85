package com.priderex.common;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * The application every module reaches through {@link #getGlApplication()}; the app's own Application extends it.
 */
public class MyApplication extends Application {
    private static MyApplication glApplication;

    public static MyApplication getGlApplication() {
        return glApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        glApplication = this;
        // SpUtil keeps every setting in MMKV
        MMKV.initialize(this);
    }
}
