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
        SdkInitListener init = listener;
        int appId = this.appId;
        ThreadUtils.runOnMainThread(() -> {
            if (init != null) {
                LTAdSdk.initSuccess = true;
                init.onSdkInitSuccess();

                SdkLogger.writeLog("LiteMob AD SDK Init media appId = [ %s ], SDK version = [ %s ]",
                        appId, "2.4.1");
             }
        });
    }

    public final void notifyFailure() {
        SdkInitListener init = listener;
        ThreadUtils.runOnMainThread(() -> {
            if (init != null) {
                LTAdSdk.initSuccess = false;
                init.onSdkInitFailed(0, "初始化失败");
            }
        });
    }

}
