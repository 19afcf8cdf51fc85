/* Stand-in for the AJ app service platform SDK (com.anji.appsp.sdk, not on Maven Central): version and notice checks. The
 * app never initialises it with a service address, and none can be reached here: each check answers error
 * NOT_INITIALIZED through its callback, on the main thread. */
package com.anji.appsp.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anji.appsp.sdk.notice.service.IAppSpNoticeCallback;
import com.anji.appsp.sdk.version.service.IAppSpVersionCallback;

public class AppSpConfig {
    public static final String NOT_INITIALIZED = "1001";

    private static final AppSpConfig INSTANCE = new AppSpConfig();

    public static AppSpConfig getInstance() {
        return INSTANCE;
    }

    public void getVersion(final IAppSpVersionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.error(NOT_INITIALIZED, "AppSp is not initialized");
            }
        });
    }

    public void getNotice(final IAppSpNoticeCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.error(NOT_INITIALIZED, "AppSp is not initialized");
            }
        });
    }
}
