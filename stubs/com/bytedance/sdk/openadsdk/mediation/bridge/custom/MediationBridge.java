/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the mediation layer's
 * side of the custom-adapter bridge. In the SDK, an adapter's call* methods reach the mediation layer that created
 * it; here whoever plays that layer sets the listener and hears each call, with the adapter and its arguments. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

public final class MediationBridge {
    public interface Listener {
        void onAdapterCall(Object adapter, String call, Object... args);
    }

    private static volatile Listener listener;

    private MediationBridge() {
    }

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void report(Object adapter, String call, Object... args) {
        Listener l = listener;
        if (l != null) {
            l.onAdapterCall(adapter, call, args);
        }
    }
}
