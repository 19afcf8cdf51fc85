// Stand-in for the OAID helper library bundled in the SDK (dev.sm.oaid): device IDs come from vendor services this JVM lacks.
package com.elvazo.ltsdk.dev.sm.oaid;

import android.content.Context;

/** OAID lookup. This stand-in's device has no OAID service: the OAID is "" and the lookup finishes at once. */
public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static void register(Context context, IRegisterCallback callback) {
        callback.onComplete(getOAID(context), null);
    }

    public static String getOAID(Context context) {
        return "";
    }
}
