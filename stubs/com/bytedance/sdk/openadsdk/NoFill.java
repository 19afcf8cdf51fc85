/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central):
 * every ad load of this stand-in answers "no fill" through the listener the caller registered, posted to the main
 * thread as the SDK answers. No ad is ever served, shown or rewarded. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int CODE = 20001;
    static final String MSG = "no ad fill";

    private NoFill() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
