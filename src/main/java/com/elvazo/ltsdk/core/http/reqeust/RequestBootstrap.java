/*
 * Schedules a DeviceInitTask on ThreadUtils.executor whenever DateMarker shows that today is not
 * yet marked.
 */
package com.elvazo.ltsdk.core.http.reqeust;

import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.device.DeviceInitTask;
import com.elvazo.ltsdk.utils.DateMarker;
import com.elvazo.ltsdk.utils.Prefs;
import com.elvazo.ltsdk.utils.ThreadUtils;

/**
 * 网络请求启动工具类，统一管理设备初始化逻辑
 */
public abstract class RequestBootstrap {

    public static void startDeviceInit() {
        if (!DateMarker.isMarkedToday()) {
            // The site id defaults to 0 if none is stored. DateMarker::markToday is handed to the
            // task, so today is marked only when the task invokes it; until then, every call
            // schedules another task.
            DeviceInitTask deviceInitTask = new DeviceInitTask(Prefs.getInstance().sharedPreferences.getInt(AppConstants.KEY_SITE_ID, 0), null, DateMarker::markToday);
            ThreadUtils.executor.execute(deviceInitTask);
        }
    }
}
