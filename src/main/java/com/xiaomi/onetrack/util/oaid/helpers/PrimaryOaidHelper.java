package com.xiaomi.onetrack.util.oaid.helpers;

import android.content.Context;

/**
 * The first way OaidClient asks for the OAID off MIUI: the phone maker's OAID service (util.oaid.aidl.IOpenId).
 * Which service to bind is named nowhere in the code and the interface descriptor is hidden: no OAID.
 */
public class PrimaryOaidHelper {
    public String getOaid(Context context) {
        return "";
    }
}
