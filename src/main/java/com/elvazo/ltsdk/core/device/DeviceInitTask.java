package com.elvazo.ltsdk.core.device;

import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.AppContext;
import com.elvazo.ltsdk.utils.DeviceIdUtils;
import com.elvazo.ltsdk.utils.DeviceInfo;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

/**
 * The once-a-day device step before the init request: it collects the device facts that ad requests
 * carry (each cached in Prefs by DeviceInfo) and then runs {@code next}. If collecting fails, the
 * listener (when there is one) hears the failure and {@code next} does not run.
 */
public final class DeviceInitTask implements Runnable {
    public final int siteId;
    public final SdkInitListener listener;
    public final Runnable next;

    public DeviceInitTask(int siteId, SdkInitListener listener, Runnable next) {
        this.siteId = siteId;
        this.listener = listener;
        this.next = next;
    }

    @Override
    public void run() {
        try {
            DeviceIdUtils.getDeviceId();
            DeviceInfo.getCpuCount();
            DeviceInfo.getMemoryCapacity(AppContext.context);
            DeviceInfo.getDiskCapacity();
            DeviceInfo.getUpdateMark();
            DeviceInfo.getBootId();
        } catch (Exception e) {
            SdkLogger.writeLog("device init fail, site = %s, %s", siteId, e.getMessage());
            if (listener != null) {
                ThreadUtils.runOnMainThread(() -> listener.onSdkInitFailed(0, "初始化失败"));
            }
            return;
        }
        if (next != null) {
            next.run();
        }
    }
}
