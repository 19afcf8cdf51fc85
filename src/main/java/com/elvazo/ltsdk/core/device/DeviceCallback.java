/*
 * Relays the result of the SDK init request to the host listener on the main thread, setting the
 * global success flag just before the listener runs; when the listener is null, nothing happens,
 * not even the flag update.
 */
package com.elvazo.ltsdk.core.device;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

public final class DeviceCallback {

    public final SdkInitListener listener;
    public final int appId;

    public DeviceCallback(SdkInitListener listener, int appId) {
        this.listener = listener;
        this.appId = appId;
    }

    public final void notifySuccess() {
        ThreadUtils.runOnMainThread(() -> {
            if (listener != null) {
                LTAdSdk.initSuccess = true;
                listener.onSdkInitSuccess();

                // Runs only after the listener has been told of success, so the log line follows
                // the callback.
                SdkLogger.writeLog("LiteMob AD SDK Init media appId = [ %s ], SDK version = [ %s ]",
                        appId, "2.4.1");
             }
        });
    }

    public final void notifyFailure() {
        ThreadUtils.runOnMainThread(() -> {
            if (listener != null) {
                LTAdSdk.initSuccess = false;
                // Failure is always reported with code 0 and a fixed message.
                listener.onSdkInitFailed(0, "初始化失败");
            }
        });
    }

}
