package com.xiaomi.onetrack.util.oaid.helpers;

import android.content.Context;

/**
 * The second way OaidClient asks for the OAID off MIUI: the other makers' OAID service (util.oaid.aidl.IOaidService).
 * Which service to bind is named nowhere in the code and the interface descriptor is hidden: no OAID.
 */
public class FallbackOaidHelper {
    public String getOaid(Context context) {
        return "";
    }
}
