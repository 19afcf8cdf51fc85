package com.elvazo.ltsdk.core.device;

import android.content.Context;

import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;

/** Starts the device registration and the init request once the OAID is known. */
public final class SdkInitHelper {
    private SdkInitHelper() {
    }

    public static void startInit(Context context, int appId, SdkInitListener listener) {
        DeviceInitLauncher launcher = new DeviceInitLauncher(context);
        launcher.appId = appId;
        launcher.listener = listener;
        launcher.start();
    }
}
