/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not on Maven Central): the device-ID query. The
 * identifier services it reads are device services that do not exist here, so it answers "device not supported"
 * (INIT_ERROR_DEVICE_NOSUPPORT) and never calls the listener. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, boolean isOaidOn, boolean isVaidOn, boolean isAaidOn,
                              IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
