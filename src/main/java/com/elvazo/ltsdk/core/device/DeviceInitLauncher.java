/*
 * Starts SDK initialization on the shared executor. On the first start of a day, a device-init
 * task runs first and hands off to startAndMark. Later starts on the same day queue the init
 * request directly. appId and listener must be set before start, because each task copies them
 * when it is built.
 */
package com.elvazo.ltsdk.core.device;

import android.content.Context;

import com.elvazo.ltsdk.core.http.reqeust.InitRequestTask;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.DateMarker;
import com.elvazo.ltsdk.utils.ThreadUtils;

/**
 * 设备初始化启动器
 */
public final class DeviceInitLauncher {
    public int appId;
    public SdkInitListener listener;

    public final Context context;

    public DeviceInitLauncher(Context context) {
        this.context = context;
    }

    public final void start() {
        if (DateMarker.isMarkedToday()) {
            DeviceCallback deviceCallback = new DeviceCallback(listener, appId);
            InitRequestTask requestTask = new InitRequestTask(context, appId, deviceCallback);
            ThreadUtils.executor.execute(requestTask);
        } else {
            DeviceInitTask initTask = new DeviceInitTask(appId, listener, this::startAndMark);
            ThreadUtils.executor.execute(initTask);
        }
    }

    /**
     * Marks today before queuing the request, so a later start on the same day takes the short
     * path.
     */
    public final void startAndMark() {
        DateMarker.markToday();
        DeviceCallback deviceCallback = new DeviceCallback(listener, appId);
        InitRequestTask requestTask = new InitRequestTask(context, appId, deviceCallback);
        ThreadUtils.executor.execute(requestTask);
    }
}
