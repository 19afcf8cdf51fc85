/* Stand-in for the Xiaomi Mimo ads SDK (com.miui.zeus.mimo.sdk, not on Maven Central): SDK start-up. init answers
 * success through its callback (nothing to reach); ads are never served (see RewardVideoAd). */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public final class MimoSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile boolean personalizedAdEnabled = true;
    private static volatile boolean debugOn;

    private MimoSdk() {
    }

    public static void init(Context context, MimoCustomController controller, InitCallback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        personalizedAdEnabled = enabled;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }
}
