/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central): the base class of a custom
 * ad-network init adapter. The mediation layer calls initializeADN; the adapter reports back with callInitSuccess,
 * after which isInit() is true. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private volatile boolean init;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public String getBiddingToken(Context context, Map<String, Object> extra) {
        return null;
    }

    public String getSdkInfo(Context context, Map<String, Object> extra) {
        return null;
    }

    public final boolean isInit() {
        return init;
    }

    public final void callInitSuccess() {
        init = true;
        MediationBridge.report(this, "callInitSuccess");
    }
}
