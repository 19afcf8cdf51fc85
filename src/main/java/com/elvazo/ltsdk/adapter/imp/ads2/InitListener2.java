/*
 * Receives the SDK start result for a SdkInitAdapter and records it in that adapter's initialized
 * flag, logging the appId with the key masked.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltsdk.core.tp.sdk.api.LTAdtpInit;
import com.elvazo.ltsdk.utils.SdkLogger;

/**
 * 初始化监听
 */
public final class InitListener2 implements LTAdtpInit.InitCallBack {

    public final SdkInitAdapter sdkInit;

    public InitListener2(SdkInitAdapter sdkInitAdapter) {
        this.sdkInit = sdkInitAdapter;
    }

    @Override
    public void fail(String error) {
        SdkLogger.writeLog("thread fail - 9, {%s, %s}, error=%s", sdkInit.appId, "***", error);
        // Sets initialized to false on failure so that later checks do not treat the SDK as
        // started.
        sdkInit.initialized = false;
    }

    @Override
    public void success() {
        SdkLogger.writeLog("thread success - 9, {%s, %s}", sdkInit.appId, "***");
        sdkInit.initialized = true;
    }
}
