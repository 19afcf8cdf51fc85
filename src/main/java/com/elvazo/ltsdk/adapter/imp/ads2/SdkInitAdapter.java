/*
 * Reads appId and appKey from a config map, configures the LTAdtpInit singleton, then initialises
 * and starts it. InitListener2 sets the inherited initialized flag from the start result.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.common.SdkInitBase;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBInitConfig;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBUserDeviceInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.LTAdtpInit;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.HashMap;
import java.util.Objects;

/**
 * 初始化
 */
public final class SdkInitAdapter extends SdkInitBase {

    public Context context;

    public String appId;
    public String appKey;

    public void init(Context context, HashMap config) {
        this.context = context;
        //appId、appKey
        Object appIdObj = config.getOrDefault("appId", "");
        Object appKeyObj = config.getOrDefault("appKey", "");
        if (appIdObj == null || appKeyObj == null) {
            this.initialized = false;
            SdkLogger.writeLog("thread fail - 9, appId or appKey is null");
            return;
        }
        // The values come from toString on the stored objects, and an empty appId or appKey still
        // goes on to init.
        this.appId = Objects.requireNonNullElse(appIdObj.toString(), "");
        this.appKey = Objects.requireNonNullElse(appKeyObj.toString(), "");
        //初始化和启动
        try {
            //init
            LTAdtpInit instance = LTAdtpInit.getInstance();
            // The setting calls run before init and start, so they are in place when the SDK
            // initialises.
            instance.getSetting().deniedUploadDeviceInfo("device_minor_data_deny", "screen");
            LMBUserDeviceInfo userDeviceInfo = new LMBUserDeviceInfo();
            instance.getSetting().setUserDeviceInfo(userDeviceInfo);

            instance.init(this.context, new LMBInitConfig.Builder(appId, appKey).build());
            //start
            instance.start(new InitListener2(this));
        } catch (Exception e) {
            // A thrown exception marks the adapter as not initialised, and the key is masked in
            // the log.
            SdkLogger.writeLog("thread fail - 9, {%s, %s}", appId, "***");
            this.initialized = false;
        }
    }
}
