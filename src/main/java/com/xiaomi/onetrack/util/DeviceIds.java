package com.xiaomi.onetrack.util;

import android.content.Context;

/**
 * Device ids that only the system hands out. MIUI gives its OAID through a system interface that the code names
 * nowhere; on any other system there is none.
 */
public class DeviceIds {
    public static String getSystemOaid(Context context) {
        return "";
    }
}
