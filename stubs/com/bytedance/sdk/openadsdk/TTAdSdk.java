/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central):
 * init keeps the config, start answers success once init ran (fail otherwise), and the ad manager's loads answer no fill. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static volatile TTAdConfig config;
    private static volatile Context appContext;
    private static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }
    };
    private static final IMediationManager MEDIATION = new IMediationManager() {
        @Override
        public void preload(android.app.Activity activity, java.util.List<com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo> requests, int concurrent, int interval) {
            // nothing to preload: the stand-in serves no ads
        }
    };

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context == null ? null : context.getApplicationContext();
        config = adConfig;
    }

    public static void start(final Callback callback) {
        final boolean ok = config != null;
        started = ok;
        if (callback == null) {
            return;
        }
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.success();
                } else {
                    callback.fail(4000, "TTAdSdk.init was not called");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static IMediationManager getMediationManager() {
        return MEDIATION;
    }
}
