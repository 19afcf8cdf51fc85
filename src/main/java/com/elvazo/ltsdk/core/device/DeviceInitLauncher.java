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
            Context ctx = context;
            int id = appId;
            SdkInitListener callback = listener;
            DeviceCallback deviceCallback = new DeviceCallback(callback, id);
            InitRequestTask requestTask = new InitRequestTask(ctx, id, deviceCallback);
            ThreadUtils.executor.execute(requestTask);
        } else {
            int id = appId;
            SdkInitListener callback = listener;
            DeviceInitTask initTask = new DeviceInitTask(id, callback, this::startAndMark);
            ThreadUtils.executor.execute(initTask);
        }
    }

    public final void startAndMark() {
        DateMarker.markToday();
        Context ctx = context;
        int id = appId;
        SdkInitListener callback = listener;
        DeviceCallback deviceCallback = new DeviceCallback(callback, id);
        InitRequestTask requestTask = new InitRequestTask(ctx, id, deviceCallback);
        ThreadUtils.executor.execute(requestTask);
    }
}
